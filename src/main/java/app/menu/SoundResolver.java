/*
 * Maps each sound id to a fixed WAV path under "sounds/".
 */
package app.menu;

/**
 * Names the file of each game sound.
 */
public class SoundResolver {

  public enum SoundId {
    ITEM_SELECTED, NO_MOVE, FAILED, BRAND_MUSIC, SCORE, NEW_HIGHSCORE, ACTION, CAPTURED, TAP_MENU,
    CHECK, WINNING, GAME_OVER;

    public String getPath() {
      // Lower-cases the constant's name with Locale.ROOT so the result does not depend on the
      // device locale; for example, TAP_MENU gives "sounds/tap_menu.wav".
      return "sounds/" + name().toLowerCase(java.util.Locale.ROOT) + ".wav";
    }
  }

  public String resolve(SoundId sound) {
    return sound.getPath();
  }
}
