/*
 * Gathers the game screen's collaborators into one immutable holder. The constructor takes every
 * dependency as an argument and stores it unchanged in a public final field, with no null checks,
 * defaults or derived values. The type parameters TYPE, COORD, DIM and MOVE tie the piece,
 * coordinate, dimension and move types together, so the board, session, undo, redo, loading and
 * highlighting parts all agree on one game's types. Small task classes in this package reach
 * everything through screen.gameContext, for example the exit action, the event bus, the executor
 * and the coordinate selector. All state lives in the referenced objects; this class adds none of
 * its own.
 */
package app.actions;

import actions.FenText;
import app.ads.InterstitialAds;
import app.analytics.AnalyticsLogger;
import scores.WinPoints;
import app.board.BoardScene;
import app.board.SceneFactory;
import app.boardgame.GameOverHandler;
import app.boardgame.GamePresenter;
import app.boardgame.GameSessionContext;
import app.boardgame.GameStateHolder;
import app.boardgame.RedoController;
import app.boardgame.SessionHolder;
import app.prompt.DialogManager;
import app.events.Event;
import app.input.BoardController;
import app.session.SessionState;
import app.session.UndoController;
import javax.inject.Provider;
import app.session.GameLoader;
import app.session.TurnState;
import app.board.BoardSceneHost;
import app.sound.SoundSettings;
import app.online.GameServices;
import config.BoardView;
import app.menu.SplashConfig;
import app.review.ReviewScreenFactory;
import app.events.EventDispatcher;
import app.events.Signal;
import geometry.Dimensions;
import app.scores.ScoreStore;
import app.injection.ExitAction;
import app.injection.ScreenActions;
import app.layout.BoardLayout;
import app.layout.LayoutConfig;
import app.layout.UiLayout;
import logging.LogWriterFactory;
import app.menu.Achievements;
import app.menu.AiGameSetupFactory;
import app.menu.BoardChooserFactory;
import app.menu.BoardScreenFactory;
import app.menu.ChooserScreenProviders;
import app.menu.GameScreenProviders;
import app.menu.ItemViewFactory;
import app.menu.LoggerAssetFactory;
import app.menu.MenuScreenFactory;
import app.menu.PageDependencies;
import app.menu.PlayScreenFactory;
import app.menu.ProfilePageFactory;
import app.menu.SaveLoadMenuFactory;
import app.menu.ScreenDependencies;
import app.menu.ScreenFactory;
import app.menu.BackgroundChooserFactory;
import app.menu.StoreDependencies;
import app.menu.ThemeChooserProviders;
import app.menu.ThemeManager;
import app.menu.UiProviders;
import app.observable.Observable;
import app.game.GameOptions;
import pieces.Piece;
import platform.AppContext;
import selection.BoardProvider;
import app.render.HighlightRenderer;
import app.selection.CoordinateSelector;
import app.selection.SelectionListener;
import app.settings.UserSettings;
import game.catalog.Database;
import config.GameConfig;
import launcher.PlayMode;
import translation.Translator;

import chess.promo.Assets;
import chess.promo.InstallPrompt;
import chess.promo.PromoTracker;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.Clipboard;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.Set;
import java.util.concurrent.Executor;

import timer.Scheduler;

/**
 * DIM is bounded by DimensionType<COORD>, so a dimension type only fits the coordinate type it was
 * declared for. Every generic field below must be built for the same four type arguments.
 */
