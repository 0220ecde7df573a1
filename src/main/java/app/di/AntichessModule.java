package app.di;

/**
 * Has no members. PlayerFactoryProvider and AntichessStateHolder each take an instance of it.
 */
public class AntichessModule {
}
