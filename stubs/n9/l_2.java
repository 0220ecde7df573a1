// Stand-in for the Remote Config component under the shortened name the code uses, n9.l_2 (Firebase
// is not served here): c() is its one remote config.
package n9;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class l_2 {

    private final FirebaseRemoteConfig config = new FirebaseRemoteConfig();

    public FirebaseRemoteConfig c() {
        return config;
    }
}
