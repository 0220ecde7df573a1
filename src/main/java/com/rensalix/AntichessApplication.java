/*
 * Runs the game loop. create wires the game context, the board stage and the GameScreen navigator
 * together and hands touch, gesture and controller input to the navigator. render counts the
 * splash down, then clears the frame and draws the board stage and the navigator in that order;
 * resize and dispose pass through to both. The providers are read only in create, and screen and
 * boardStage stay null until it has run, so the other callbacks depend on create coming first.
 */
package com.rensalix;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.rensalix.serializable.tile.Dimension;

import javax.inject.Provider;

import app.actions.GameContext;
import app.actions.GameScreen;
import app.actions.ScreenTask;
import app.events.LoadResourcesSignal;
import app.events.StartSignal;
import app.events.EventDispatcher;
import app.events.Signal;
import app.events.StylesLoadedSignal;
import app.geometry.Margin;
import app.observable.Observable;
import navigation.NavigationHost;

/**
 * The game the launcher's fragment runs: it builds the GameContext and the navigator
 * (app.actions.GameScreen), gives the navigator the input, shows the splash for its time and then
 * the board, and draws the background stage and the navigator each frame. Once the game is built it
 * sends the start signal, on which the launcher checks its ads.
 */
public final class AntichessApplication extends ApplicationAdapter {

    /**
     * Typed loosely; create casts what it supplies to GameContext.
     */
    public final Provider<?> gameContexts;
    public final Provider<Margin> margins;
    public final Provider<EventDispatcher<Signal>> signals;
    public final Provider<Observable<NavigationHost>> navigator;

    public Stage boardStage;
    public GameScreen<?, ?, ?, ?> screen;
    /**
     * Seconds of splash left; render ends the splash on the frame this drops to 0 or below, and at
     * 0 nothing is counted.
     */
    public float splashLeft;

    public AntichessApplication(Provider<?> gameContexts, Provider<Margin> margins,
            Provider<EventDispatcher<Signal>> signals, Provider<Observable<NavigationHost>> navigator) {
        this.gameContexts = gameContexts;
        this.margins = margins;
        this.signals = signals;
        this.navigator = navigator;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void create() {
        // The resources load and the styles are built before anything that uses them is.
        signals.get().publishSticky(new LoadResourcesSignal());
        signals.get().publishSticky(new StylesLoadedSignal());
        GameContext context = (GameContext) gameContexts.get();
        context.clipboard.setValue(Gdx.app.getClipboard());
        boardStage = new Stage(new ScreenViewport());
        screen = new GameScreen(context, new ScreenViewport(), Dimension.of(8, 8), margins.get(), boardStage);
        // The screens, panels and choosers reach the navigator through this holder.
        navigator.get().setValue(screen);
        // Online matches the game services find are handed to the navigator.
        context.gameServices.listener = screen;
        // InputMultiplexer offers each event to the gesture detector first and passes it to the
        // screen only when the detector does not handle it.
        Gdx.input.setInputProcessor(new InputMultiplexer(new GestureDetector(screen), screen));
        Controllers.addListener(screen);
        // The board screen is the bottom of the stack; the splash shows over it for its time, then the
        // autosaved game (or a new one) is loaded, which returns to the board.
        screen.pushScreen(screen.boardScreen);
        if (screen.splashScreen != null) {
            splashLeft = context.splashConfig.duration;
            screen.pushScreen(screen.splashScreen);
        } else {
            // Without a splash, the load task is posted to run on the render thread at the next
            // frame, after create returns.
            Gdx.app.postRunnable(new ScreenTask(screen, 0));
        }
        signals.get().publishSticky(new StartSignal());
    }

    @Override
    public void resize(int width, int height) {
        // Both viewports take the new size with the camera recentred before the layout is
        // recomputed from them.
        boardStage.getViewport().update(width, height, true);
        screen.getViewport().update(width, height, true);
        screen.updateLayout();
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        if (splashLeft > 0) {
            splashLeft -= delta;
            if (splashLeft <= 0) {
                // Popping to the board and running the load task at once matches what create posts
                // when there is no splash; a 2-second splash at 60 frames per second ends after
                // about 120 frames.
                screen.popToScreen(screen.boardScreen);
                new ScreenTask(screen, 0).run();
            }
        }
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The background stage is drawn first, so the navigator's actors appear on top of it.
        boardStage.act(delta);
        boardStage.draw();
        screen.act(delta);
        screen.draw();
    }

    @Override
    public void dispose() {
        screen.dispose();
        boardStage.dispose();
    }
}
