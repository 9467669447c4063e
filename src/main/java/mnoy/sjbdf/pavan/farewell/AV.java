/*
 * Splits the string stored at the database node named by the "type" extra on '~' and shows each
 * piece as a row. Tapping a row starts an ACTION_VIEW intent with that piece parsed as a URI. A
 * value listener attached in onCreate rebuilds the adapter on each change, and onDestroy detaches
 * that same listener object.
 */
package mnoy.sjbdf.pavan.farewell;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Lists the video links of the node named by the "type" extra, one row per link; a tap plays the
 * video in the device's player.
 */
public class AV extends AppCompatActivity {

    private ListView list;
    private DatabaseReference databaseReference;
    private ValueEventListener linksListener;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av);

        list = findViewById(R.id.videos);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from the split array, so each item is one link String and
                // the cast holds.
                String link = (String) parent.getItemAtPosition(position);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });

        databaseReference = FirebaseDatabase.getInstance().getReference(getIntent().getStringExtra("type"));
        linksListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The node holds one '~'-separated string of links.
                String[] links = dataSnapshot.getValue(String.class).split("~");
                list.setAdapter(new ArrayAdapter<>(AV.this, android.R.layout.simple_list_item_1, links));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
        // Without this, a later write to the node would still call setAdapter on this destroyed
        // activity's list.
        databaseReference.removeEventListener(linksListener);
    }
}
