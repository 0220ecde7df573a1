/*
 * Stateless provider that builds a fresh InitialBoardSetup on every get; SingletonHolder keeps one
 * shared factory instance.
 */
package app.di;

import javax.inject.Provider;

public final class BoardSetupFactory implements Provider {
  @Override
  public Object get() {
    return new InitialBoardSetup();
  }

  public static final class SingletonHolder {
    public static final BoardSetupFactory INSTANCE = new BoardSetupFactory();
  }
}
