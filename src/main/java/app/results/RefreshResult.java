package app.results;

/**
 * An online update for the match in play: the board is shown again.
 */
public final class RefreshResult {
}
