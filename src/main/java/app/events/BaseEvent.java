package app.events;

/**
 * The root of everything the event buses carry: game and UI events ({@link Event}) and signals
 * ({@link Signal}).
 */
public interface BaseEvent {
}
