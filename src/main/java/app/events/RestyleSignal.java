/*
 * Carries no data; receivers react to its type alone.
 */
package app.events;

public final class RestyleSignal implements Signal {
}
