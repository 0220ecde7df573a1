/*
 * Provider whose variant decides both what it builds and what its three providers must supply.
 * Variant 0 builds AntichessRules from a setup, a side resolver and a log writer factory. Any
 * other value builds a Controller from a text supplier, resources and an observable. Each get
 * resolves the providers again and creates a new object.
 */
package app.di;

import javax.inject.Provider;

import app.injection.TextSupplier;
import logging.LogWriterFactory;
import app.navigation.Controller;
import app.navigation.Resources;
import app.observable.Observable;
import pieces.SideResolver;

public final class RulesFactory implements Provider {
  // selects which object get() builds
  public final int variant;

  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public RulesFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int variant) {
    this.variant = variant;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    switch (this.variant) {
      case 0: return new AntichessRules((InitialBoardSetup) this.firstProvider.get(), (SideResolver) this.secondProvider.get(), (LogWriterFactory) this.thirdProvider.get());
      default:
        return new Controller((TextSupplier) this.firstProvider.get(), (Resources) this.secondProvider.get(), (Observable) this.thirdProvider.get());
    }
  }
}
