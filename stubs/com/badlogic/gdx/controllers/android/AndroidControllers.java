// Stand-in for gdx-controllers' Android back-end (com.badlogic.gdx.controllers.android.AndroidControllers,
// served only as an AAR), which libGDX's Controllers loads by name on Android: a device with no game
// controller attached. It keeps the listeners the game adds and reports no controllers.
package com.badlogic.gdx.controllers.android;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.ControllerManager;
import com.badlogic.gdx.utils.Array;

public class AndroidControllers implements ControllerManager {
  private final Array<Controller> controllers = new Array<>();
  private final Array<ControllerListener> listeners = new Array<>();

  @Override
  public Array<Controller> getControllers() {
    // Always empty in this stub, unlike the real back-end, which lists the game controllers
    // Android reports as attached.
    return controllers;
  }

  @Override
  public Controller getCurrentController() {
    return null;
  }

  @Override
  public void addListener(ControllerListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(ControllerListener listener) {
    listeners.removeValue(listener, true);
  }

  @Override
  public Array<ControllerListener> getListeners() {
    return listeners;
  }

  @Override
  public void clearListeners() {
    listeners.clear();
  }
}
