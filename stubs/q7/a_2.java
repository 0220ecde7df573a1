// Stand-in for an obfuscated Firebase executor internal: a thread's priority (o) and optional
// StrictMode policy (p), which StrictModeTask kind 2 applies; nothing in the project creates one.
package q7;

import android.os.StrictMode;

public final class a_2 {
    public final int o;
    public final StrictMode.ThreadPolicy p;

    public a_2(int o, StrictMode.ThreadPolicy p) {
        this.o = o;
        this.p = p;
    }
}
