/*
 * A fieldless Signal, recognized by its class rather than by any content.
 */
package app.events;

@SuppressWarnings({"WeakerAccess", "EmptyClass"})
public class StartSignal implements Signal {
}
