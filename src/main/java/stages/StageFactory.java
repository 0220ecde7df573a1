package stages;

import tc.SideNamer;

/**
 * The side namer under the name the board scene module gives it (ScoreView's second argument).
 */
public interface StageFactory extends SideNamer {
}
