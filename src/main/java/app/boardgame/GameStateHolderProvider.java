/*
 * Creates a new, empty GameStateHolder on each get; Instance shares one provider, not one holder.
 */
package app.boardgame;

import javax.inject.Provider;

public final class GameStateHolderProvider implements Provider {
  @Override
  public Object get() {
    return new GameStateHolder();
  }

  public static final class Instance {
    public static final GameStateHolderProvider INSTANCE = new GameStateHolderProvider();
  }
}
