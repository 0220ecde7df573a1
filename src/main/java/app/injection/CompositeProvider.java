/*
 * Builds one of three large objects from eleven injected providers: ScreenActions for index 0,
 * MenuItemFactory for 1 and a GameSession for any other value. Each branch resolves its providers
 * in argument order and passes the results straight to the constructor. As a result, arg1 through
 * arg11 mean different things per index, and the providers given at construction must be in the
 * order that branch expects. Nothing is cached, so every get call resolves the providers again and
 * creates a new object.
 */
package app.injection;

import com.badlogic.gdx.pay.PurchaseManager;

import java.util.concurrent.Executor;

import app.actions.ActionOptions;
import ads.AdConfig;
import app.board.BoardGameController;
import app.boardgame.GameEventListener;
import app.boardgame.GameOverHandler;
import app.boardgame.GameSession;
import app.boardgame.GameStateHolder;
import app.boardgame.MoveSource;
import app.boardgame.PlayerFactory;
import app.boardgame.PlayerInfo;
import app.boardgame.SessionHolder;
import javax.inject.Provider;
import app.events.EventDispatcher;
import config.GameConfig;
import app.menu.FlagHolder;
import app.menu.MenuClick;
import app.menu.MenuItemFactory;
import app.menu.MenuItemProvider;
import app.observable.Observable;
import platform.AppContext;
import app.tracking.Tracker;
import translation.Translator;
import chess.promo.AdService;
import chess.promo.Assets;
import chess.promo.ListFactory;
import app.stats.ProgressPopup;

/**
 * Constructor injection switcher with many arguments.
 */
public final class CompositeProvider implements Provider {

	/**
	 * Chooses the branch in get; every value other than 0 and 1 falls to the game-session branch.
	 */
	public final int index;
	public final Provider arg1;
	public final Provider arg2;
	public final Provider arg3;
	public final Provider arg4;
	public final Provider arg5;
	public final Provider arg6;
	public final Provider arg7;
	public final Provider arg8;
	public final Provider arg9;
	public final Provider arg10;
	public final Provider arg11;

	/**
	 * The providers are stored unresolved; nothing is fetched until get runs.
	 */
	public CompositeProvider(Provider arg1, Provider arg2, Provider arg3, Provider arg4,
			Provider arg5, Provider arg6, Provider arg7, Provider arg8,
			Provider arg9, Provider arg10, Provider arg11, int index) {
		this.index = index;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
		this.arg4 = arg4;
		this.arg5 = arg5;
		this.arg6 = arg6;
		this.arg7 = arg7;
		this.arg8 = arg8;
		this.arg9 = arg9;
		this.arg10 = arg10;
		this.arg11 = arg11;
	}

	@Override
	public Object get() {
		switch (index) {
			case 0: {
				GameConfig config = (GameConfig) arg1.get();
				AppContext appContext = (AppContext) arg2.get();
				Executor executor = (Executor) arg3.get();
				Product product = (Product) arg4.get();
				Assets assets = (Assets) arg5.get();
				ProgressPopup progressPopup = (ProgressPopup) arg6.get();
				Translator translator = (Translator) arg7.get();
				PurchaseManager purchaseManager = (PurchaseManager) arg8.get();
				Tracker tracker = (Tracker) arg9.get();
				EventDispatcher events = (EventDispatcher) arg10.get();
				Observable adRewards = (Observable) arg11.get();
				// ScreenActions derives its dialog host, premium checks and sharing flag from
				// these same arguments.
				return new ScreenActions(config, appContext, executor, product, assets,
						progressPopup, translator, purchaseManager, tracker, events, adRewards);
			}
			case 1: {
				Executor executor = (Executor) arg1.get();
				FlagHolder flags = (FlagHolder) arg2.get();
				Observable filters = (Observable) arg3.get();
				EventDispatcher eventsDispatcher = (EventDispatcher) arg4.get();
				ActionOptions options = (ActionOptions) arg5.get();
				AdConfig adConfig = (AdConfig) arg6.get();
				ListFactory listPromoFactory = (ListFactory) arg7.get();
				AdService adService = (AdService) arg8.get();
				MenuItemProvider menuItemProvider = (MenuItemProvider) arg9.get();
				// arg9 and arg10 are both cast to MenuItemProvider but fill two separate
				// constructor slots.
				MenuItemProvider menuStore = (MenuItemProvider) arg10.get();
				MenuClick menuClick = (MenuClick) arg11.get();
				return new MenuItemFactory(executor, flags, filters, eventsDispatcher, options,
						adConfig, listPromoFactory, adService, menuItemProvider, menuStore, menuClick);
			}
			default: {
				BoardGameController controller = (BoardGameController) arg1.get();
				PlayerFactory players = (PlayerFactory) arg2.get();
				Observable clock = (Observable) arg3.get();
				GameEventListener listener = (GameEventListener) arg4.get();
				GameStateHolder gameStateHolder = (GameStateHolder) arg5.get();
				SessionHolder sessions = (SessionHolder) arg6.get();
				GameOverHandler gameOverHandler = (GameOverHandler) arg7.get();
				PlayerInfo currentPlayer = (PlayerInfo) arg8.get();
				MoveSource moveSource = (MoveSource) arg9.get();
				// Unlike the other ten, arg10 is passed as the provider itself rather than its
				// value, which leaves resolving it to the session.
				Provider sessionProvider = arg10;
				EventDispatcher dispatcher = (EventDispatcher) arg11.get();
				return new GameSession<>(controller, players, clock, listener,
						gameStateHolder, sessions, gameOverHandler, currentPlayer, moveSource, sessionProvider, dispatcher);
			}
		}
	}

}
