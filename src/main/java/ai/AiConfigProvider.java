package ai;

/**
 * The computer's level settings under the name the DI module gives them (see DifficultyConfig).
 */
public interface AiConfigProvider {
}
