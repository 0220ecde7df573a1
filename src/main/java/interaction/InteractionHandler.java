package interaction;

/**
 * What the board's input needs from a game, under the name the DI module gives it (see
 * InteractionProvider).
 */
public interface InteractionHandler {
}
