/*
 * Checks catalog lookup by game, region and platform: the worldwide Antichess build gives its ad
 * unit id and a per-platform nickname, and a region with no build for the platform gives null.
 */
package game.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import platform.AppContext;

public class GameCatalogTest {
  @Test
  public void findGameReturnsTheAntichessBuildForItsPlatform() {
    GameConfig google = GameCatalog.findGame(Game.ANTICHESS, Region.WORLDWIDE, AppContext.GOOGLE);
    assertEquals(Game.ANTICHESS, google.game);
    assertEquals("ADMOB_APP_ID_38", google.adUnitId);
    assertEquals("Antichess™", GameCatalog.findGame(Game.ANTICHESS, Region.WORLDWIDE, AppContext.OSX).nickname);
    assertNull(GameCatalog.findGame(Game.ANTICHESS, Region.THAI, AppContext.GOOGLE));
  }
}
