/*
 * Plain holder of ad switches; a new instance has ads enabled, the banner on and no expiry.
 */
package ads;

import java.util.Calendar;

/**
 * Whether ads run: enabled, with the banner or not, and off until expiry when one is set.
 */
public class AdSettings {
  public boolean enabled = true;
  public Boolean banner = Boolean.TRUE;
  public Calendar expiry;
}
