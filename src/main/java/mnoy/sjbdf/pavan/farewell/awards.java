/*
 * Lists awards read live from Firebase. A one-row placeholder adapter is set first; a listener on
 * "awardscount" then calls pavan on each change, which replaces any earlier child listener on
 * "awards", clears entries and collects every child string. Each arriving child triggers set,
 * which splits the strings into three arrays and installs a new awards_adptor. onDestroy removes
 * both listeners.
 */
package mnoy.sjbdf.pavan.farewell;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class awards extends AppCompatActivity {

    private FirebaseDatabase database;
    private DatabaseReference databaseReference;
    /**
     * Raw award strings in arrival order; it is filled only by the child listener and cleared at
     * the start of each pavan call.
     */
    private ArrayList<String> entries;
    private RecyclerView r;
    private ValueEventListener countListener;
    private ChildEventListener awardsListener;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards);

        database=FirebaseDatabase.getInstance();
        entries = new ArrayList<>();


       r=findViewById(R.id.aw);

        // A single fixed row is shown until the first award arrives and set replaces the adapter.
        awards_adptor g = new awards_adptor(awards.this, new String[]{"iasjfiojsai"},new String[]{"best"},new String[]{"pavan"});
        r.setAdapter(g);
        r.setLayoutManager(new LinearLayoutManager(awards.this));


        databaseReference=database.getReference("awardscount");
        // The listener stays attached after the first value, so every change to "awardscount"
        // leads to a fresh read of the list.
        countListener=databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                int count =dataSnapshot.getValue(Integer.class);
                pavan(count);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    void pavan(int count){

        DatabaseReference databaseReference1=database.getReference("awards");
        // The listener of an earlier count is replaced and the list read afresh.
        if(awardsListener!=null){
            databaseReference1.removeEventListener(awardsListener);
        }
        // A newly attached child listener reports every existing child again, so without clearing
        // each count change would append duplicates.
        entries.clear();
        awardsListener=databaseReference1.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                String  url=dataSnapshot.getValue(String.class);
                // set runs once per child, so n awards build the adapter n times, each with the
                // entries gathered so far.
                entries.add(url);
                set();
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
    }

    protected void onDestroy() {
        super.onDestroy();
        // Both listeners are detached so Firebase callbacks stop reaching this finished activity.
        databaseReference.removeEventListener(countListener);
        if(awardsListener!=null){
            database.getReference("awards").removeEventListener(awardsListener);
        }
    }

    /**
     * Each entry is read as award~name~url, so "Prize~Someone~link" gives award_name "Prize", name
     * "Someone" and url "link". An entry with fewer than three parts throws at the missing index.
     */
    private void set(){

        String[] award_name=new String[entries.size()];
        String[] name=new String[entries.size()];
        String[] url=new String[entries.size()];
        for(int i=0 ; i<entries.size() ; i++){
            String u= entries.get(i);
            String [] s=u.split("~");
            award_name[i]=s[0];
            name[i]=s[1];
            url[i]=s[2];
        }
        // The arrays are passed as url, award name, name to match the adapter constructor's
        // parameter order.
        awards_adptor g = new awards_adptor(awards.this, url,award_name,name);

        r.setAdapter(g);
        r.setLayoutManager(new LinearLayoutManager(awards.this));


    }
}
