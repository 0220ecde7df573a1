package ads;

/**
 * A banner as the launcher holds it (its lifecycle handler).
 */
public interface BannerHost extends AdHandle {
}
