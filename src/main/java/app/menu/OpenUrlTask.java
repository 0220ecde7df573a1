/*
 * Runnable that opens the owning tutorial page's configured caption as a URI through libGDX
 * networking, and does nothing when that caption is null.
 */
package app.menu;

import com.badlogic.gdx.Gdx;

public class OpenUrlTask
    implements Runnable {
  public final TutorialPage owner;

  public OpenUrlTask(TutorialPage page) {
    this.owner = page;
  }

  @Override
  public void run() {
    String url = this.owner.config.caption;
    if (url == null) {
      return;
    }
    try {
      Gdx.net.openURI(url);
    } catch (RuntimeException e) {
      e.getMessage();
    }
  }
}
