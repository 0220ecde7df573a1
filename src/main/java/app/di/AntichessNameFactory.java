/*
 * Provider that checks its module is non-null and then builds a new fixed name on every call.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import chess.promo.Named;

/** Creates a {@link Named.Fixed} name of {@code Antichess}. */
public final class AntichessNameFactory implements Provider {
  public final AppComponent module;

  public AntichessNameFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new Named.Fixed("Antichess");
  }
}
