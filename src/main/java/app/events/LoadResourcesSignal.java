/*
 * A Signal with no fields; its type alone carries the meaning.
 */
package app.events;

@SuppressWarnings({"WeakerAccess", "EmptyClass"})
public class LoadResourcesSignal implements Signal {
}
