/*
 * Gives the promotion dialog's storage an install check backed by the Android package manager. The
 * constructor wraps the activity and a logger for this class in a PackageChecker and hands it to
 * the parent storage.
 */
package chess.promo;

import android.app.Activity;
import android.content.pm.PackageManager;

import logging.Logger;
import logging.LogWriterFactory;

/**
 * The promotion dialog's storage: it checks with the package manager whether the promoted app is
 * installed already.
 */
public class PromoDialogStorage extends dialogs.PromoDialog.Storage {
  public PromoDialogStorage(Activity activity, LogWriterFactory loggerFactory) {
    super(new PackageChecker(activity, loggerFactory.getLogger(PromoDialogStorage.class)));
  }

  static final class PackageChecker implements dialogs.PromoDialog.InstallChecker {
    final Activity activity;
    final Logger logger;

    PackageChecker(Activity activity, Logger logger) {
      this.activity = activity;
      this.logger = logger;
    }

    @Override
    public boolean isInstalled(String packageName, Object flags) {
      try {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so
        // reaching the next line means it is installed; flags 0 is passed whatever flags holds.
        activity.getPackageManager().getPackageInfo(packageName, 0);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
        logger.debug(packageName + " is not installed");
        return false;
      }
    }
  }
}
