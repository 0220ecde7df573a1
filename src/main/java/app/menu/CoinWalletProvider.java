package app.menu;

import java.util.concurrent.Executor;

import ads.AdRewardHandler;
import app.actions.AdsState;
import app.analytics.AnalyticsLogger;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.injection.Product;
import app.observable.Observable;
import chess.promo.Assets;
import chess.promo.Sprites;
import config.GameConfig;
import game.catalog.AppState;
import game.catalog.Database;
import storage.ItemStore;

/**
 * Resolves every provider on each get, so each call builds a separate CoinWallet with its own
 * signal subscription, a zero balance and no preferences.
 */
public final class CoinWalletProvider implements di.InstanceProvider {
    public final di.InstanceProvider<AppState> settingsProvider;
    public final di.InstanceProvider<EventDispatcher<Signal>> signalsProvider;
    /**
     * Supplies the Sprites that CoinWallet stores as clock.
     */
    public final di.InstanceProvider<Sprites> clockProvider;
    /**
     * Supplies the ItemStore in which CoinWallet records unlocked items.
     */
    public final di.InstanceProvider<ItemStore> soundProvider;
    public final di.InstanceProvider<EventDispatcher<Event>> eventBusProvider;
    public final di.InstanceProvider<Observable<AdRewardHandler>> screenLoaderProvider;
    public final di.InstanceProvider<GameConfig> configProvider;
    public final di.InstanceProvider<Executor> executorProvider;
    public final di.InstanceProvider<Database> databaseProvider;
    public final di.InstanceProvider<Assets> assetsProvider;
    public final di.InstanceProvider<Observable<Product>> productListProvider;
    public final di.InstanceProvider<AnalyticsLogger> analyticsProvider;
    public final di.InstanceProvider<AdsState> adsStateProvider;

    /**
     * Nothing is null-checked; a null provider only throws when get runs.
     */
    public CoinWalletProvider(
            di.InstanceProvider<AppState> settingsProvider,
            di.InstanceProvider<EventDispatcher<Signal>> signalsProvider,
            di.InstanceProvider<Sprites> clockProvider,
            di.InstanceProvider<ItemStore> soundProvider,
            di.InstanceProvider<EventDispatcher<Event>> eventBusProvider,
            di.InstanceProvider<Observable<AdRewardHandler>> screenLoaderProvider,
            di.InstanceProvider<GameConfig> configProvider,
            di.InstanceProvider<Executor> executorProvider,
            di.InstanceProvider<Database> databaseProvider,
            di.InstanceProvider<Assets> assetsProvider,
            di.InstanceProvider<Observable<Product>> productListProvider,
            di.InstanceProvider<AnalyticsLogger> analyticsProvider,
            di.InstanceProvider<AdsState> adsStateProvider) {
        this.settingsProvider = settingsProvider;
        this.signalsProvider = signalsProvider;
        this.clockProvider = clockProvider;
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
        // The order matches the CoinWallet constructor. Both EventDispatcher and both Observable
        // arguments differ in their type parameter, so swapping either pair fails to compile.
        return new CoinWallet(
                settingsProvider.get(),
                signalsProvider.get(),
                clockProvider.get(),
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
