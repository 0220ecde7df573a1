package ads;

/**
 * A banner as the ads-check task holds it.
 */
public interface AdHandle {
}
