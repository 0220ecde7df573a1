/*
 * Builds and shows an Android alert with the promoted app's icon, title and label taken from a
 * Config. The positive button starts a view intent on a market URI built from moduleId, and the
 * negative button only dismisses the alert. The session threshold is copied from the config at
 * construction. Storage and InstallChecker carry the installed-app check.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * The house-ad dialog: the promoted app's icon and title, an install button that opens its store
 * link, and a close button. The launcher decides in which session it shows.
 */
public class PromoDialog {
  public final Context context;
  public final Config config;
  /**
   * Copied once, so changing config.sessionThreshold after construction does not change this
   * value.
   */
  public final int sessionThreshold;
  public SharedPreferences preferences;
  public AlertDialog dialog;

  public PromoDialog(Activity activity, Config config) {
    this.context = activity;
    this.config = config;
    this.sessionThreshold = config.sessionThreshold;
  }

  /**
   * Each call builds a new dialog and replaces the stored one; the previous dialog is not
   * dismissed here.
   */
  public void show() {
    dialog = new AlertDialog.Builder(context)
        .setIcon(config.icon)
        .setTitle(config.title)
        .setMessage(config.label)
        .setPositiveButton(config.buttonLabel, (d, which) -> {
          try {
            // The market scheme opens the store listing for moduleId. On a device with no handler,
            // startActivity throws, and the catch below absorbs that so the click does not end the
            // app.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + config.moduleId)));
          } catch (RuntimeException e) {
            e.getMessage();
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    dialog.show();
  }

  public static final class Config {
    public final Storage storage;
    public final Activity activity;
    public final String title;
    public final String buttonLabel;
    public final String label;
    public final String moduleId;
    /**
     * Stays 1 unless the caller changes it before the dialog is built.
     */
    public int sessionThreshold = 1;
    /**
     * Not a constructor argument, so it is set afterwards if wanted.
     */
    public Drawable icon;

    public Config(Storage storage, Activity activity, String title, String buttonLabel, String label, String moduleId) {
      this.storage = storage;
      this.activity = activity;
      this.title = title;
      this.buttonLabel = buttonLabel;
      this.label = label;
      this.moduleId = moduleId;
    }
  }

  /** Where the dialog looks up whether the promoted app is installed already. */
  public static class Storage {
    public final InstallChecker installChecker;

    public Storage(InstallChecker installChecker) {
      this.installChecker = installChecker;
    }
  }

  public interface InstallChecker {
    boolean isInstalled(String packageName, Object flags);
  }
}
