package ads;

/**
 * A banner that follows the activity's lifecycle.
 */
public interface BannerHost extends AdHandle {
}
