/*
 * Mirrors the children of the "chat" node into a list and adds a child on each send. When
 * attached, the child listener first delivers every existing message in key order, then each new
 * one. It is the only code that fills the adapter, so a sent message appears when the database
 * reports it back, not when the button is pressed. onDestroy detaches that listener.
 */
package mnoy.sjbdf.pavan.farewell;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The class chat: lists the messages under node "chat" in order, and sends "USERNAME: TEXT".
 */
public class chatactivity extends AppCompatActivity {

    private DatabaseReference databaseReference;
    private ArrayAdapter<String> adapter;
    private EditText message;
    private String username;
    private ChildEventListener messagesListener;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatactivity);

        // This prefixes every sent message; a missing extra makes the prefix the text "null".
        username = getIntent().getStringExtra("username");
        message = findViewById(R.id.message);
        adapter = new ArrayAdapter<>(chatactivity.this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.messages)).setAdapter(adapter);

        databaseReference = FirebaseDatabase.getInstance().getReference("chat");
        messagesListener = databaseReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Values are appended in callback order, so the list follows the order of the
                // children's keys.
                adapter.add(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // push gives a new key that sorts after earlier pushes, so the message lands last.
                // With username "a" and text "hi", the stored value is "a: hi".
                databaseReference.push().setValue(username + ": " + message.getText().toString());
                message.setText("");
            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
        databaseReference.removeEventListener(messagesListener);
    }
}
