/*
 * Runs the home screen: a custom action bar with the user name from the launching intent and a
 * profile picture read from private storage, plus a vertical list built from four index-matched
 * arrays of drawables and roll numbers. A floating button opens chat, and the options menu opens
 * media screens, awards or farewell photos, or signs out. Farewell photos take two steps:
 * farewellphoto reads one string from Firebase while a loading GIF shows, then gotofarewellphotos
 * passes it to Farewellphotos and hides the GIF. Pressing back ends the whole process.
 */
package mnoy.sjbdf.pavan.farewell;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.FileInputStream;
import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity {


    RecyclerView r;

    CircleImageView imageView;
    String photouri=null;

    /**
     * Loading indicator, visible only while the farewell-photo read is in flight.
     */
    private GifImageView gifImageView;

    private FirebaseDatabase database;
    /**
     * databaseReference is set to "photolinkes" in onCreate and then replaced by the
     * "farewellphotos" reference on each farewell-photo menu tap.
     */
    private DatabaseReference databaseReference,databaseReference1;

    /**
     * Taken from the launching intent, shown as the action bar title and passed on to the chat
     * screen.
     */
    String username;
    protected void onCreate(Bundle savedInstanceState) {
        // The custom action bar view is installed here; its title and profile views are then found
        // by resource name further down.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.actionbar);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        database=FirebaseDatabase.getInstance();

        username=getIntent().getStringExtra("username");

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The user name is forwarded so the chat screen knows who is writing.
                Intent intent=new Intent(MainActivity.this , chatactivity.class);
                intent.putExtra("username",username);
                startActivity(intent);
            }
        });

        gifImageView=findViewById(R.id.load);

        // The id is resolved at run time by its name in this package's resources rather than
        // through a compile-time R constant.
        TextView title = findViewById(getResources()
                .getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText(username);

       imageView = findViewById(getResources().getIdentifier("profile", "id", getPackageName()));

        // Declared outside the try so the finally block can close the stream even when opening or
        // decoding fails.
        FileInputStream fin = null;
        try {
            // openFileInput reads from the app's private files directory and throws
            // FileNotFoundException when no picture has been saved.
            fin = openFileInput("dispic.png");
            Bitmap bitmap = BitmapFactory.decodeStream(fin);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            // keep the default picture when the saved one can't be read
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        databaseReference=database.getReference("photolinkes");
        databaseReference1=database.getReference("videoId");
      // Matches roll_no by index, 31 entries each; for example index 2 is p14191a0505 with
      // "14191A0505". Inserting or removing an entry in only one array shifts every later pairing.
      int[] images = {
              R.drawable.p14191a0501,
              R.drawable.logocse,
              R.drawable.p14191a0505,
              R.drawable.p14191a0507,
              R.drawable.p14191a0510,
              R.drawable.p14191a0512,
              R.drawable.p14191a0514,
              R.drawable.p14191a0516,
              R.drawable.p14191a0519,
              R.drawable.p14191a0521,
              R.drawable.p14191a0523,
              R.drawable.p14191a0526,
              R.drawable.p14191a0528,
              R.drawable.p14191a0530,
              R.drawable.p14191a0532,
              R.drawable.p14191a0535,
              R.drawable.p14191a0537,
              R.drawable.p14191a0539,
              R.drawable.p14191a0542,
              R.drawable.p14191a0545,
              R.drawable.p14191a0547,
              R.drawable.p14191a0549,
              R.drawable.p14191a0551,
              R.drawable.p14191a0553,
              R.drawable.p14191a0555,
              R.drawable.p14191a0557,
              R.drawable.p14191a0559,
              R.drawable.p15195a0501,
              R.drawable.p15195a0503,
              R.drawable.logocse,
              R.drawable.p13191a0541
      };

        // Matches roll_no1 by index in the same way, also 31 entries; logocse appears at several
        // indexes.
        int[] images1 = {
                R.drawable.p14191a0502,
                R.drawable.p14191a0504,
                R.drawable.p14191a0506,
                R.drawable.p14191a0508,
                R.drawable.p14191a0511,
                R.drawable.p14191a0513,
                R.drawable.p14191a0515,
                R.drawable.p14191a0518,
                R.drawable.p14191a0520,
                R.drawable.logocse,
                R.drawable.p14191a0525,
                R.drawable.p14191a0527,
                R.drawable.p14191a0529,
                R.drawable.p14191a0531,
                R.drawable.p14191a0534,
                R.drawable.p14191a0536,
                R.drawable.p14191a0538,
                R.drawable.p14191a0540,
                R.drawable.logocse,
                R.drawable.p14191a0546,
                R.drawable.p14191a0548,
                R.drawable.p14191a0550,
                R.drawable.p14191a0552,
                R.drawable.p14191a0554,
                R.drawable.p14191a0556,
                R.drawable.p14191a0558,
                R.drawable.p14191a0560,
                R.drawable.p15195a0502,
                R.drawable.p15195a0504,
                R.drawable.logocse,
                R.drawable.logocse
        };

        String[] roll_no = {
                "14191A0501",
                "14191A0503",
                "14191A0505",
                "14191A0507",
                "14191A0510",
                "14191A0512",
                "14191A0514",
                "14191A0516",
                "14191A0519",
                "14191A0521",
                "14191A0523",
                "14191A0526",
                "14191A0528",
                "14191A0530",
                "14191A0532",
                "14191A0535",
                "14191A0537",
                "14191A0539",
                "14191A0542",
                "14191A0545",
                "14191A0547",
                "14191A0549",
                "14191A0551",
                "14191A0553",
                "14191A0555",
                "14191A0557",
                "14191A0559",
                "15195A0501",
                "15195A0503",
                "15195A0505",
                "13191A0541"
        };

        String[] roll_no1={
                "14191A0502",
                "14191A0504",
                "14191A0506",
                "14191A0508",
                "14191A0511",
                "14191A0513",
                "14191A0515",
                "14191A0518",
                "14191A0520",
                "14191A0522",
                "14191A0525",
                "14191A0527",
                "14191A0529",
                "14191A0531",
                "14191A0534",
                "14191A0536",
                "14191A0538",
                "14191A0540",
                "14191A0544",
                "14191A0546",
                "14191A0548",
                "14191A0550",
                "14191A0552",
                "14191A0554",
                "14191A0556",
                "14191A0558",
                "14191A0560",
                "15195A0502",
                "15195A0504",
                "15195A0506",
                "cse"
        };




        // The adapter takes images1 before images and roll_no before roll_no1, so this argument
        // order must follow the grid constructor's parameters.
        grid g = new grid(MainActivity.this, images1,images,roll_no,roll_no1,r);
       r=findViewById(R.id.pavan);
        r.setAdapter(g);
        // A LinearLayoutManager lays the rows out as a single vertical scrolling list.
        r.setLayoutManager(new LinearLayoutManager(MainActivity.this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // Returning true makes the inflated menu show.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Every branch, and an unmatched id too, ends with the method returning true, marking the
        // click as handled.
        switch (id){
            case R.id.AV:
              Intent intent=new Intent(MainActivity.this , AV.class);
              // The same AV activity serves two menu items; only the "type" extra differs ("AV"
              // here, "farewellvidoes" below).
              intent.putExtra("type","AV");
              startActivity(intent);
                break;

            case R.id.awards:
                Intent in= new Intent(MainActivity.this,awards.class);
                        startActivity(in);
                break;

            case R.id.farewell_photo:

                // No screen opens at once; farewellphoto first fetches the links from Firebase.
                farewellphoto();
                break;

            case R.id.farewell_video:
                Intent intent1=new Intent(MainActivity.this , AV.class);
                intent1.putExtra("type","farewellvidoes");
                startActivity(intent1);
                break;

            case R.id.logout:
                // A sign-in client is built with default sign-in, an ID token request for the web
                // client id and the email scope, and then signed out.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN)
                     .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();

            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(MainActivity.this, gso);
               // signOut returns a Task that is not awaited, so the splash screen starts while
               // sign-out may still be in progress.
               mGoogleSignInClient.signOut();
                Intent in2=new Intent(MainActivity.this,splashscreen.class);
                startActivity(in2);
                // finish removes this screen so going back from the splash screen does not return
                // here.
                finish();
                break;
        }

        return true;
    }


    /**
     * Shows the GIF and reads the "farewellphotos" node; the GIF is hidden again on either
     * outcome, in onCancelled or in gotofarewellphotos.
     */
    private void farewellphoto(){

        gifImageView.setVisibility(View.VISIBLE);
        databaseReference=database.getReference("farewellphotos");
        // The node is read once per menu tap, so a later change to it opens no photo screen.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The node holds one string of links joined by "~", which Farewellphotos splits.
                String photolinks=dataSnapshot.getValue(String.class);
                gotofarewellphotos(photolinks);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed or denied read only the spinner is hidden and no photo screen opens.
                gifImageView.setVisibility(View.GONE);
            }
        });

    }

    private void gotofarewellphotos(String photolinks) {

        Intent intent=new Intent(MainActivity.this , Farewellphotos.class);

        intent.putExtra("farewellphotolinks",photolinks);
        // Hiding the GIF before starting the next screen means it is already gone when the user
        // comes back.
        gifImageView.setVisibility(View.GONE);
        startActivity(intent);

    }
    /**
     * After the default back handling the task is moved back and the process killed, so the next
     * launch starts fresh with no earlier screens or state.
     */
    public void onBackPressed() {
        super.onBackPressed();
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

}
