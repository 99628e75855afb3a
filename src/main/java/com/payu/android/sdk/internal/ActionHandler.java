package com.payu.android.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the support contacts of the information screen in the apps that handle them.
 */
public class ActionHandler {
    public boolean open(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
