/*
 * A raw Provider whose get is typed Object, so the BoardAccess it returns is not type-checked at
 * compile time. The component is handed to each instance unchanged.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each call builds a new BoardAccess around a reader fetched from the state provider at that
 * moment.
 */
public final class BoardAccessProvider implements Provider {
  public final AppComponent component;
  public final Provider<AntichessPieceMoveReader> stateProvider;


  public BoardAccessProvider(AppComponent component, Provider<AntichessPieceMoveReader> stateProvider) {
    this.component = component;
    this.stateProvider = stateProvider;
  }


  @Override
  public Object get() {
    // The reader provider runs exactly once per get.
    return new BoardAccess(component, stateProvider.get());
  }
}
