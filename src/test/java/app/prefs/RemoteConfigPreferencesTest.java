/*
 * Checks that the remote config wrapper builds under Robolectric and that each read returns the
 * default passed in: true, false and 12.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import logging.LogConfig;
import logging.LogWriterFactory;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigPreferencesTest {
  @Test
  public void everyFlagReadsTheDefaultTheCodePasses() {
    RemoteConfigPreferences config = new RemoteConfigPreferences(new LogWriterFactory(new LogConfig()));
    assertNotNull(config.config);
    assertTrue(config.getBoolean("banner_ads_enabled", true));
    assertFalse(config.getBoolean("exit_ads_enabled", false));
    // A key with no value set still yields the default argument, here 12.
    assertEquals(12L, config.getLong("anything", 12L));
  }

}
