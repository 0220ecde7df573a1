/*
 * Wraps one delegate provider. caseIndex sets the type that the delegate's result is cast to and
 * returned as. Every branch follows the same steps: call the delegate, require a non-null module,
 * then require a non-null result.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.menu.IdentityFilter;
import app.navigation.Navigator;
import promo.PromoScreen;

public final class SwitchProviderFactory implements Provider {
  /**
   * 0 to 4 select the scene, navigator, side names, board controller and identity filter; any
   * other value selects the promo screen.
   */
  public final int caseIndex;

  public final AppComponent module;

  public final Provider provider;

  public SwitchProviderFactory(AppComponent module, Provider provider, int caseIndex) {
    this.caseIndex = caseIndex;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    // The delegate is called before module is checked. A null module or result throws
    // NullPointerException, and a result of another type fails the cast with ClassCastException.
    switch (caseIndex) {
      case 0: {
        AppComponent module = this.module;
        AntichessScene scene = (AntichessScene) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(scene, "Cannot return null from a non-@Nullable @Provides method");
        return scene;
      }
      case 1: {
        AppComponent module = this.module;
        Navigator navigator = (Navigator) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
      }
      case 2: {
        AppComponent module = this.module;
        SideNameProvider sideNames = (SideNameProvider) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(sideNames, "Cannot return null from a non-@Nullable @Provides method");
        return sideNames;
      }
      case 3: {
        AppComponent module = this.module;
        AntichessBoardController controller = (AntichessBoardController) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
      }
      case 4: {
        AppComponent module = this.module;
        IdentityFilter filter = (IdentityFilter) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(filter, "Cannot return null from a non-@Nullable @Provides method");
        return filter;
      }
      // The default branch catches every index outside 0 to 4, including negative ones.
      default: {
        AppComponent module = this.module;
        PromoScreen promoScreen = (PromoScreen) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(promoScreen, "Cannot return null from a non-@Nullable @Provides method");
        return promoScreen;
      }
    }
  }
}
