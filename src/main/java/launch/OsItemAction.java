/*
 * A runnable for a menu item that, when run, reports the promoted app's name and package to the
 * factory's ad service, together with the lower-cased platform name.
 */
package launch;

import app.menu.MenuItemFactory;

import chess.promo.AppEntry;

import platform.AppContext;

/**
 * A menu-bar item for the game on another system (Mac or iPhone): reports the promoted app to
 * the promotion service, as the more-apps page does.
 */
public final class OsItemAction implements Runnable {
  public final MenuItemFactory factory;
  public final AppEntry app;
  public final AppContext os;
  public final int kind;

  public OsItemAction(MenuItemFactory factory, AppEntry app, AppContext os, int kind) {
    this.factory = factory;
    this.app = app;
    this.os = os;
    this.kind = kind;
  }

  @Override
  public void run() {
    // name() gives the enum constant's name, so OSX is sent as "osx".
    factory.adService.report(app.name, app.packageName, os.name().toLowerCase());
  }
}
