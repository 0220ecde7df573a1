// Stand-in for FirebaseRemoteConfigValue under the shortened name the code uses, n9.j_2 (Firebase is
// not served here): a() reads the value as a long, b() as a boolean.
package n9;

public interface j_2 {
    long a();

    boolean b();
}
