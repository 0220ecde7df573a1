package scores;

import pc.StarRules;

/**
 * The star rules under the name the board scene module gives them (ScoreView's fourteenth argument).
 */
public class Scoreboard extends StarRules {
}
