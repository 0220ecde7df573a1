package app.di;

import provision.InstanceProvider;

/**
 * Each call builds a new BoardAccess around a reader fetched from the state provider at that
 * moment.
 */
public final class ChallengeStateProvider implements InstanceProvider {
  public final AppComponent component;
  public final InstanceProvider<AntichessPieceMoveReader> stateProvider;


  public ChallengeStateProvider(AppComponent component, InstanceProvider<AntichessPieceMoveReader> stateProvider) {
    this.component = component;
    this.stateProvider = stateProvider;
  }


  @Override
  public Object get() {
    return new BoardAccess(component, stateProvider.get());
  }
}
