// Stand-in for an obfuscated androidx.fragment internal: FragmentStrictMode's policy (c_2) with its
// violation listener (b), which StrictModeTask kind 0 hands a violation; nothing in the project
// creates one.
package task.dispatch;

public final class d_2 {
    private d_2() {
    }

    public static final class c_2 {
        public final Listener b;

        public c_2(Listener b) {
            this.b = b;
        }
    }

    public interface Listener {
        void a(m_2 violation);
    }
}
