/*
 * Runs one of the main menu's purchase or feature actions, chosen by index. Index 0 shows a
 * restore confirmation with MenuAction index 3 as its action. Index 1 runs featureToggle.action.
 * Index 2 acts only when nothing is purchased: it logs the product id and shows a confirmation
 * with ActionRunner index 3. Any other index calls purchaseRestore.
 */
package app.menu;

import navigation.NavigationHost;
import config.GameConfig;
import logging.LogWriter;
import texts.LocaleTexts;

public final class MenuAction implements Runnable {
  public final MainMenu menu;

  public final int index;
  public MenuAction(MainMenu aMainMenu, int i) {
    this.index = i;
    menu = aMainMenu;
  }

  @Override
  public final void run() {
    switch (this.index) {
      case 0: {
        MainMenu owner = menu;
        try {
          NavigationHost dialogs = owner.dialogs;
          GameConfig strings = owner.strings;
          String language = owner.locale.getLanguage();
          // Language codes ko and vi each pick their own built-in literal, and every other
          // language gets the English text; the chosen text then goes through strings.getString
          // under board_common.
          String message = !language.equals("ko")
              ? !language.equals("vi")
                  ? "Would you like to restore previously bought in-app purchases?"
                  : "B\u1ea1n c\u00f3 mu\u1ed1n kh\u00f4i ph\u1ee5c l\u1ea1i g\u00f3i d\u1ecbch v\u1ee5 \u0111\u00e3 mua tr\u01b0\u1edbc \u0111\u00e2y kh\u00f4ng?"
              : "\uc774\uc804\uc5d0 \uad6c\ub9e4\ud558\uc2e0 \uc778\uc571\uacb0\uc81c\ub97c \ubcf5\uc6d0\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";

          dialogs.showConfirmDialog(strings.getString("board_common", message),
              new MenuAction(owner, 3));
        } catch (RuntimeException e) {
          e.getMessage();
        }
        break;
      }
      case 1: {
        MainMenu owner = this.menu;
        Runnable action = owner.featureToggle.action;
        if (action != null) { action.run(); }
        break;
      }
      case 2: {
        MainMenu owner = this.menu;
        if (!owner.purchaseChecker.isPurchased()) {
          ((LogWriter) owner.log).info("Restoring purchase and then purchase %s", owner.purchaseFlags.productId);
          try {
            owner.dialogs.showConfirmDialog(owner.strings.getString("board_common", LocaleTexts.localeKey(owner.locale)),
                new ActionRunner(owner, 3));
          } catch (RuntimeException e) {
            e.getMessage();
          }
        }
        break;
      }
      // Reached by index 3 from the case 0 dialog; any Throwable from purchaseRestore is caught
      // inside run.
      default: {
        MainMenu owner = this.menu;
        try {
          owner.purchaseManager.purchaseRestore();
        } catch (Throwable e) {
          e.getMessage();
        }
      }
    }

  }
}
