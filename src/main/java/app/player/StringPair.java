/*
 * Immutable pair of strings; the constructor takes them as a game id and a player id.
 */
package app.player;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String gameId, String playerId) {
        this.first = gameId;
        this.second = playerId;
    }
}
