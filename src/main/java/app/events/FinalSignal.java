package app.events;

public final class FinalSignal implements Signal {
}
