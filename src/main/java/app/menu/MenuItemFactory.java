/*
 * Creates menu items whose actions receive this factory, so the executor, host, dispatcher, ad and
 * app-list services and providers stored here go along with each action. createItem wraps an
 * ItemAction holding the caller's callback inside a StrictModeTask tied to the dispatcher, with an
 * optional shortcut key. createOsItem builds an item with no shortcut that runs an OsItemAction
 * for one app entry and platform context.
 */
package app.menu;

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
import app.callback.Callback;
import task.dispatch.StrictModeTask;

public final class MenuItemFactory {
    public final Executor executor;
    public final FlagHolder menuProvider;
    public final Observable<NavigationHost> host;
    public final EventDispatcher<Event> dispatcher;
    public final ActionOptions stateRef;
    public final AdConfig adConfig;
    public final ListFactory appListFactory;
    public final AdService adService;
    public final MenuItemProvider providerRef;
    public final MenuItemProvider defaultProvider;
    public final MenuClick clickHandler;

    public MenuItemFactory(Executor executor, FlagHolder menuProvider, Observable<NavigationHost> host, EventDispatcher<Event> dispatcher, ActionOptions stateRef, AdConfig adConfig, ListFactory appListFactory, AdService adService, MenuItemProvider providerRef, MenuItemProvider defaultProvider, MenuClick clickHandler) {
        this.executor = executor;
        this.menuProvider = menuProvider;
        this.host = host;
        this.dispatcher = dispatcher;
        this.stateRef = stateRef;
        this.adConfig = adConfig;
        this.appListFactory = appListFactory;
        this.adService = adService;
        this.providerRef = providerRef;
        this.defaultProvider = defaultProvider;
        this.clickHandler = clickHandler;
    }

    public final MenuItem createItem(String label, Character key, Callback<NavigationHost> callback) {
        return MenuItem.createWithKey(label, key, new StrictModeTask(dispatcher, new ItemAction(this, callback, 6), 5));
    }

    public final MenuItem createOsItem(AppContext os, AppEntry app) {
        // The label is one of two fixed prefixes, chosen by whether os is AppContext.OSX, then a
        // colon, a space and app.name. Any context other than OSX gets the second prefix.
        return MenuItem.create((os == AppContext.OSX ? "Mac" : "iPhone") + ": " + app.name, null, new OsItemAction(this, app, os, 2));
    }
}
