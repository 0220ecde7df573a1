// Stand-in for the Remote Config value under the shortened name the code uses, o9.i_2 (Firebase is
// not served here): the value's text and its source b (SOURCE_STATIC, 0: no remote or default value).
package o9;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

public class i_2 implements FirebaseRemoteConfigValue {

    public static final int SOURCE_STATIC = 0;

    public final String a;
    public final int b;

    public i_2(String value, int source) {
        this.a = value;
        this.b = source;
    }

    @Override
    public long asLong() {
        return a.isEmpty() ? 0L : Long.parseLong(a.trim());
    }

    @Override
    public boolean asBoolean() {
        return Boolean.parseBoolean(a.trim());
    }
}
