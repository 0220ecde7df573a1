package app.menu2;

import java.util.concurrent.Executor;

import actions.ItemAction;
import ads.AdConfig;
import navigation.NavigationHost;
import app.events.Event;
import app.events.EventDispatcher;
import launch.OsItemAction;
import app.observable.Observable;
import app.actions.ActionOptions;
import platform.AppContext;
import chess.promo.AdService;
import chess.promo.AppEntry;
import chess.promo.ListFactory;
import rewards.RewardCallback;
import app.menu.FlagHolder;
import task.dispatch.StrictModeTask;

/**
 * Builds menu items whose actions capture this factory and its dependencies.
 */
public final class MenuItemFactory {
    public final Executor executor;
    public final FlagHolder menuProvider;
    public final Observable<NavigationHost> listenerProvider;
    public final EventDispatcher<Event> settingsRef;
    public final ActionOptions stateRef;
    public final AdConfig statsRef;
    public final ListFactory actionRef;
    public final AdService themeRef;
    public final MenuItemProvider providerRef;
    public final MenuItemProvider defaultProvider;
    public final MenuClick clickHandler;

    public MenuItemFactory(Executor executor, FlagHolder menuProvider, Observable<NavigationHost> listenerProvider, EventDispatcher<Event> settingsRef, ActionOptions stateRef, AdConfig statsRef, ListFactory actionRef, AdService themeRef, MenuItemProvider providerRef, MenuItemProvider defaultProvider, MenuClick clickHandler) {
        this.executor = executor;
        this.menuProvider = menuProvider;
        this.listenerProvider = listenerProvider;
        this.settingsRef = settingsRef;
        this.stateRef = stateRef;
        this.statsRef = statsRef;
        this.actionRef = actionRef;
        this.themeRef = themeRef;
        this.providerRef = providerRef;
        this.defaultProvider = defaultProvider;
        this.clickHandler = clickHandler;
    }

    /**
     * A null key gives an item with no shortcut. The action is an ItemAction wrapped in a
     * StrictModeTask bound to the settings dispatcher.
     */
    public final MenuItem createItem(String label, Character key, RewardCallback<NavigationHost> callback) {
        EventDispatcher<Event> provider = this.settingsRef;
        return MenuItem.createWithKey(label, key, new StrictModeTask(provider, new ItemAction(this, callback, 6), 5));
    }

    /**
     * OSX entries get a "Mac" prefix and every other context gets "iPhone". These items never
     * carry a key binding.
     */
    public final MenuItem createOsItem(AppContext os, AppEntry app) {
        return MenuItem.create((os == AppContext.OSX ? "Mac" : "iPhone") + ": " + app.name, null, new OsItemAction(this, app, os, 2));
    }
}
