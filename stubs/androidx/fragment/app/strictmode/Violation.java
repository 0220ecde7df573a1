// Stand-in for androidx.fragment.app.strictmode.Violation (androidx is not served here), a fragment
// strict-mode violation that the library cases of StrictModeTask and AdsDispatchTask receive;
// nothing in the project creates one.
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
