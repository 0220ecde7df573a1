package ads;

/**
 * The banner the launcher keeps for the activity's lifetime.
 */
public interface AdHandle {
}
