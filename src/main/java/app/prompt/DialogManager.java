package app.prompt;

import navigation.NavigationHost;
import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;
import app.dialog.MessageDialog;
import app.widgets.ActionMenu;
import com.badlogic.gdx.Gdx;

/**
 * Shows the game's prompts as Android dialogs over its activity: menus, confirmations, messages
 * and toasts. The action a choice runs is handed to the game's thread.
 */
public class DialogManager {
  /**
   * The Android dialogs and toasts are all built against this activity, always on its UI thread.
   */
  public final Activity activity;

  public DialogManager(Activity activity) {
    this.activity = activity;
  }

  /** The menu's title over its subtitle (a dialog's message would hide the list), then its items. */
  public void show(NavigationHost host, ActionMenu menu) {
    // Labels are copied out on the calling thread, and the list index Android reports back picks
    // the matching item's action. The trim drops the newline when the subtitle is empty, so a
    // title "Pause" with subtitle "" shows as "Pause".
    String[] labels = new String[menu.items.size()];
    for (int i = 0; i < labels.length; i++) labels[i] = menu.items.get(i).label;
    activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
        .setTitle((menu.title + "\n" + menu.subtitle).trim())
        .setItems(labels, (dialog, which) -> onGame(menu.items.get(which).action))
        .show());
  }

  public void showConfirm(NavigationHost host, String title, Runnable accept, String message) {
    // Cancel has no listener, so it only dismisses the dialog; only OK posts accept to the game
    // thread.
    activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> onGame(accept))
        .setNegativeButton(android.R.string.cancel, null)
        .show());
  }

  /** The last button is the answer that goes ahead, the first one declines. */
  public void showMessage(NavigationHost host, MessageDialog message) {
    activity.runOnUiThread(() -> {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(message.title).setMessage(message.text);
      int count = message.buttons.size();
      for (int i = 0; i < count; i++) {
        MessageDialog.Button button = message.buttons.get(i);
        // The last-button check comes first, so a single button becomes the positive one; with
        // two, the first is negative and the second positive, and with three the middle one is
        // neutral.
        if (i == count - 1) {
          builder.setPositiveButton(button.text, (dialog, which) -> onGame(button.action));
        } else if (i == 0) {
          builder.setNegativeButton(button.text, (dialog, which) -> onGame(button.action));
        } else {
          builder.setNeutralButton(button.text, (dialog, which) -> onGame(button.action));
        }
      }
      builder.show();
    });
  }

  public void showToast(String text) {
    activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
  }

  /**
   * Dialog callbacks arrive on the Android UI thread; posting hands the action to libGDX's
   * rendering thread so it runs there instead.
   */
  public void onGame(Runnable action) {
    Gdx.app.postRunnable(action);
  }
}
