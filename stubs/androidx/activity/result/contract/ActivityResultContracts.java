// Stand-in for androidx.activity.result.contract.ActivityResultContracts (androidx is not served
// here): the RequestPermission contract, one runtime permission in, granted or not out.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ActivityResultContracts {
    /** A request intent with this action is sent as a permission request, not as an activity. */
    public static final String ACTION_REQUEST_PERMISSIONS = "stubs.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "stubs.extra.PERMISSIONS";
    public static final String EXTRA_GRANT_RESULTS = "stubs.extra.GRANT_RESULTS";

    private ActivityResultContracts() {
    }

    /**
     * Unlike androidx, which answers true at once without any request when the permission is
     * already granted, this contract always sends the request.
     */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        @Override
        public Intent createIntent(Context context, String permission) {
            return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[] {permission});
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return false;
            }
            int[] grants = intent.getIntArrayExtra(EXTRA_GRANT_RESULTS);
            return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
