package app.injection;

/**
 * The application module: dispatchers, skin, asset manager, themes, menu keys.
 */
public interface AppModule {
}
