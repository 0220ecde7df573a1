// Stand-in for libGDX's com.badlogic.gdx.backends.android.AndroidApplicationConfiguration (the
// Android back-end is served only as an AAR): the settings object that initializeForView takes. The
// code sets none, and the headless stand-in has nothing to set.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
