// Stand-in for androidx.fragment.app.strictmode.FragmentStrictMode (androidx is not served here):
// its Policy with the violation listener (b, an internal field), which StrictModeTask kind 0 hands a
// violation; nothing in the project creates one.
package androidx.fragment.app.strictmode;

public final class FragmentStrictMode {
    private FragmentStrictMode() {
    }

    public static final class Policy {
        public final OnViolationListener b;

        public Policy(OnViolationListener b) {
            this.b = b;
        }
    }

    public interface OnViolationListener {
        void onViolation(Violation violation);
    }
}
