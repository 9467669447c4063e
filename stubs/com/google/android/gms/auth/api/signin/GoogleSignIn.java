// Stand-in for Google sign-in: whoever plays the account picker answers the sign-in intent with
// a result Intent whose extras "displayName" and "photoUrl" name the account. The last
// signed-in account is kept for the process until signOut.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    /** The account that the picker answered with; fails when it named none (a cancelled sign-in). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("displayName") == null) {
            return Tasks.forException(new IllegalStateException("sign-in cancelled"));
        }
        String photo = data.getStringExtra("photoUrl");
        lastSignedIn = new GoogleSignInAccount(data.getStringExtra("displayName"),
                photo == null ? null : Uri.parse(photo));
        return Tasks.forResult(lastSignedIn);
    }
}
