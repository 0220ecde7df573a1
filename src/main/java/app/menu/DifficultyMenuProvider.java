/*
 * Builds one menu item per difficulty in settingsStore, in iteration order. Each item's label
 * comes from the configurator's description, and its action is a StrictModeTask wrapping an
 * AdsDispatchTask. That AdsDispatchTask receives this provider and the difficulty, so the
 * executor, host and boardSettings stored here are reachable through it.
 */
package app.menu;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import navigation.NavigationHost;
import ai.DifficultyLevels;
import app.events.Event;
import app.events.EventDispatcher;
import app.observable.Observable;
import task.dispatch.AdsDispatchTask;
import task.dispatch.StrictModeTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class DifficultyMenuProvider implements MenuItemProvider {
    public final Executor executor;
    public final EventDispatcher<Event> dispatcher;
    public final AIDifficultyRenderingConfigurator difficultyConfigurator;
    public final Observable<NavigationHost> host;
    public final DifficultyLevels settingsStore;
    public final TwoPlayerBoardGameSettings boardSettings;

    public DifficultyMenuProvider(Executor executor, EventDispatcher<Event> dispatcher, AIDifficultyRenderingConfigurator difficultyConfigurator, Observable<NavigationHost> host, DifficultyLevels settingsStore, TwoPlayerBoardGameSettings boardSettings) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.difficultyConfigurator = difficultyConfigurator;
        this.host = host;
        this.settingsStore = settingsStore;
        this.boardSettings = boardSettings;
    }

    @Override
    public List<MenuItem> getItems() {
        List<MenuItem> items = new ArrayList<>();
        // A new list is built on every call, so a changed difficulties collection appears the next
        // time items are requested. An empty collection gives an empty menu.
        for (AIDifficulty difficulty : settingsStore.difficulties) {
            String description = "New Game - " + difficultyConfigurator.getDescription(difficulty);
            // Passing null as the key means these items have no keyboard shortcut.
            items.add(MenuItem.createWithKey(description, null, new StrictModeTask(dispatcher, new AdsDispatchTask(this, difficulty, 4), 5)));
        }
        return items;
    }
}
