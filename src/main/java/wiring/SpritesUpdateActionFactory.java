package wiring;

import chess.promo.Sprites;
import javax.inject.Provider;
import launcher.DispatchTask;
import app.menu.MainMenu.FlagAction;

import java.util.Objects;

public final class SpritesUpdateActionFactory implements Provider {
  public final Module module;

  public final Provider<Sprites> provider;

  public SpritesUpdateActionFactory(Module module, Provider<Sprites> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    Module module = this.module;
    // The Sprites provider is called before the module null check, so its get() runs even when
    // module is null.
    Sprites sprites = provider.get();
    Objects.requireNonNull(module);
    // The task is built around the fetched sprites, and the FlagAction is built with true as its
    // first argument.
    return new FlagAction(
      true,
      new DispatchTask(sprites, 3));
  }
}
