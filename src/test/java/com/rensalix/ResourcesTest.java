/*
 * Reads the app name string through the Robolectric application context and the R class of the
 * com.rensalix.antichess package, though the test sits in com.rensalix, and expects "Antichess".
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.rensalix.antichess.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void appNameIsReadThroughTheLinkedResources() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("Antichess", context.getString(R.string.app_name));
  }
}
