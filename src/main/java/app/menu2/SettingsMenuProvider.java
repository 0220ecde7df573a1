package app.menu2;

/**
 * Built by SingletonProviderB; nothing reads a member of it yet.
 */
public class SettingsMenuProvider {
}
