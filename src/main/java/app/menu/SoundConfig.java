/*
 * Holds the resolver used to find sound files.
 */
package app.menu;

/**
 * The sounds the game plays, named by their resolver.
 */
public class SoundConfig {
  public final SoundResolver resolver;

  public SoundConfig(SoundResolver resolver) {
    this.resolver = resolver;
  }
}
