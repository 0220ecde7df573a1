/*
 * An empty Signal type that receivers tell apart only by its class.
 */
package app.events;

@SuppressWarnings({"WeakerAccess", "EmptyClass"})
public class StylesLoadedSignal implements Signal {
}
