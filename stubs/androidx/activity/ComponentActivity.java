// Stand-in for androidx.activity.ComponentActivity (androidx is not served here): an android-all
// Activity that registers activity-result launchers. A launcher sends a permission request through
// Activity.requestPermissions and anything else through startActivityForResult; the answer comes
// back through onRequestPermissionsResult / onActivityResult to the registered callback.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity {

    // Request codes start above the 16 bits that callers use for their own startActivityForResult.
    private static final int FIRST_REQUEST_CODE = 0x10000;

    private final List<Registration<?, ?>> registrations = new ArrayList<>();

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Codes here count up from FIRST_REQUEST_CODE in order of registration, and registering is
        // allowed at any time; androidx picks random codes and throws IllegalStateException when
        // registering once the activity is started.
        Registration<I, O> registration =
                new Registration<>(FIRST_REQUEST_CODE + registrations.size(), contract, callback);
        registrations.add(registration);
        return registration;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        deliver(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        deliver(requestCode, RESULT_OK,
                new Intent().putExtra(ActivityResultContracts.EXTRA_GRANT_RESULTS, grantResults));
    }

    private void deliver(int requestCode, int resultCode, Intent data) {
        for (Registration<?, ?> registration : registrations) {
            if (registration.requestCode == requestCode) {
                registration.deliver(resultCode, data);
            }
        }
    }

    private final class Registration<I, O> extends ActivityResultLauncher<I> {
        final int requestCode;
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        Registration(int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(I input, Object options) {
            Intent intent = contract.createIntent(ComponentActivity.this, input);
            if (ActivityResultContracts.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.EXTRA_PERMISSIONS), requestCode);
            } else {
                startActivityForResult(intent, requestCode);
            }
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
