// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase is not served
// here): the value as a long or as a boolean.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    boolean asBoolean();
}
