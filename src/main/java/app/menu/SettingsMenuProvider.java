package app.menu;

/**
 * Built by SingletonProviderB; nothing reads a member of it yet.
 */
public class SettingsMenuProvider {
}
