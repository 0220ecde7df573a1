// Stand-in for the androidx helper that the code reaches under its shortened name
// androidx.fragment.app.w0_2 (androidx is not served here): d unboxes a Boolean.
package androidx.fragment.app;

public final class w0_2 {
    private w0_2() {
    }

    public static boolean d(Boolean value) {
        return value.booleanValue();
    }
}
