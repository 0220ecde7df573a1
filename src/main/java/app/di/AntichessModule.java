package app.di;

/**
 * Has no members. ControllerFactoryProvider and AntichessStateHolder each take an instance of it.
 */
public class AntichessModule {
}
