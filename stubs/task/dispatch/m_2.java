// Stand-in for an obfuscated androidx.fragment internal (a FragmentStrictMode violation) that the
// library cases of StrictModeTask and AdsDispatchTask receive; nothing in the project creates one.
package task.dispatch;

public class m_2 extends RuntimeException {
    public m_2(String message) {
        super(message);
    }
}
