/*
 * A Runnable that registers the screen as the controller's listener and then posts refreshView to
 * the libGDX application thread; kind is stored as given.
 */
package app.handlers;

import app.actions.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.controllers.Controller;

/**
 * Sets a newly connected game controller up (kind 10): the navigator listens to it, and the view is
 * refreshed on the game's thread so that its focusables are collected for the controller.
 */
public final class ControllerSetup implements Runnable {
  public final GameScreen screen;
  public final Controller controller;
  public final int kind;

  public ControllerSetup(GameScreen screen, Controller controller, int kind) {
    this.screen = screen;
    this.controller = controller;
    this.kind = kind;
  }

  @Override
  public void run() {
    controller.addListener(screen);
    // Posted rather than called directly, so refreshView runs on the render thread after the
    // listener is already in place.
    Gdx.app.postRunnable(screen::refreshView);
  }
}
