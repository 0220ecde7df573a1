package ads;

import app.widgets.ActionMenu;
import players.PlayerSlot;

/**
 * The navigation host that screens and menus talk to (app.actions.GameScreen implements it).
 */
public interface AdRewardHandler {

  void goBack();

  void openMenu();

  void showSettings();

  void startNewOnlineGame();

  void showShop();

  void showSkinChooser();

  void show();

  void showMenu(ActionMenu menu);

  void showConfirmDialog(String title, Runnable acceptFunc);

  void setPlayerSelection(PlayerSlot slot);

  void setBoardTexture(String name);
}
