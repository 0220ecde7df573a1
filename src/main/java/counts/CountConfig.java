package counts;

/**
 * The settings a Count is provided from.
 */
public class CountConfig {
}
