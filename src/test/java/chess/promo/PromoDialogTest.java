/*
 * Resolves a promo registered for one store and checks that another store resolves nothing, then
 * shows the house-ad dialog built from the resolved info. A click on its positive button must
 * start an activity whose URI is a market link built from the promoted package name.
 */
package chess.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import logging.LogConfig;
import logging.LogWriterFactory;
import platform.AppContext;
import promo.PromoResolution;

@RunWith(RobolectricTestRunner.class)
public class PromoDialogTest {
  @Test
  public void theHouseAdOffersToInstallAPromotedAppThatIsMissing() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PromoAssets registry = new PromoAssets();
    registry.register(AppContext.GOOGLE, new PromoAssets.Info("promo.png", "Another game", "com.example.another"));
    PromoResolution resolved = new PromoLoader().resolve(registry, AppContext.GOOGLE);
    dialogs.PromoDialog.Storage storage = new PromoDialogStorage(activity, new LogWriterFactory(new LogConfig()));

    assertTrue(resolved.available);
    // The registry has an entry only for GOOGLE, so resolving for AMAZON must report the promo as
    // unavailable.
    assertFalse(new PromoLoader().resolve(registry, AppContext.AMAZON).available);
    // The promoted package is not installed in the Robolectric device, which is the case in which
    // the dialog offers to install it.
    assertFalse(storage.installChecker.isInstalled(resolved.info.link, null));

    dialogs.PromoDialog dialog = new dialogs.PromoDialog(activity, new dialogs.PromoDialog.Config(storage, activity,
        resolved.info.title, "Install", PromoResolution.formatLabel(resolved.locale), resolved.info.link));
    dialog.show();
    AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Another game", shadowOf(shown).getTitle().toString());
    shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the main looper's pending work so the click has started its activity before the next
    // one is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("market://details?id=com.example.another",
        shadowOf(activity).getNextStartedActivity().getData().toString());
  }
}
