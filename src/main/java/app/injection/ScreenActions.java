package app.injection;

import com.badlogic.gdx.pay.PurchaseManager;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import navigation.NavigationHost;
import app.events.Event;
import app.events.EventDispatcher;
import config.GameConfig;
import app.observable.Observable;
import platform.AppContext;
import app.tracking.Tracker;
import translation.Translator;
import chess.promo.Assets;
import app.stats.ProgressPopup;

/**
 * Holds the collaborators built by CompositeProvider index 0. RunAfterTask posts its StateEvent
 * through events.
 */
public final class ScreenActions {

	public final GameConfig config;
	public final AppContext appContext;
	public final Product product;
	public final Assets assets;
	public final ProgressPopup progressPopup;
	public final Translator translator;
	public final PurchaseManager purchaseManager;
	public final Tracker tracker;
	public final EventDispatcher<Event> events;
	/**
	 * The Observable is stored as given; the same object the caller passed is shared.
	 */
	public final Observable<NavigationHost> adRewards;
	/**
	 * The undo offer's view of the same collaborators: the texts, the host that shows its dialog,
	 * whether only the upgrade can be offered (no ads here: not a phone, or premium already) and
	 * whether premium is owned.
	 */
	public final GameConfig localizer;
	public final Provider<NavigationHost> dialogHost;
	public final Provider<Boolean> premiumOnly;
	public final Provider<Boolean> premiumOwned;
	public final Sharing sharing;

	public ScreenActions(GameConfig config,
						 AppContext appContext,
						 Executor executor,
						 Product product,
						 Assets assets,
						 ProgressPopup progressPopup,
						 Translator translator,
						 PurchaseManager purchaseManager,
						 Tracker tracker,
						 EventDispatcher<Event> events,
						 Observable<NavigationHost> adRewards) {
		this.config = config;
		this.appContext = appContext;
        this.product = product;
        this.assets = assets;
		this.progressPopup = progressPopup;
		this.translator = translator;
		this.purchaseManager = purchaseManager;
		this.tracker = tracker;
		this.events = events;
		this.adRewards = adRewards;
		this.localizer = config;
		this.dialogHost = adRewards::getValue;
		this.premiumOnly = () -> !assets.isEnabled();
		this.premiumOwned = translator::isPurchased;
		// Nothing in the program shares a game, so the offer falls back to the ad.
		this.sharing = () -> false;
	}

	/** Whether a game can be shared to earn the reward. */
	public interface Sharing {
		boolean canShare();
	}

    public enum ActionType {WATCH_AD, SHARE, BUY_PREMIUM}
}
