/*
 * Keeps play totals and per-difficulty win counts in memory and copies them to and from
 * IntPreferences. load overwrites every field from the stored ints, and save writes them back
 * under the same keys. Each per-difficulty key is a fixed prefix followed by the difficulty's
 * toString.
 */
package app.stats;

import com.rensalix.serializable.settings.AIDifficulty;

import java.util.HashMap;
import java.util.Map;

import prefs.IntPreferences;

public final class MinesStats {
    public long totalTime;
    public int numGames;
    public int numGamesWon;
    public final Map<AIDifficulty, Integer> gamesWonByDifficulty = new HashMap();

    /**
     * Seeding a zero for every AIDifficulty means save can unbox each entry even before the first
     * load.
     */
    public MinesStats() {
        for (AIDifficulty difficulty : AIDifficulty.values()) {
            this.gamesWonByDifficulty.put(difficulty, 0);
        }
    }

    public void load(IntPreferences settings) {
        this.totalTime = settings.getInt("MinesStatsTotalTime");
        this.numGames = settings.getInt("MinesStatsNumGames");
        this.numGamesWon = settings.getInt("MinesStatsNumGamesWon");
        for (AIDifficulty difficulty : AIDifficulty.values()) {
            this.gamesWonByDifficulty.put(difficulty, Integer.valueOf(settings.getInt("MinesStatsNumGamesWon_" + difficulty.toString())));
        }
    }

    public void save(IntPreferences settings) {
        // Only the low 32 bits of totalTime are stored, so a total above 2147483647 reads back
        // wrapped.
        settings.putInt("MinesStatsTotalTime", (int) this.totalTime);
        settings.putInt("MinesStatsNumGames", this.numGames);
        settings.putInt("MinesStatsNumGamesWon", this.numGamesWon);
        for (AIDifficulty difficulty : AIDifficulty.values()) {
            settings.putInt("MinesStatsNumGamesWon_" + difficulty.toString(), this.gamesWonByDifficulty.get(difficulty).intValue());
        }
    }
}
