// Stand-in for the Remote Config component under the shortened name the code uses, n9.l_2 (Firebase
// is not served here): c() is its one remote config.
package n9;

public class l_2 {

    private final d_2 config = new d_2();

    public d_2 c() {
        return config;
    }
}
