/*
 * Keeps the player's coin balance and unlocked items, and offers ways to earn more coins. A
 * purchase deducts from the balance, records the item in the ItemStore under a "citem_" key,
 * persists the balance under "coin_balance" and dispatches a CoinBalanceChangedEvent. Credits take
 * the same path through CoinCreditTask on the executor. Prompts are ActionMenus shown on the
 * current NavigationHost. preferences must be set before any balance change, since both paths
 * write to it.
 */
package app.menu;

import com.badlogic.gdx.Preferences;

import java.util.concurrent.Executor;

import navigation.NavigationHost;
import app.actions.AutoPlayer;
import app.analytics.AnalyticsLogger;
import app.events.CoinBalanceChangedEvent;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.PredicatedRunnable;
import app.events.Signal;
import app.injection.Product;
import app.observable.Observable;
import app.util.TextFormat;
import app.widgets.ActionMenu;
import chess.promo.Assets;
import app.stats.ProgressPopup;
import config.GameConfig;
import game.catalog.AppState;
import game.catalog.Database;
import launcher.DispatchTask;
import filters.EventFilters;
import storage.ItemStore;
import watch.WatchAdAction;

public class CoinWallet implements SessionCallbacks {
    
    public final AppState settings;
    public final ItemStore sound;
    public final EventDispatcher<Event> eventBus;
    public final GameConfig config;
    public final AnalyticsLogger gameState;
    public final Executor executor;
    public final Observable<NavigationHost> screenLoader;
    public final AutoPlayer adsState;
    public final ProgressPopup progressPopup;
    public final Database database;
    public final Assets assets;
    public final Observable<Product> pl;
    
    /**
     * In-memory balance, lowered by tryPurchase on the caller's thread and raised by
     * CoinCreditTask wherever the executor runs it.
     */
    public int balance;
    public Preferences preferences;
    
    public CoinWallet(AppState settings, EventDispatcher<Signal> signalBus, 
            ProgressPopup progressPopup, ItemStore sound,
            EventDispatcher<Event> eventBus, Observable<NavigationHost> screenLoader,
            GameConfig config, Executor executor, Database database,
            Assets assets, Observable<Product> pl, AnalyticsLogger gameState, 
            AutoPlayer adsState) {
        this.settings = settings;
        this.progressPopup = progressPopup;
        this.sound = sound;
        this.eventBus = eventBus;
        this.screenLoader = screenLoader;
        this.config = config;
        this.executor = executor;
        this.database = database;
        this.assets = assets;
        this.pl = pl;
        this.gameState = gameState;
        this.adsState = adsState;
        // Subscribes once per wallet: a WidgetDispatchTask bound to this wallet runs for signals
        // that pass EventFilters.START_SIGNAL.
        signalBus.subscribe(new PredicatedRunnable(
            EventFilters.START_SIGNAL,
            new task.dispatch.WidgetDispatchTask(this, 7)));
    }

    @Override
    public int getScore() {
        return balance;
    }

    @Override
    public void reset() {
        // The message embeds the current balance; for example, a balance of 250 gives "Your
        // current game coin balance is 250."
        showPrompt(
                new StringBuilder().append("Your current game coin balance is ").append(balance)
                        .append('.').toString());
    }

    @Override
    public boolean isUnlocked(String itemType) {
        // An item counts as unlocked when the store holds "citem_" plus its type; for example,
        // type "board" is looked up as "citem_board".
        return sound.hasItem("citem_" + itemType);
    }

    @Override
    public void save() {
        showPrompt(
                "Sorry, you do not have enough game coins\nfor this purchase!\n");
    }

    @Override
    public void load() {
        // Credits 1000 coins asynchronously; the balance changes only once the executor runs the
        // task.
        addCoinsAsync(1000);
    }

    @Override
    public boolean tryPurchase(String itemType, int cost) {
        try {
            // An owned item reports success without charging again.
            if (isUnlocked(itemType)) {
                return true;
            }
            // A cost equal to the balance succeeds and leaves zero (balance 30, cost 30), while
            // balance 20 with cost 30 is refused with nothing changed.
            if (balance < cost) {
                return false;
            }

            // Deducts before persisting; for example, balance 50 and cost 30 dispatch an event
            // with old 50 and new 20.
            int old = balance;
            balance -= cost;
            sound.addItem("citem_" + itemType);
            preferences.putInteger("coin_balance", balance);
            preferences.flush();
            eventBus.dispatch(new CoinBalanceChangedEvent(old, balance));
            return true;
        } catch (RuntimeException ignored) {
            return false;
        }
    }

    public final void addCoinsAsync(int coins) {
        executor.execute(new CoinCreditTask(this, coins));
    }

    public final void showPrompt(String base) {
        ActionMenu menu = new ActionMenu(
                "",
                app.util.StringConcat.concat(
                        base,
                        "\nWould you like to share the game\nor watch an ad\nto earn free game coins?"));
        menu.items.add(new ActionMenu.ActionItem(
                config.getString("board_common", "Maybe later"),
                new DispatchTask(this, 11)));
        menu.items.add(new ActionMenu.ActionItem(
                TextFormat.withCost(
                        new StringBuilder()
                                .append(config.getString("board_common", "Share"))
                                .append(" +("),
                        5, ")"),
                new EarnCoinShareClick(this, 5)));
        // The 20-coin ad reward is offered only while adsState reports inactive; the dismiss item
        // and the 5-coin share item are always added.
        if(!adsState.isActive()) {
            menu.items.add(new ActionMenu.ActionItem(
                    TextFormat.withCost(
                            new StringBuilder()
                                    .append(config.getString("board_common", "Watch Ad"))
                                    .append(" +("),
                            20, ")"),
                    new WatchAdAction(this, 20, 1)));
        }
        // Requires screenLoader to hold a NavigationHost at this point.
        screenLoader.getValue().showMenu(menu);
    }
}
