// Stand-in for Google sign-in: starts the account picker and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    /** The intent for the account picker, to be started for a result. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Forgets the signed-in account. */
    public Task<Void> signOut() {
        GoogleSignIn.lastSignedIn = null;
        return Tasks.forResult(null);
    }
}