public class GameContext<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
	public final GameStateHolder gameHolder;
	public final PlayMode playMode;
	public final BoardLayout.Config boardRenderConfig;
	public final UiLayout uiLayout;
	public final Observable<Clipboard> clipboard;
	/**
	 * ScreenLaunch's default branch hands ScreenAction index 3, an undo, to this executor instead
	 * of calling undoMove directly. When that undo runs therefore depends on the executor supplied
	 * here.
	 */
	public final Executor executor;
	public final AnalyticsLogger analyticsLogger;
	public final BoardScene.BoardSceneFactory<TYPE, COORD, DIM> boardSceneFactory;
	/**
	 * SwipeHandler, TileConsumer and TileSelectHandler all forward touches here: swipes through
	 * moveSelection, presses and releases through onTouchDown and onTouchUp, and taps through
	 * onTap.
	 */
	public final CoordinateSelector<COORD> coordSelector;
	public final Observable<BoardScene<TYPE, COORD, DIM>> boardSceneHolder;
	public final LayoutConfig layoutConfig;
	public final Observable<GameOptions> optionsProvider;
	public final BoardController<COORD> boardController;
	/**
	 * The undo and redo controllers share all four type arguments with the session holder, session
	 * state and game loader, so they can only be wired to a session of the same game types.
	 */
	public final UndoController<TYPE, COORD, DIM, MOVE> undoController;
	public final RedoController<TYPE, COORD, DIM, MOVE> redoController;
	public final SessionHolder<TYPE, COORD, DIM, MOVE> sessionHolder;
	public final GameSessionContext<TYPE, COORD, DIM, MOVE> gameSessionContext;
	public final SessionState<TYPE, COORD, DIM, MOVE> sessionState;
	public final GameOverHandler<TYPE, COORD, DIM, MOVE> gameOverHandler;
	public final BoardProvider<TYPE, COORD, DIM> boardProvider;
	public final ThemeManager themeManager;
	public final SceneFactory sceneHostFactory;
	/**
	 * ScreenLaunch index 0 dispatches GameEvent(10) on this bus.
	 */
	public final EventDispatcher<Event> eventBus;
	/**
	 * signalBus and touchEvents have the same type, EventDispatcher<Signal>, as do other pairs:
	 * undoUnlimited and undoOfferDisabled, focusNavigation and boardInput, and randomSource and
	 * boardLock. The compiler cannot catch two such constructor arguments being swapped, so
	 * callers must match them by position with care.
	 */
	public final EventDispatcher<Signal> signalBus;
	/**
	 * ScreenPrompt reads the VIBRATION preference through this object's prefs and treats a failed
	 * read as vibration off.
	 */
	public final UserSettings userSettings;
	public final PlayScreenFactory playScreenFactory;
	public final GameScreenProviders gameScreenProviders;
	public final LoggerAssetFactory splashPageFactory;
	public final ScreenDependencies screenDependencies;
	public final StoreDependencies storeDependencies;
	public final UiProviders uiProviders;
	/**
	 * A javax.inject.Provider, so each get() asks again at use time rather than returning a value
	 * fixed when this context was built.
	 */
	public final Provider<TwoPlayerBoardGameSettings> currentSettings;
	public final AiGameSetupFactory aiGameSetupFactory;
	public final ItemViewFactory settingsScreenFactory;
	public final Progress progress;
	public final ChooserScreenProviders chooserScreenProviders;
	public final SaveLoadMenuFactory saveLoadMenuFactory;
	public final ScoreStore scoreStore;
	public final Achievements achievements;
	public final Scheduler scheduler;
	public final LogWriterFactory loggerFactory;
	public final AssetManager assets;
	public final AutoPlayer autoPlayer;
	/**
	 * A single settings value captured at construction, unlike currentSettings, which is asked
	 * again on each get().
	 */
	public final TwoPlayerBoardGameSettings defaultSettings;
	/**
	 * ScreenAction index 2 and ScreenPrompt's non-instant branch both end the app through this
	 * action.
	 */
	public final ExitAction exitAction;
	public final Observable<Dimensions> mainGroupSize;
	public final ActionOptions actionOptions;
	public final WinPoints winPoints;
	public final HighlightRenderer<COORD, DIM> highlightRenderer;
	/**
	 * The set reference is stored as given, with no copy, so this field shares the caller's set
	 * and sees any later change to it.
	 */
	public final Set<SelectionListener> keyHandlers;
	public final MenuScreenFactory menuScreenFactory;
	public final ScreenFactory screenFactory;
	public final PageDependencies pageDependencies;
	public final ThemeChooserProviders themeChooserScreenFactory;
	public final BoardChooserFactory boardChooserFactory;
	public final BoardScreenFactory boardScreenFactory;
	public final BackgroundChooserFactory soundSetChooserFactory;
	public final ProfilePageFactory profilePageFactory;
	/**
	 * ScreenPrompt shows its install-or-exit menu through this manager, passing the screen along
	 * with the menu.
	 */
	public final DialogManager dialogManager;
	/**
	 * ScreenPrompt compares this with AppContext.GOOGLE_INSTANT using == to choose between showing
	 * the install menu and exiting directly.
	 */
	public final AppContext distribution;
	/**
	 * Looked up with the "board_common" key and an English text, for example
	 * getString("board_common", "Yes") in ScreenPrompt.
	 */
	public final GameConfig translations;
	/**
	 * ScreenTask's non-zero indexes call launch() here, and that task is also the Yes choice in
	 * ScreenPrompt's menu.
	 */
	public final InstallPrompt installPrompt;
	public final PromoTracker promoTracker;
	public final InterstitialAds interstitialAds;
	public final ScreenActions screenActions;
	public final Translator bannerAds;
	public final Assets randomSource;
	public final Database purchaseTracker;
	public final GameLoader<TYPE, COORD, DIM, MOVE> gameLoader;
	public final TurnState<TYPE, COORD, DIM, MOVE> turnState;
	public final Observable<BoardSceneHost> sceneHost;
	public final SoundSettings soundSettings;
	public final GameServices gameServices;
	/**
	 * The Boolean providers gameOver, undoUnlimited and undoOfferDisabled are asked again on each
	 * get() rather than fixed here, so readers should call get() at the moment they need the
	 * answer.
	 */
	public final Provider<Boolean> gameOver;
	public final Provider<DIM> dimensionProvider;
	public final Provider<BoardView<TYPE, COORD, DIM>> boardStateProvider;
	public final TutorialConfig tutorialConfig;
	public final SplashConfig splashConfig;
	public final OnceFlags onceFlags;
	public final Provider<Boolean> undoUnlimited;
	public final Provider<Boolean> undoOfferDisabled;
	public final EventDispatcher<Signal> touchEvents;
	public final FeatureSwitch focusNavigation;
	public final Assets boardLock;
	public final FeatureSwitch boardInput;
	public final BackgroundTasks backgroundTasks;
	public final GamePresenter.GameFlags reviewFeature;
	public final ReviewScreenFactory reviewScreenFactory;
	public final FenText notationMode;

	/**
	 * The parameter order differs from the field order, with clipboard last. Because every field
	 * is final, Java requires each to be assigned exactly once in this constructor, so a new field
	 * needs both a parameter and an assignment here.
	 */
	public GameContext(AnalyticsLogger analyticsLogger, BoardScene.BoardSceneFactory<TYPE, COORD, DIM> boardSceneFactory,
			CoordinateSelector<COORD> coordSelector, Observable<BoardScene<TYPE, COORD, DIM>> boardSceneHolder,
			Observable<GestureDetector> gestureDetector, Observable<GameOptions> optionsProvider,
			BoardController<COORD> boardController, UndoController<TYPE, COORD, DIM, MOVE> undoController,
			RedoController<TYPE, COORD, DIM, MOVE> redoController, GameStateHolder gameHolder,
			SessionHolder<TYPE, COORD, DIM, MOVE> sessionHolder, GameSessionContext<TYPE, COORD, DIM, MOVE> gameSessionContext,
			SessionState<TYPE, COORD, DIM, MOVE> sessionState, GameOverHandler<TYPE, COORD, DIM, MOVE> gameOverHandler,
			BoardProvider<TYPE, COORD, DIM> boardProvider, SceneFactory sceneHostFactory, EventDispatcher<Event> eventBus,
			EventDispatcher<Signal> signalBus, UserSettings userSettings, PlayScreenFactory playScreenFactory,
			LoggerAssetFactory splashPageFactory, ScreenDependencies screenDependencies, StoreDependencies storeDependencies,
			UiProviders uiProviders, Provider<TwoPlayerBoardGameSettings> currentSettings, AiGameSetupFactory aiGameSetupFactory,
			ItemViewFactory settingsScreenFactory, Progress progress, ChooserScreenProviders chooserScreenProviders,
			SaveLoadMenuFactory saveLoadMenuFactory, ScoreStore scoreStore, Scheduler scheduler, Achievements achievements,
			LogWriterFactory loggerFactory, AssetManager assets, AutoPlayer autoPlayer,
			TwoPlayerBoardGameSettings defaultSettings, ExitAction exitAction, Observable<Dimensions> mainGroupSize,
			ActionOptions actionOptions, WinPoints winPoints, HighlightRenderer<COORD, DIM> highlightRenderer,
			Set<SelectionListener> keyHandlers, MenuScreenFactory menuScreenFactory, ScreenFactory screenFactory,
			PageDependencies pageDependencies, ThemeChooserProviders themeChooserScreenFactory,
			BoardChooserFactory boardChooserFactory, BoardScreenFactory boardScreenFactory, BackgroundChooserFactory soundSetChooserFactory,
			PlayMode playMode, GameScreenProviders gameScreenProviders, ProfilePageFactory profilePageFactory,
			BoardLayout.Config boardRenderConfig, LayoutConfig layoutConfig, ThemeManager themeManager,
			DialogManager dialogManager, AppContext distribution, GameConfig translations, InstallPrompt installPrompt,
			PromoTracker promoTracker, InterstitialAds interstitialAds, ScreenActions screenActions, Executor executor,
			Translator bannerAds, Assets randomSource, Database purchaseTracker, UiLayout uiLayout,
			GameLoader<TYPE, COORD, DIM, MOVE> gameLoader, TurnState<TYPE, COORD, DIM, MOVE> turnState,
			Observable<BoardSceneHost> sceneHost, SoundSettings soundSettings, GameServices gameServices,
			Provider<Boolean> gameOver, Provider<DIM> dimensionProvider, Provider<BoardView<TYPE, COORD, DIM>>
			boardStateProvider, TutorialConfig tutorialConfig, SplashConfig splashConfig, OnceFlags onceFlags,
			Provider<Boolean> undoUnlimited, Provider<Boolean> undoOfferDisabled, EventDispatcher<Signal> touchEvents,
			FeatureSwitch focusNavigation, Assets boardLock, FeatureSwitch boardInput, BackgroundTasks backgroundTasks,
			GamePresenter.GameFlags reviewFeature, ReviewScreenFactory reviewScreenFactory, FenText
			notationMode,
			Observable<Clipboard> clipboard) {
		// The assignments follow the field declaration order. None of them reads another field, so
		// their order has no effect.
		this.gameHolder = gameHolder;
		this.playMode = playMode;
		this.boardRenderConfig = boardRenderConfig;
		this.uiLayout = uiLayout;
		this.clipboard = clipboard;
		this.executor = executor;
		this.analyticsLogger = analyticsLogger;
		this.boardSceneFactory = boardSceneFactory;
		this.coordSelector = coordSelector;
		this.boardSceneHolder = boardSceneHolder;
		this.layoutConfig = layoutConfig;
		this.optionsProvider = optionsProvider;
		this.boardController = boardController;
		this.undoController = undoController;
		this.redoController = redoController;
		this.sessionHolder = sessionHolder;
		this.gameSessionContext = gameSessionContext;
		this.sessionState = sessionState;
		this.gameOverHandler = gameOverHandler;
		this.boardProvider = boardProvider;
		this.themeManager = themeManager;
		this.sceneHostFactory = sceneHostFactory;
		this.eventBus = eventBus;
		this.signalBus = signalBus;
		this.userSettings = userSettings;
		this.playScreenFactory = playScreenFactory;
		this.gameScreenProviders = gameScreenProviders;
		this.splashPageFactory = splashPageFactory;
		this.screenDependencies = screenDependencies;
		this.storeDependencies = storeDependencies;
		this.uiProviders = uiProviders;
		this.currentSettings = currentSettings;
		this.aiGameSetupFactory = aiGameSetupFactory;
		this.settingsScreenFactory = settingsScreenFactory;
		this.progress = progress;
		this.chooserScreenProviders = chooserScreenProviders;
		this.saveLoadMenuFactory = saveLoadMenuFactory;
		this.scoreStore = scoreStore;
		this.achievements = achievements;
		this.scheduler = scheduler;
		this.loggerFactory = loggerFactory;
		this.assets = assets;
		this.autoPlayer = autoPlayer;
		this.defaultSettings = defaultSettings;
		this.exitAction = exitAction;
		this.mainGroupSize = mainGroupSize;
		this.actionOptions = actionOptions;
		this.winPoints = winPoints;
		this.highlightRenderer = highlightRenderer;
		this.keyHandlers = keyHandlers;
		this.menuScreenFactory = menuScreenFactory;
		this.screenFactory = screenFactory;
		this.pageDependencies = pageDependencies;
		this.themeChooserScreenFactory = themeChooserScreenFactory;
		this.boardChooserFactory = boardChooserFactory;
		this.boardScreenFactory = boardScreenFactory;
		this.soundSetChooserFactory = soundSetChooserFactory;
		this.profilePageFactory = profilePageFactory;
		this.dialogManager = dialogManager;
		this.distribution = distribution;
		this.translations = translations;
		this.installPrompt = installPrompt;
		this.promoTracker = promoTracker;
		this.interstitialAds = interstitialAds;
		this.screenActions = screenActions;
		this.bannerAds = bannerAds;
		this.randomSource = randomSource;
		this.purchaseTracker = purchaseTracker;
		this.gameLoader = gameLoader;
		this.turnState = turnState;
		this.sceneHost = sceneHost;
		this.soundSettings = soundSettings;
		this.gameServices = gameServices;
		this.gameOver = gameOver;
		this.dimensionProvider = dimensionProvider;
		this.boardStateProvider = boardStateProvider;
		this.tutorialConfig = tutorialConfig;
		this.splashConfig = splashConfig;
		this.onceFlags = onceFlags;
		this.undoUnlimited = undoUnlimited;
		this.undoOfferDisabled = undoOfferDisabled;
		this.touchEvents = touchEvents;
		this.focusNavigation = focusNavigation;
		this.boardLock = boardLock;
		this.boardInput = boardInput;
		this.backgroundTasks = backgroundTasks;
		this.reviewFeature = reviewFeature;
		this.reviewScreenFactory = reviewScreenFactory;
		// Every field is final and this constructor does not leak this. The Java memory model
		// therefore lets other threads, such as tasks on the executor, see all of these values
		// once the object is published.
		this.notationMode = notationMode;
	}
}
