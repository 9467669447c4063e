/*
 * Proceeds at once with an already signed-in Google account. Otherwise it starts the sign-in
 * intent and proceeds when onActivityResult gets a successful account under RC_SIGN_IN. Proceeding
 * downloads the account photo through Picasso into the target field and writes the bitmap to the
 * app-private file dispic.png. It then starts MainActivity with the display name as the "username"
 * extra and finishes. With no photo URL, or when the load fails, this sign-in writes no file and
 * MainActivity is started directly. onCreate returns before the photo arrives, so the screen stays
 * up until a Picasso callback runs.
 */
package mnoy.sjbdf.pavan.farewell;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The launcher: signs in with Google, saves the account's photo as dispic.png and opens the class
 * list under the account's name. An account already signed in goes straight on.
 */
public class splashscreen extends AppCompatActivity {

    /**
     * Matched in onActivityResult; results for any other request code are ignored.
     */
    private static final int RC_SIGN_IN = 1;

    // Picasso holds its targets weakly, so the one waiting for the photo is kept here.
    private Target target;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(splashscreen.this, gso);

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(splashscreen.this);
        if (account != null) {
            goon(account);
        } else {
            startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed sign-in stays on this screen.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                // getResult is reached only on success, because on a failed task it would throw.
                goon(task.getResult());
            }
        }
    }

    private void goon(final GoogleSignInAccount account) {
        if (account.getPhotoUrl() == null) {
            gotomain(account);
            return;
        }
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                FileOutputStream fout = null;
                try {
                    // MODE_PRIVATE replaces any file left by an earlier sign-in.
                    fout = openFileOutput("dispic.png", MODE_PRIVATE);
                    // PNG is lossless, so the quality argument 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fout != null) {
                        try {
                            fout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // This runs after the write whether or not it succeeded, so a failed save still
                // opens the list.
                gotomain(account);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                gotomain(account);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.get().load(account.getPhotoUrl()).into(target);
    }

    private void gotomain(GoogleSignInAccount account) {
        Intent intent = new Intent(splashscreen.this, MainActivity.class);
        intent.putExtra("username", account.getDisplayName());
        startActivity(intent);
        // Finishing takes the launcher off the back stack, so Back from the list does not return
        // here.
        finish();
    }
}
