/*
 * Runs one of two page actions chosen by kind; any kind other than 11 is treated as the tutorial's
 * step back.
 */
package commands;

import app.menu.ProfilePage;
import app.menu.TutorialPage;

import layout.Drawables;

/**
 * Page buttons by kind: 11 the profile's promotion (more games), 12 the tutorial's previous
 * slide (wrapping from the first to the last).
 */
public final class OpenRunnable implements Runnable {
  public final Object owner;
  public final int kind;

  public OpenRunnable(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 11) {
      ((ProfilePage) owner).listener.showMoreApps();
      return;
    }
    TutorialPage page = (TutorialPage) owner;
    int count = page.config.imagePaths.size();
    // Adding count before the modulo keeps the index non-negative: at slide 0 of 5 it gives 4.
    page.selectedIndex = (page.selectedIndex + count - 1) % count;
    page.image.setDrawable(Drawables.image(page.log, page.assets, page.config.imagePaths.get(page.selectedIndex)));
  }
}
