// Stand-in for the Kotlin runtime's parameter null check under an obfuscated name (m), called by
// the library cases of StrictModeTask and AdsDispatchTask.
package app.util;

public final class r_2 {
    private r_2() {
    }

    public static void m(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
