/*
 * Wraps a config provider with null checks on each get. A null module fails with a bare
 * NullPointerException, and a null config fails with a fixed message.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.layout.BoardLayout;

/**
 * Hands out the BoardLayout.Config from valueProvider. A null config fails here with a
 * NullPointerException rather than being injected.
 */
public final class LayoutConfigProvider implements Provider {
  public final AppComponent module;

  public final Provider<BoardLayout.Config> valueProvider;

  public LayoutConfigProvider(AppComponent module, Provider<BoardLayout.Config> valueProvider) {
    this.module = module;
    this.valueProvider = valueProvider;
  }

  @Override
  public Object get() {
    AppComponent module = this.module;
    // The value is fetched before the module check, so valueProvider runs even when module is
    // null.
    BoardLayout.Config value = valueProvider.get();
    // When module and value are both null, this check throws first, so the message-less exception
    // is the one seen.
    Objects.requireNonNull(module);
    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
