/*
 * Holds the five providers an icon widget is built from, so a caller passes one object instead of
 * five, and each provider is read through its public field. checkNotNull lets a builder reject a
 * missing dependency, with its position in the message.
 */
package controls;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.widgets.WidgetFactory;

import com.badlogic.gdx.assets.AssetManager;

import javax.inject.Provider;

import logging.LogWriterFactory;

/**
 * The providers an icon widget is built from.
 */
public final class DependencyProvider {
  public final Provider<LogWriterFactory> loggerProvider;
  public final Provider<EventDispatcher<Signal>> eventBusProvider;
  public final Provider<AssetManager> assetManagerProvider;
  public final Provider<WidgetFactory> widgetFactoryProvider;
  public final Provider<EventDispatcher<Event>> stateBusProvider;

  /**
   * Stores the providers as given, without checking them for null and without calling get on any
   * of them.
   */
  public DependencyProvider(final Provider<LogWriterFactory> loggerProvider,
      final Provider<EventDispatcher<Signal>> eventBusProvider,
      final Provider<AssetManager> assetManagerProvider,
      final Provider<WidgetFactory> widgetFactoryProvider,
      final Provider<EventDispatcher<Event>> stateBusProvider) {
    this.loggerProvider = loggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.widgetFactoryProvider = widgetFactoryProvider;
    this.stateBusProvider = stateBusProvider;
  }

  /** Fails on a null dependency, naming its position. */
  public static <T> T checkNotNull(final T value, final int index) {
    // Returns the value unchanged when it is present, so it can wrap an argument inline; for
    // example, checkNotNull(null, 3) throws with a message naming dependency 3.
    if (value == null) {
      throw new NullPointerException("Dependency " + index + " of the icon widget is null");
    }
    return value;
  }
}
