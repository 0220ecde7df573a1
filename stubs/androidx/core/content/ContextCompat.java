// Stand-in for androidx.core.content.ContextCompat (androidx is not served here): the permission
// check, answered by android-all's Context.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
