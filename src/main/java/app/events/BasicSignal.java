package app.events;

@SuppressWarnings({"WeakerAccess", "EmptyClass"})
public class BasicSignal implements Signal {
}
