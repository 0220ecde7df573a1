package app.events;

@SuppressWarnings({"WeakerAccess", "EmptyClass"})
public class DefaultSignal implements Signal {
}
