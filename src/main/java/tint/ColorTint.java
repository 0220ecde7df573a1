/*
 * A pure helper that brightens packed RGBA8888 ints one channel at a time.
 */
package tint;

/**
 * Lightens an RGBA8888 colour towards white by a percentage, keeping its alpha.
 */
public final class ColorTint {

  private ColorTint() {
  }

  public static Integer tint(int rgba, float percent) {
    int result = rgba & 0xff;
    for (int shift = 8; shift < 32; shift += 8) {
      int channel = (rgba >>> shift) & 0xff;
      // Moves the channel that percent of the way to 255: a value of 100 at 50 percent gives 100 +
      // round(77.5) = 178.
      channel += Math.round((255 - channel) * percent / 100f);
      result |= Math.min(255, channel) << shift;
    }
    return result;
  }
}
