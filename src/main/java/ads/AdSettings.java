package ads;

import java.util.Calendar;

/**
 * Whether ads run: enabled, an optional date before which they stay off, and the default of the
 * banner switch.
 */
public final class AdSettings {

    public boolean enabled;
    public Calendar expiry;
    public Boolean banner;

    public AdSettings(boolean enabled, Calendar expiry, Boolean banner) {
        this.enabled = enabled;
        this.expiry = expiry;
        this.banner = banner;
    }
}
