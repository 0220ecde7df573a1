/*
 * Raw Provider whose get builds a FlagAction holding true and a DispatchTask around a
 * ProgressPopup, so each call draws a new value from the injected popup provider.
 */
package wiring;

import app.stats.ProgressPopup;
import javax.inject.Provider;
import launcher.DispatchTask;
import app.menu.MainMenu.FlagAction;

import java.util.Objects;

/**
 * Provider is raw, so get returns Object and callers must cast the result to FlagAction.
 */
public final class SpritesUpdateActionFactory implements Provider {
  public final Module module;

  public final Provider<ProgressPopup> provider;

  public SpritesUpdateActionFactory(Module module, Provider<ProgressPopup> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    Module module = this.module;
    // The ProgressPopup provider is called before the module null check, so its get() runs even when
    // module is null.
    ProgressPopup progressPopup = provider.get();
    Objects.requireNonNull(module);
    // The task is built around the fetched progressPopup, and the FlagAction is built with true as its
    // first argument.
    return new FlagAction(
      true,
      new DispatchTask(progressPopup, 3));
  }
}
