package app.events;

@SuppressWarnings({"WeakerAccess", "EmptyClass"})
public class SimpleSignal implements Signal {
}
