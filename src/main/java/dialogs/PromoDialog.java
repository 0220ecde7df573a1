package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * The house-ad dialog: the promoted app's icon and title, and a button that opens its link.
 */
public final class PromoDialog {

    public final Context context;
    public final Config config;
    public final int sessionThreshold;
    public SharedPreferences preferences;

    public PromoDialog(Activity activity, Config config) {
        this.context = activity;
        this.config = config;
        this.sessionThreshold = config.sessionThreshold;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setIcon(config.icon)
                .setTitle(config.title)
                .setMessage(config.label)
                .setPositiveButton(config.button, (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.moduleId))))
                .show();
    }

    public static final class Config {
        public final Storage storage;
        public final Activity activity;
        public final String title;
        public final String button;
        public final String label;
        public final String moduleId;
        public int sessionThreshold;
        public Drawable icon;

        public Config(Storage storage, Activity activity, String title, String button, String label, String moduleId) {
            this.storage = storage;
            this.activity = activity;
            this.title = title;
            this.button = button;
            this.label = label;
            this.moduleId = moduleId;
        }
    }

    /** Where the dialog finds whether the promoted app is installed. */
    public static final class Storage {
        public final InstallChecker installChecker;

        public Storage(Context context) {
            this.installChecker = new InstallChecker(context);
        }
    }

    public static final class InstallChecker {
        public final Context context;

        public InstallChecker(Context context) {
            this.context = context;
        }

        public boolean isInstalled(String packageName, String unused) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
