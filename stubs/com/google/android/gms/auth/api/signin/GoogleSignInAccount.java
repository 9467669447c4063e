// Stand-in for Google sign-in: the signed-in account as the account picker named it.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String displayName, Uri photoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
