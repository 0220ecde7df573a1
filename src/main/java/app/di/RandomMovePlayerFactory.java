/*
 * Holds two providers and refuses null for either one at construction.
 */
package app.di;

import game.catalog.Game;
import javax.inject.Provider;
import app.util.TextFormat;

public final class RandomMovePlayerFactory {
  public final Provider<Game> rulesProvider;
  public final Provider<AntichessGameController> controllerProvider;

  public RandomMovePlayerFactory(Provider<Game> rulesProvider, Provider<AntichessGameController> controllerProvider){
    // Index 1 marks the rules provider and index 2 the controller provider, so a null controller
    // provider reports index 2. The raw Provider cast drops the generic type before assignment.
    this.rulesProvider = (Provider)requireNonNullArg(rulesProvider, 1);
    this.controllerProvider = (Provider)requireNonNullArg(controllerProvider, 2);
  }

  /**
   * The index is 1-based and appears in the error message, so a failure names the argument that
   * was null.
   */
  public static <T> T requireNonNullArg(T arg, int index){
    if (arg == null) {
      // TextFormat.concat joins the fixed message with the index.
      throw new NullPointerException(TextFormat.concat("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
    } else {
      return arg;
    }
  }
}
