/*
 * Supplies a new FloatOffset with both components zero on each get call.
 */
package app.di;

import app.events.FloatOffset;
import javax.inject.Provider;

public final class ZeroOffsetProvider implements Provider {
  public final AppComponent component;


  public ZeroOffsetProvider(AppComponent component) {
    this.component = component;
  }


  @Override
  public Object get() {
    return new FloatOffset(0.0F, 0.0F);
  }
}
