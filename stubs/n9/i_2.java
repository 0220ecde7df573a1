// Stand-in for FirebaseRemoteConfigSettings and its Builder (b_2) under the shortened names the code
// uses, n9.i_2 (Firebase is not served here). The code sets nothing on the builder.
package n9;

public class i_2 {

    /** The settings builder. */
    public static class b_2 {
    }

    public i_2(b_2 builder, Object unused) {
    }
}
