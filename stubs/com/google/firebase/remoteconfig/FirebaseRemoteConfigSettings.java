// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder
// (Firebase is not served here). The code sets nothing on the builder.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    /** The settings builder. */
    public static class Builder {
    }

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
    }
}
