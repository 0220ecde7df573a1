/*
 * Builds a one-line description of the current game: a difficulty text or "2 Players" chosen by
 * play mode and settings type, followed by the board's own description in parentheses. In
 * one-player mode the difficulty's star text is used; in two-player mode the configurator decides
 * how a one-player setting's difficulty is shown.
 */
package app.boardgame;

import app.game.CellSelector;
import app.tokens.TokenStore;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.DefaultAIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.tile.Coordinate;
import launcher.PlayMode;

public class GameDescriptionProvider<COORD extends Coordinate> implements DescriptionProvider {
    public final TokenStore tokens;
    public final GameStateHolder gameState;
    public final CellSelector<COORD> boardView;
    public final PlayMode playMode;
    public final AIDifficultyRenderingConfigurator configurator;

    public GameDescriptionProvider(TokenStore tokens, GameStateHolder gameState, CellSelector<COORD> boardView, PlayMode playMode, AIDifficultyRenderingConfigurator configurator) {
        this.tokens = tokens;
        this.gameState = gameState;
        this.boardView = boardView;
        this.playMode = playMode;
        this.configurator = configurator;
    }

    @Override
    public String getDescription() {
        // getState throws NullPointerException when no game is set up, so a description can only
        // be built for an active game.
        GameState state = gameState.getState();
        StringBuilder sb = new StringBuilder();
        // One-player mode always uses the star text and never consults the configurator.
        if (playMode == PlayMode.ONE_PLAYER) {
            AIDifficulty difficulty = state.settings.getDifficulty();
            String starDescription = difficulty.getStarDescription();
            sb.append(starDescription);
        } else if (playMode == PlayMode.TWO_PLAYER) {
            if (state.settings.getType() == GameSettingsType.ONE_PLAYER) {
                AIDifficulty difficulty = state.settings.getDifficulty();
                // A default configurator falls back to the star text; any other configurator
                // renders the difficulty its own way.
                String description = configurator instanceof DefaultAIDifficultyRenderingConfigurator ?
                        difficulty.getStarDescription() :
                        configurator.getDescription(difficulty);

                sb.append(description);
            } else if (state.settings.getType() == GameSettingsType.TWO_PLAYER) {
                sb.append("2 Players");
            }
        }

        // The board part is always appended, so with another play mode or settings type the text
        // begins with " ("; two-player settings and a board described as 8x8 give "2 Players
        // (8x8)".
        sb.append(" (");
        sb.append(boardView.describe());
        sb.append(")");

        return sb.toString();
    }
}
