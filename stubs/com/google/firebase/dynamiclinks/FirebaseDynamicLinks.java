// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase is not served here):
// there is no link service, so the link of an intent is its data URI as it stands; an intent without
// data has no link (the task succeeds with null).
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return Task.succeeded(null);
        }
        // Firebase resolves a dynamic link to its deep link, while here the URI is used unchanged.
        return Task.succeeded(new PendingDynamicLinkData(intent.getData()));
    }
}
