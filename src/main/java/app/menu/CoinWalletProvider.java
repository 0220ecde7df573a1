/*
 * Builds a fresh CoinWallet on every get() by pulling one value from each of its thirteen stored
 * providers and passing them in the order CoinWallet's constructor expects. Because the wallet's
 * constructor subscribes to the signal bus, each get() also adds another subscription there.
 * Nothing is null-checked here, so a null provider fails only when get() calls it, and a null
 * value is passed straight into the wallet.
 */
package app.menu;

import javax.inject.Provider;
import java.util.concurrent.Executor;

import navigation.NavigationHost;
import app.actions.AutoPlayer;
import app.analytics.AnalyticsLogger;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.injection.Product;
import app.observable.Observable;
import chess.promo.Assets;
import app.stats.ProgressPopup;
import config.GameConfig;
import game.catalog.AppState;
import game.catalog.Database;
import storage.ItemStore;

/**
 * Raw Provider, so get() returns Object and callers cast it to CoinWallet.
 */
public final class CoinWalletProvider implements Provider {
    public final Provider<AppState> settingsProvider;
    /**
     * Its dispatcher is only used during CoinWallet construction to subscribe, and the wallet does
     * not keep it.
     */
    public final Provider<EventDispatcher<Signal>> signalsProvider;
    /**
     * Supplies the ProgressPopup that CoinWallet stores.
     */
    public final Provider<ProgressPopup> progressPopupProvider;
    public final Provider<ItemStore> soundProvider;
    public final Provider<EventDispatcher<Event>> eventBusProvider;
    public final Provider<Observable<NavigationHost>> screenLoaderProvider;
    public final Provider<GameConfig> configProvider;
    /**
     * Executor on which the built wallet runs its credit tasks.
     */
    public final Provider<Executor> executorProvider;
    public final Provider<Database> databaseProvider;
    public final Provider<Assets> assetsProvider;
    public final Provider<Observable<Product>> productListProvider;
    public final Provider<AnalyticsLogger> analyticsProvider;
    public final Provider<AutoPlayer> adsStateProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until get().
     */
    public CoinWalletProvider(
            Provider<AppState> settingsProvider,
            Provider<EventDispatcher<Signal>> signalsProvider,
            Provider<ProgressPopup> progressPopupProvider,
            Provider<ItemStore> soundProvider,
            Provider<EventDispatcher<Event>> eventBusProvider,
            Provider<Observable<NavigationHost>> screenLoaderProvider,
            Provider<GameConfig> configProvider,
            Provider<Executor> executorProvider,
            Provider<Database> databaseProvider,
            Provider<Assets> assetsProvider,
            Provider<Observable<Product>> productListProvider,
            Provider<AnalyticsLogger> analyticsProvider,
            Provider<AutoPlayer> adsStateProvider) {
        this.settingsProvider = settingsProvider;
        this.signalsProvider = signalsProvider;
        this.progressPopupProvider = progressPopupProvider;
        this.soundProvider = soundProvider;
        this.eventBusProvider = eventBusProvider;
        this.screenLoaderProvider = screenLoaderProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.databaseProvider = databaseProvider;
        this.assetsProvider = assetsProvider;
        this.productListProvider = productListProvider;
        this.analyticsProvider = analyticsProvider;
        this.adsStateProvider = adsStateProvider;
    }

    @Override
    public Object get() {
        // Argument order must match CoinWallet's parameter list: soundProvider fills the ItemStore
        // slot, analyticsProvider the AnalyticsLogger slot and adsStateProvider the AutoPlayer
        // slot. Providers are called left to right, so an exception in one leaves the later ones
        // uncalled.
        return new CoinWallet(
                settingsProvider.get(),
                signalsProvider.get(),
                progressPopupProvider.get(),
                soundProvider.get(),
                eventBusProvider.get(),
                screenLoaderProvider.get(),
                configProvider.get(),
                executorProvider.get(),
                databaseProvider.get(),
                assetsProvider.get(),
                productListProvider.get(),
                analyticsProvider.get(),
                adsStateProvider.get());
    }
}
