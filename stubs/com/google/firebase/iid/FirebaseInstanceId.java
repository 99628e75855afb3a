// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID, the push service's
// registration, served only from Google's repository): a push service is not rebuilt, so this one
// keeps the app's instance token in memory. getToken() hands out the current token, making a new
// one when there is none; deleteInstanceId() drops it, so the next getToken() gives another.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    public synchronized void deleteInstanceId() {
        token = null;
    }
}
