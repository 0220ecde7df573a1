/*
 * Provider whose object depends on `kind`, with `source` meaning something different for each
 * kind. Kind 0 wraps an Activity from another Provider in a NotificationHelper, and kind 1 wraps a
 * Game from another Provider in a GameAdapter. Any other kind returns the activity held by an
 * ActivityModule.
 */
package launcher;

import javax.inject.Provider;
import android.app.Activity;

import engine.Game;
import engine.GameAdapter;

import app.injection.ActivityModule;

import java.util.Objects;

public final class ProviderFactory implements Provider {
  public final Object source;
  
  public final int kind;
  
  @Override
  public Object get() {
    switch (this.kind) {
      case 0: {
        // A new NotificationHelper is built on every get call.
        Activity activity = (Activity) ((Provider) this.source).get();
        return new NotificationHelper(activity);
      }
      case 1: {
        Game game = (Game) ((Provider) this.source).get();
        return new GameAdapter<>(game);
      }
      default: {
        Activity activity = ((ActivityModule) this.source).activity;
        // Throws NullPointerException with this message when the module has no activity.
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
      }
    } 
  }
  
  public ProviderFactory(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }
}
