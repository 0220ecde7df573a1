/*
 * Hosts the board game's stack of screens and routes every kind of input (keys, controller
 * buttons, raw touches and gestures) either to the board or to the screen on top. The constructor
 * builds each sub-screen from providers on the game context and registers it, so that updateLayout
 * can resize it. It then subscribes to events on the bus. Touches and gestures are turned into
 * board cells by screenToCell and handed to small callback objects through dispatchBoardTouch.
 * Keys go through handleKeyInput, which applies a 150 ms debounce and detects held keys. New,
 * loaded, refreshed and undone games all end in refreshView, and the `initialized` flag, which
 * loadAutosave sets, gates most input and redraws.
 */
package app.actions;

import app.align.Anchor;
import app.assets.TextureLoader;
import app.autosave.AutosaveStore;
import app.board.Board;
import app.board.BoardScene;
import app.board.BoardSceneHost;
import app.callbacks.ItemTapAction;
import app.callbacks.UndoOfferAction;
import app.choice.ChoiceRequest;
import app.dialog.MessageDialog;
import chess.promo.Settings;
import app.events.CodedEvent;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.InteractionEvents;
import app.events.NewGameEvent;
import app.events.NewOnlineGameEvent;
import app.events.RefreshViewEvent;
import app.events.ScreenResizedEvent;
import app.events.ShowLeaderboardByIdEvent;
import app.events.ShowLeaderboardEvent;
import app.events.PredicatedRunnable;
import app.events.TouchDraggedEvent;
import app.format.NumberFormatter;
import app.func.Action;
import app.handlers.ControllerSetup;
import app.handlers.LongPressAction;
import app.handlers.DragAction;
import images.ImageUtils;
import app.helpers.LayoutHelper;
import app.input.BoardController;
import app.input.KeyHandler;
import geometry.Dimensions;
import layouts.Layout;
import app.geometry.LocalPoint;
import app.menu.ScreenDependencies;
import app.geometry.Margin;
import logging.Logger;
import logging.LogWriterFactory;
import app.menu.BaseScreen;
import app.widgets.WidgetFactory;
import app.widgets.ActionMenu;
import app.menu.TutorialPage;
import app.menu.PieceSetChooserScreen;
import app.menu.GameSettingsPage;
import app.menu.MainMenu;
import app.menu.IntRange;
import app.menu.FlagHolder;
import app.menu.GameScreen.LayoutStrategy;
import app.menu.BoardScreenFactory;
import app.menu.BoardThemes;
import app.menu.ChooserScreen;
import app.menu.LeaderboardScreen;
import app.menu.MoreAppsPage;
import app.menu.Count;
import app.menu.PieceThemes;
import app.menu.PlayerAvatarChooser;
import app.menu.PopupDialog;
import app.menu.ProfilePage;
import app.menu.SaveLoadMenu;
import app.menu.ScoreBoard;
import app.menu.ScoreEntry;
import app.menu.ScreenNavigator;
import app.menu.SplashConfig;
import app.menu.SplashPage;
import app.menu.ThemeChooserScreen;
import launcher.DispatchTask;
import app.mode.ModeEvent;
import launcher.PlayMode;
import app.move.MoveParser;
import app.events.UiEvents;
import app.events.StateEvents;
import app.offers.OfferedAction;
import app.injection.ScreenActions;
import app.layout.LayoutOffset;
import app.online.OnlineMatchListener;
import app.online.MatchInfo;
import app.picker.PieceChoice;
import players.PlayerSlot;
import pieces.Piece;
import chess.promo.InstallPrompt;
import navigation.NavigationHost;
import app.prompts.DismissAction;
import app.results.NewGameResult;
import app.results.RefreshResult;
import app.results.ReloadResult;
import app.review.ReviewControls;
import app.review.ReviewScreen;
import app.review.ReviewScreenFactory;
import controls.TextButtonWidget;
import progress.ProgressLevel;
import saves.SaveData;
import saves.SaveSlot;
import ui.Placement;
import app.services.Leaderboard;
import app.services.ServicesEvent;
import app.session.GameLoader;
import app.boardgame.SessionHolder;
import app.session.SessionState;
import app.session.TurnState;
import app.session.UndoController;
import app.session.UndoSnapshot;
import saves.SaveSlotPrefs;
import app.sound.SoundSettings;
import game.catalog.Database;
import java.util.Objects;
import app.boardgame.GameSession;
import app.turns.TurnScheduler;
import platform.AppContext;
import app.widgets.CellWidget;
import controls.ImageButtonWidget;
import app.focus.Selectable;
import app.widgets.ZoomableBoard;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * One object acts as navigation host for the sub-screens, as listener for online match results, as
 * gesture listener and as controller listener, so all four input paths share the fields and game
 * context below.
 */
public final class GameScreen<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> extends ScreenNavigator implements
	NavigationHost,
	OnlineMatchListener,
	GestureDetector.GestureListener,
	ControllerListener
{


	/**
	 * Source of every service, provider and piece of session state the screen uses. updateLayout
	 * returns early while it is still null, before the constructor assigns it.
	 */
	public final GameContext<TYPE, COORD, DIM, MOVE> gameContext;

	/**
	 * Sorts an online match update into one of three outcomes and builds a result object first,
	 * then acts on that object at the end. The outcomes are a new game (no data yet), a reload
	 * (data for a match other than the current one), or a refresh (new moves for the current
	 * match). An update that is not turn-based and is for another match yields null and changes
	 * nothing.
	 */
	@Override
	public void onResult(MatchInfo matchInfo, boolean turnBased)
	{
		SessionState sessionState = gameContext.sessionState;
		Object result;
		// 1. Determine if this is a new or reloaded game
		if (turnBased || Objects.equals(matchInfo.matchId, sessionState.matches.currentMatchId()))
		{
			// 2. Was the game just started?
			byte[] data = matchInfo.data;
			// Null data means the match has no state yet, so it is treated as a fresh game rather
			// than parsed.
			if (data == null)
			{
				// this is a new game; assume the user is FIRST
				sessionState.logger.debug("Start a new online game with id %s", matchInfo.matchId);
				// The constraints are fixed here and are not read from the match data.
				TimeConstraints constraints = TimeConstraints.TIME_10;
				// This event goes out before launchGame runs at the end of the method, so its
				// listeners still see the old game.
				sessionState.events.dispatch(new NewOnlineGameEvent(matchInfo.opponentName));
				result = new NewGameResult(TwoPlayerBoardGameSettings.online(GameSide.FIRST, constraints), matchInfo.matchId, matchInfo);
			}
			else
			{
				// match data for another game; reload it
				if (!Objects.equals(matchInfo.matchId, sessionState.matches.currentMatchId()))
				{
					sessionState.logger.debug("Online match is not the current match. Reload");
					// Reached only by turn-based updates whose id differs from the current match;
					// the whole state is rebuilt from the bytes instead of being merged move by
					// move.
					result = new ReloadResult(matchInfo.data, matchInfo);
				}
				else
				{
					// 3. It's a game in progress, perform the moves that are new
					sessionState.logger.debug("Online match is the current match. Perform new moves.");

					// The refresh result is set before parsing, so even an unparseable state or an
					// invalid move still ends in pushBoardSettings, which returns to the board
					// screen.
					result = new RefreshResult();
					boolean isValid = true;

					sessionState.logger.debug("Received data from network player.");
					TwoPlayerBoardGameState gs = sessionState.stateCodec.loadState(matchInfo.data);
					if (gs != null)
					{
						// New moves are those past the local history's length: with 12 moves
						// played locally and 14 in the data, indices 12 and 13 are taken, and with
						// 14 locally none are.
						List<MOVE> newMoves = new ArrayList<>();
						MoveParser parser = sessionState.parserFactory.forDimension(gs.getDimension());
						List<MOVE> allMoves = parser.parseMoves(gs.getMoves(), gs.getExtraMovesInfo());
						int currentMoveSize = sessionState.history.game.moves().size();
						for (int i = currentMoveSize; i < allMoves.size(); i++)
						{
							newMoves.add(allMoves.get(i));
						}
						// With nothing new, only the match info, the listener and the time profile
						// are brought up to date.
						if (newMoves.isEmpty())
						{
							sessionState.logger.debug("Network update doesn't have new moves.");
							sessionState.sessionInfo.get().onlineMatch = matchInfo;
							sessionState.stateListener.onStateChanged();
							// The time profile is rebuilt by createMin from the remote profile and
							// the local session's profile.
							sessionState.turnState.updateTimeProfile(TwoPlayerImmutableTimeProfile.createMin(gs.getTimeProfile(), sessionState.turnState.session.timeProfile()));
						}
						else
						{
							sessionState.logger.debug("Network player will handle move %s", newMoves);

							// The network player plays the moves for the local side. On false, the
							// match info and time profile keep their old values and only the
							// failure event below is posted.
							isValid = sessionState.networkPlayer.applyMoves(sessionState.matches.localSide(), matchInfo.matchId, newMoves);
							if (isValid)
							{
								sessionState.turnState.updateTimeProfile(TwoPlayerImmutableTimeProfile.createMin(gs.getTimeProfile(), sessionState.turnState.session.timeProfile()));
								sessionState.sessionInfo.get().onlineMatch = matchInfo;
								sessionState.stateListener.onStateChanged();
							}
							else
							{
								sessionState.logger.debug("Network player made an invalid move!");
							}
						}
						// Valid and invalid outcomes post different events, and a state that fails
						// to parse posts a third.
						if (isValid)
						{
							InteractionEvents.dispatch(5, sessionState.events);
						}
						else
						{
							UiEvents.dispatch(7, sessionState.events);
						}
					}
					else
					{
						sessionState.logger.info("Fail to get data from network");
						StateEvents.dispatch(6, sessionState.events);
					}
				}
			}
		}
		else
		{
			result = null;
		}
		// Acts on the outcome chosen above; a null result matches no branch.
		if (result instanceof NewGameResult)
		{
			NewGameResult newGameResult = (NewGameResult) result;
			launchGame(newGameResult.settings, newGameResult.matchId, newGameResult.matchInfo, false);
		}
		else if (result instanceof ReloadResult)
		{
			ReloadResult reloadResult = (ReloadResult) result;
			// loadGameFromBytes also posts its own success or failure event, so a reload posts one
			// from each method.
			if (loadGameFromBytes(reloadResult.data, reloadResult.matchInfo))
			{
				app.events.GameEvents.dispatch(5, gameContext.eventBus);
			}
			else
			{
				gameContext.eventBus.dispatch(new CodedEvent(5));
			}
		}
		else if (result instanceof RefreshResult)
		{
			pushBoardSettings();
		}
	}

	/**
	 * Starts a fresh game from the given settings. It pops back to the board screen, resumes the
	 * session, passes forceSwap to the side assignment, starts the loader with the settings' time
	 * profile, then redraws and posts NewGameEvent. Offline callers pass null for matchId and
	 * matchInfo.
	 */
	public final void launchGame(TwoPlayerBoardGameSettings gameSettings, String matchId, MatchInfo matchInfo, boolean forceSwap)
	{
		// Closes any menus above the board before the game changes under them.
		popToScreen(boardScreen);

		gameContext.turnState.session.suspended = false;

		GameLoader<TYPE, COORD, DIM, MOVE> loader = gameContext.gameLoader;
		loader.sideManager.assignSides(gameSettings, forceSwap);
		loader.startNew(gameSettings, gameSettings.getMutableTimeProfile(), matchInfo, matchId);

		// Does nothing until initialized is set, so games started earlier than that are not drawn
		// here.
		refreshView();

		gameContext.eventBus.dispatch(new NewGameEvent());
	}

	/**
	 * Decodes a saved state and restores it through the loader. On success it redraws, returns to
	 * the board screen and posts a success event; on failure it posts a CodedEvent and returns
	 * false. data must not be null, since its length is logged first.
	 */
	public final boolean loadGameFromBytes(byte[] data, MatchInfo matchInfo)
	{
		boolean loaded = false;
		GameLoader<TYPE, COORD, DIM, MOVE> loader = gameContext.gameLoader;
		loader.logger.debug("Attempt to load game data with size: " + data.length);
		TwoPlayerBoardGameState<COORD, DIM, MOVE> gs = loader.codec.loadState(data);
		if (gs == null)
		{
			loader.logger.info("Failed to parse loaded game.");
		}
		else
		{
			// A null matchInfo, as from loadGame, restores the state with no online match
			// attached.
			loaded = loader.restore(gs, matchInfo);
		}
		if (loaded)
		{
			refreshView();
			pushBoardSettings();
			app.events.GameEvents.dispatch(1, gameContext.eventBus);
			return true;
		}
		screenLogger.debug("Game failed to load.");
		gameContext.eventBus.dispatch(new CodedEvent(1));
		return false;
	}

	/**
	 * Fits the root to the viewport minus the margins, pushes that size to the scene host, to
	 * every registered screen and to both board actors, then redraws.
	 */
	@Override
	public void updateLayout()
	{
		final Actor root = screenRoot;
		// For example, a 1280 by 720 world with margins of 40 left, 40 right, 20 top and 30 bottom
		// gives a 1200 by 670 root placed at (40, 30).
		root.setSize(viewport.getWorldWidth() - (margin.left + margin.right), viewport.getWorldHeight() - (margin.top + margin.bottom));
		root.setPosition(margin.left, margin.bottom);
		logger.info("Update size with margin %s and viewport %s %s, mainGroupSize %s %s mainGroupPos %s %s", margin, viewport.getWorldWidth(), viewport.getWorldHeight(), screenRoot.getWidth(), screenRoot.getHeight(), screenRoot.getX(), screenRoot.getY());

		// Everything below needs the context, so while it is unset only the root is resized.
		if (gameContext == null) return;
		Dimensions mainGroupSize = Placement.dimensionsOf(screenRoot);
		screenLogger.info("Viewport boardstage size %s %s %s", System.identityHashCode(getViewport()), getViewport().getWorldWidth(), getViewport().getWorldHeight());
		screenLogger.info("Maingroup size: %s", mainGroupSize);
		// Stored on the context so code reading mainGroupSize later gets the new size.
		gameContext.mainGroupSize.value = mainGroupSize;
		Object host = gameContext.sceneHost.value;
		if (host != null)
		{
			((screens.SceneHost) host).layoutPanels();
		}

		// Each screen built in the constructor was registered, so each one is relaid out here with
		// the same size.
		for (BaseScreen s : registered)
		{
			s.relayout(mainGroupSize);
		}

		// Both board actors are relaid out, because the mirror board is built even when the review
		// screen is not.
		boardActor.relayout();
		mirrorBoardActor.relayout();

		refreshView();
	}

	public final Logger screenLogger;
	/** The game services' screens (save/load, leaderboards, online play) are logged as screen views. */
	public final Telemetry telemetry = screen -> analytics.logScreenView(screen);
	public final Image backgroundImage;
	/**
	 * The live board. Touch mapping in screenToCell measures against its bounds and grid, and pan
	 * and pinch change its offset and zoom.
	 */
	public final BoardScene<TYPE, COORD, DIM> boardActor;
	/**
	 * Comparisons of topScreen() against this screen decide whether keys, gestures and menu
	 * actions affect the game.
	 */
	public final app.menu.GameScreen boardScreen;
	public final MainMenu menuScreen;
	public final BaseScreen onlineMenuScreen;
	public final GameSettingsPage onePlayerSetupScreen;
	public final GameSettingsPage twoPlayerSetupScreen;
	public final SaveLoadMenu saveLoadScreen;
	public final ProfilePage profileScreen;
	/**
	 * mirror of boardActor for review screen
	 */
	public final BoardScene<TYPE, COORD, DIM> mirrorBoardActor;
	/**
	 * Null when the review feature is off. Callers that compare it with topScreen() also check it
	 * for null, because an empty stack also gives null.
	 */
	public final ReviewScreen reviewScreen;
	public final PopupDialog choiceScreen;
	/**
	 * Each optional screen from here on is null when its feature or mode is off.
	 */
	public final SplashPage splashScreen;
	public final LeaderboardScreen leaderboardScreen;
	public final MoreAppsPage moreAppsScreen;
	public final ThemeChooserScreen themeHubScreen;
	public final PieceSetChooserScreen pieceSetChooserScreen;
	public final ChooserScreen boardTextureChooserScreen;
	public final ChooserScreen backgroundChooserScreen;
	public final PlayerAvatarChooser playerSelectScreen;
	public final BaseScreen tutorialScreen;

	/**
	 * Builds the background, both board actors and every sub-screen, all sized to the root's size
	 * at this point; later sizes arrive only through updateLayout. Each screen is registered as it
	 * is created, so that relayout reaches it.
	 */
	public GameScreen(
		GameContext<TYPE, COORD, DIM, MOVE> gameContext,
		Viewport viewport,
		DIM initialDim,
		Margin margin,
		Stage boardStage
	)
	{
		super(gameContext.loggerFactory, gameContext.analyticsLogger, viewport, margin);
		this.gameContext = gameContext;
		screenLogger = gameContext.loggerFactory.getLogger(GameScreen.class);

		Dimensions mainGroupSize = Placement.dimensionsOf(screenRoot);

		gameContext.mainGroupSize.setValue(mainGroupSize);
		BoardSceneHost sceneHost = gameContext.sceneHostFactory.createScene(mainGroupSize);
		gameContext.sceneHost.setValue(sceneHost);

		// The background is loaded from the asset store and fills its stage at any size, and
		// Scaling.fill keeps its aspect ratio while covering it.
		Texture img = TextureLoader.load(screenLogger, gameContext.assets, "background.jpg", Texture.class);
		backgroundImage = new Image(img)
		{
			@Override
			public String toString()
			{
				return "Background";
			}
		};
		backgroundImage.setFillParent(true);
		backgroundImage.setScaling(Scaling.fill);
		boardStage.addActor(backgroundImage);
		// toBack moves it to the start of the stage's draw order, so it is drawn behind the
		// stage's other actors.
		backgroundImage.toBack();

		// The board actor is created and stored in its holder before the board screen below
		// receives it.
		boardActor = gameContext.boardSceneFactory.create(initialDim);
		gameContext.boardSceneHolder.setValue(boardActor);

		{
			// Each dependency is fetched from its provider and passed to checkNotNull with its own
			// index before the board screen is constructed from all of them.
			ScreenDependencies factory = gameContext.screenDependencies;
			LogWriterFactory loggerFactory = factory.loggerFactory.get();
			BoardScreenFactory.checkNotNull(loggerFactory, 1);
			AppContext context = factory.appContext.get();
			BoardScreenFactory.checkNotNull(context, 2);
			Database purchaseState = factory.database.get();
			BoardScreenFactory.checkNotNull(purchaseState, 3);
			WidgetFactory uiFactory = factory.widgetFactory.get();
			BoardScreenFactory.checkNotNull(uiFactory, 4);
			Dimension dimension = factory.boardDimension.get();
			BoardScreenFactory.checkNotNull(dimension, 5);
			Settings deviceInfo = factory.settings.get();
			BoardScreenFactory.checkNotNull(deviceInfo, 6);
			AppContext appContext = factory.appContext.get();
			BoardScreenFactory.checkNotNull(appContext, 7);
			EventDispatcher<Event> eventBus = factory.events.get();
			BoardScreenFactory.checkNotNull(eventBus, 8);
			Board.BoardSize boardSize = factory.boardSize.get();
			BoardScreenFactory.checkNotNull(boardSize, 9);
			IntRange boardColors = factory.range.get();
			BoardScreenFactory.checkNotNull(boardColors, 10);
			LayoutStrategy layoutStrategy = factory.layout.get();
			BoardScreenFactory.checkNotNull(layoutStrategy, 11);
			FlagHolder overlay = factory.showExtra.get();
			BoardScreenFactory.checkNotNull(overlay, 12);
			Count moveFormatter = factory.count.get();
			BoardScreenFactory.checkNotNull(moveFormatter, 13);
			InstallPrompt installPrompt = factory.installPrompt.get();
			BoardScreenFactory.checkNotNull(installPrompt, 14);
			BoardScreenFactory.checkNotNull(factory.assets.get(), 15);
			BoardScreenFactory.checkNotNull(boardActor, 18);
			BoardScreenFactory.checkNotNull(sceneHost, 19);
			boardScreen = new app.menu.GameScreen(loggerFactory, context, purchaseState, uiFactory, dimension, deviceInfo, appContext, eventBus, boardSize, boardColors, layoutStrategy, overlay, moveFormatter, installPrompt, this, mainGroupSize, boardActor, sceneHost);
		}
		registerScreen(boardScreen);

		menuScreen = gameContext.storeDependencies.create(this, mainGroupSize);
		// updateSoundLabel reads menuScreen's button, so it can only run once menuScreen has been
		// assigned on the line above.
		updateSoundLabel();
		registerScreen(menuScreen);

		onlineMenuScreen = gameContext.uiProviders.create(this, mainGroupSize);
		registerScreen(onlineMenuScreen);

		onePlayerSetupScreen = gameContext.settingsScreenFactory.create(this, mainGroupSize);
		registerScreen(onePlayerSetupScreen);

		twoPlayerSetupScreen = gameContext.chooserScreenProviders.create(this, mainGroupSize);
		registerScreen(twoPlayerSetupScreen);

		saveLoadScreen = gameContext.saveLoadMenuFactory.create(this, mainGroupSize);
		registerScreen(saveLoadScreen);

		profileScreen = gameContext.profilePageFactory.create(this, mainGroupSize);
		registerScreen(profileScreen);

		// Created even when review is off, because refreshView, updateLayout and setTileMap use
		// the mirror board without a check.
		mirrorBoardActor = gameContext.boardSceneFactory.create(initialDim);
		if (gameContext.reviewFeature.enabled)
		{
			ReviewScreenFactory factory = gameContext.reviewScreenFactory;
			LogWriterFactory loggerFactory = factory.loggerFactoryProvider.get();
			ReviewScreenFactory.checkNotNull(loggerFactory, 1);
			WidgetFactory uiFactory = factory.uiFactoryProvider.get();
			ReviewScreenFactory.checkNotNull(uiFactory, 2);
			EventDispatcher<Event> eventBus = factory.eventBusProvider.get();
			ReviewScreenFactory.checkNotNull(eventBus, 3);
			Dimension dimension = factory.dimensionProvider.get();
			ReviewScreenFactory.checkNotNull(dimension, 4);
			Board.BoardSize boardSize = factory.boardStyleProvider.get();
			ReviewScreenFactory.checkNotNull(boardSize, 5);
			ReviewScreen.Options options = factory.optionsProvider.get();
			ReviewScreenFactory.checkNotNull(options, 6);
			LayoutStrategy layoutStrategy = factory.screenStyleProvider.get();
			ReviewScreenFactory.checkNotNull(layoutStrategy, 7);
			IntRange boardColors = factory.boardColorsProvider.get();
			ReviewScreenFactory.checkNotNull(boardColors, 8);
			ReviewControls controls = factory.controlsProvider.get();
			ReviewScreenFactory.checkNotNull(controls, 9);
			BoardThemes boardThemes = factory.boardThemesProvider.get();
			ReviewScreenFactory.checkNotNull(boardThemes, 10);
			PieceThemes pieceThemes = factory.pieceThemesProvider.get();
			ReviewScreenFactory.checkNotNull(pieceThemes, 11);
			ReviewScreenFactory.checkNotNull(mirrorBoardActor, 14);
			reviewScreen = new ReviewScreen(loggerFactory, uiFactory, eventBus, dimension, boardSize, options, layoutStrategy, boardColors, controls, boardThemes, pieceThemes, this, mainGroupSize, mirrorBoardActor);
			registerScreen(reviewScreen);
		}
		else
		{
			reviewScreen = null;
		}

		// One popup serves both showChoiceDialog and showMenu, and each call clears it before
		// refilling it.
		choiceScreen = new PopupDialog(this, mainGroupSize);
		registerScreen(choiceScreen);

		SplashConfig splashConfig = gameContext.splashConfig;
		if (splashConfig.enabled)
		{
			splashScreen = gameContext.splashPageFactory.create(mainGroupSize, splashConfig);
			registerScreen(splashScreen);
		}
		else
		{
			splashScreen = null;
		}
		if (gameContext.gameServices.hasLeaderboardScreen())
		{
			leaderboardScreen = gameContext.playScreenFactory.create(this, mainGroupSize);
			registerScreen(leaderboardScreen);
		}
		else
		{
			leaderboardScreen = null;
		}

		moreAppsScreen = gameContext.pageDependencies.create(this, mainGroupSize);
		registerScreen(moreAppsScreen);

		themeHubScreen = gameContext.themeChooserScreenFactory.create(this, mainGroupSize);
		registerScreen(themeHubScreen);

		pieceSetChooserScreen = gameContext.boardScreenFactory.create(this, mainGroupSize);
		registerScreen(pieceSetChooserScreen);

		boardTextureChooserScreen = gameContext.boardChooserFactory.create(this, mainGroupSize);
		registerScreen(boardTextureChooserScreen);

		backgroundChooserScreen = gameContext.soundSetChooserFactory.create(this, mainGroupSize);
		registerScreen(backgroundChooserScreen);

		// Only two-player mode gets this screen, so setPlayerSelection must only be reached in
		// that mode.
		if (gameContext.playMode == PlayMode.TWO_PLAYER)
		{
			playerSelectScreen = gameContext.gameScreenProviders.create(this, mainGroupSize);
			registerScreen(playerSelectScreen);
		}
		else
		{
			playerSelectScreen = null;
		}

		if (gameContext.tutorialConfig.enabled)
		{
			// showTutorial and showReview push their screens without a null check, so they depend
			// on these features being enabled.
			tutorialScreen = gameContext.screenFactory.createScreen(this, mainGroupSize);
			registerScreen(tutorialScreen);
		}
		else
		{
			tutorialScreen = null;
		}

		gameContext.menuScreenFactory.create(this, mainGroupSize);
		screenLogger.info("No custom settings screen");

		built = true;

		gameContext.eventBus.subscribe(new PredicatedRunnable(ServicesEvent.CHANGED, new ScreenLaunch(this, 1)));
		gameContext.eventBus.subscribe(new PredicatedRunnable(ModeEvent.CHANGED, new ScreenPrompt(this, 1)));
		// A move made and a game's end change what the board screen's button offers (undo, then a new game).
		gameContext.eventBus.subscribe(new PredicatedRunnable(event -> event instanceof Event && (((Event) event).getType() == app.events.EventType.MOVE_MADE
			|| ((Event) event).getType() == app.events.EventType.TWO_PLAYER_GAME_ENDED), this::updateBoardLayout));
		try
		{
			// Starts with no controller; connected and disconnected keep the flag current, and
			// addFocusable reads it.
			controllerConnected = false;
			screenLogger.info("Game controller not detected");
		}
		catch (RuntimeException e)
		{
			e.getMessage();
		}
	}

	/**
	 * Start point of the latest gesture touch, recorded by touchDown(float...) and used by fling
	 * as the place to hit-test.
	 */
	public float touchStartX;
	public float touchStartY;
	/**
	 * Time the current key hold began; it is reset only when no key is held.
	 */
	public long keyPressTime;
	/**
	 * Time of the last accepted input, the base of the 150 ms debounce in handleKeyInput.
	 */
	public long lastInputTime;
	/**
	 * Hold threshold: a key held this long selects the focused cell with confirm.
	 */
	public long keyRepeatDelay = 300L; // ms
	/**
	 * Board zoom when the gesture began; pinch scales from it rather than from the zoom it is
	 * changing.
	 */
	public float initialZoom = 1.0f;
	/**
	 * Set by pan and pinch. While it is true, taps, touches, drags, flings and long presses are
	 * ignored.
	 */
	public boolean panning = false;
	/**
	 * True once a held key has already selected its cell, so keyUp does not select it a second
	 * time.
	 */
	public boolean keyRepeatFired = false;
	public boolean keyHeld = false;
	public boolean controllerConnected = false;
	/**
	 * Cell of the most recently focused CellWidget; it survives refreshView's focus reset and is
	 * sent with RefreshViewEvent.
	 */
	public COORD selectedCoord = null;

	/**
	 * Zero at start, so the first undo is never more than 300000 ms after the last one and never
	 * brings up the offer.
	 */
	public long lastUndoRequestTime = 0L;
	/**
	 * Becomes true in loadAutosave once the game holder has a state; until then keys, touches,
	 * redraws, restarts and undos return early.
	 */
	public boolean initialized = false;

	/**
	 * Brings the session up at start. It marks the session started and schedules a task once,
	 * starts a default game so a state exists, then tries to replace that game with the autosave.
	 * It restarts when there is no usable autosave and shows the tutorial once if configured.
	 */
	public final void loadAutosave()
	{
		final TurnState<TYPE, COORD, DIM, MOVE> turnState = gameContext.turnState;
		GameSession session = turnState.session;
		TurnScheduler scheduler = turnState.scheduler;
		// Only the first call schedules the task, one second after start.
		if (!session.started)
		{
			session.started = true;
			scheduler.schedule(new task.dispatch.WidgetDispatchTask(session, 9), 1.0f);
		}
		turnState.session.suspended = false;
		final GameLoader<TYPE, COORD, DIM, MOVE> loader = gameContext.gameLoader;
		TwoPlayerBoardGameSettings gameSettings = gameContext.defaultSettings;
		loader.sideManager.assignSides(gameSettings, false);

		// The default game is started first so the state exists and initialized can turn true;
		// refreshView and restartCurrentGame both return early without it.
		loader.startNew(gameSettings, gameSettings.getMutableTimeProfile(), null, null);

		if (gameContext.gameHolder.state != null)
		{
			initialized = true;
		}

		boolean loaded = false;
		AutosaveStore<TwoPlayerBoardGameState<COORD, DIM, MOVE>> store = loader.autosave;
		TwoPlayerBoardGameState<COORD, DIM, MOVE> gs;
		// Any runtime failure while reading or decoding the autosave is logged and counts as no
		// autosave.
		try
		{
			gs = (TwoPlayerBoardGameState<COORD, DIM, MOVE>) store.codec.loadState(store.storage.load("autosave"));
		}
		catch (RuntimeException e)
		{
			store.logger.debug("Error when loading object: %s", e);
			gs = null;
		}
		// network games are not restored from the autosave
		if (gs != null && gs.getGameSettings().getType() != GameSettingsType.NETWORK)
		{
			// The restore replaces the default game only when the autosave is valid and offline.
			loaded = loader.restore(gs, null);
		}
		if (loaded)
		{
			refreshView();
		}
		else
		{
			// nothing to autoload, start a new game
			restartCurrentGame();
		}

		TutorialConfig tutorialConfig = gameContext.tutorialConfig;
		// The flag is set before the tutorial opens, so once set it keeps the tutorial from
		// opening on start again.
		if (tutorialConfig.enabled && tutorialConfig.showOnStart && !gameContext.onceFlags.isSet("tutorial_shown"))
		{
			gameContext.onceFlags.set("tutorial_shown");
			showTutorial();
		}
	}

	/**
	 * Highlights are left alone while the board is locked or disabled, or before a game exists.
	 */
	public final void clearBoardHighlights()
	{
		if (canInteractWithBoard() && initialized)
		{
			gameContext.boardController.clearHighlights();
		}
	}

	/**
	 * Three codes count as select here. handleBoardKey also accepts a fourth, NUMPAD_ENTER.
	 */
	@Override
	public boolean isConfirmKey(int code)
	{
		return code == Keys.CENTER || code == Keys.ENTER || code == Keys.BUTTON_A;
	}

	/**
	 * Before a game exists, false leaves the key to whatever handles input next.
	 */
	@Override
	public boolean keyDown(int keycode)
	{
		if (!initialized) return false;
		return handleKeyInput(keycode, true);
	}

	@Override
	public boolean keyUp(int keycode)
	{
		if (!initialized) return false;

		// Key handlers hear every release first. A held key that never fired then selects its
		// cell, and the superclass gets the release last.
		boolean result;
		for (KeyHandler listener : gameContext.keyHandlers)
		{
			listener.onKeyUp(keycode);
		}
		// If key was held (not just quick tapped) and no repeat has fired yet
		if (keyHeld && !keyRepeatFired)
		{
			// The hold length picks the confirm flag: pressed at 1000 ms and released at 1250 ms
			// gives 250, below 300, so the cell is selected without confirm, while a release at
			// 1400 ms confirms.
			long pressDuration = System.currentTimeMillis() - keyPressTime;
			handleBoardKey(keycode, pressDuration >= keyRepeatDelay);
		}
		keyHeld = false;
		result = super.keyUp(keycode);

		return result;
	}

	/**
	 * Acts only when a CellWidget has focus, and then returns true for the confirm keys and for
	 * the action keys (space, X, Y, volume). For any other key it returns false and does nothing.
	 * Confirm keys pass the confirm argument through, while action keys always confirm. A finished
	 * game restarts instead of selecting, and with the review screen on top the cell is selected
	 * there instead.
	 */
	public final boolean handleBoardKey(int keycode, boolean confirm)
	{
		boolean result = false;
		// focusedActor must be null or a Selectable, since the cast comes before the instanceof
		// check.
		Selectable focus = (Selectable) focusedActor;
		if (focus != null && focus instanceof CellWidget)
		{
			CellWidget<COORD> cellWidget = (CellWidget<COORD>) focus;
			if (keycode == Keys.ENTER || keycode == Keys.CENTER || keycode == Keys.BUTTON_A || keycode == Keys.NUMPAD_ENTER)
			{
				// On a finished game, only a confirming press restarts; a non-confirming one falls
				// through to the selection below.
				if (confirm && gameContext.gameOver.get())
				{
					restartCurrentGame();
				}
				else
				{
					// The null check matters because with review off and an empty stack both sides
					// of the comparison are null.
					if (this.topScreen() == reviewScreen && reviewScreen != null)
					{
						reviewScreen.selectCell(cellWidget.coordinate);
					}
					else if (initialized)
					{
						gameContext.boardController.select(cellWidget.coordinate, 0, confirm, true);
					}
				}
			}
			else
			{
				// Keys outside this set return false here, before result is set to true.
				if (keycode != Keys.SPACE && keycode != Keys.BUTTON_X && keycode != Keys.BUTTON_Y && keycode != Keys.VOLUME_UP && keycode != Keys.VOLUME_DOWN)
				{
					return result;
				}
				if (gameContext.gameOver.get())
				{
					restartCurrentGame();
				}
				else
				{
					if (this.topScreen() == reviewScreen && reviewScreen != null)
					{
						reviewScreen.selectCell(cellWidget.coordinate);
					}
					else if (initialized)
					{
						gameContext.boardController.select(cellWidget.coordinate, 0, true, true);
					}
				}
			}
			result = true;
		}
		return result;
	}

	/**
	 * Key path shared by the keyboard and controller buttons. Restart (L1 or R) and undo (R1 or Z)
	 * act only on the board screen, escape-like keys pop a screen or open the menu, and back-like
	 * keys pop a screen or ask before exiting. Any other key goes to the key handlers, then to
	 * hold selection, a scheduled repeat, focus navigation and the board controller.
	 */
	public final boolean handleKeyInput(int keycode, boolean isDown)
	{
		long currentTime = System.currentTimeMillis();
		// Debounce: with an input accepted at 1000 ms, one at 1100 ms (100 < 150) is dropped and
		// one at 1160 ms passes.
		long timeSinceLastInput = currentTime - lastInputTime;

		// Debounce: ignore input if last input was less than 150ms ago
		if (timeSinceLastInput < 150L)
		{
			return false;
		}

		// Start tracking key press time for hold detection
		if (!keyHeld)
		{
			// Repeated downs during one hold keep the original press time, so the measured hold
			// keeps growing.
			keyPressTime = System.currentTimeMillis();
			keyRepeatFired = false;
		}

		boolean result = true;
		if (isDown) keyHeld = true;

		// The action happens only with the board screen on top; on other screens these keys fall
		// to the final branch.
		if ((keycode == Keys.BUTTON_L1 || keycode == Keys.R) && topScreen() == boardScreen)
		{
			restartCurrentGame();
		}
		else if ((keycode == Keys.BUTTON_R1 || keycode == Keys.Z) && topScreen() == boardScreen)
		{
			requestUndo();
		}
		else if (keycode == Keys.ESCAPE || keycode == Keys.BUTTON_MODE || keycode == Keys.BUTTON_START || keycode == Keys.F10 || keycode == Keys.MENU || keycode == Keys.BUTTON_SELECT)
		{
			// Escape-like keys close whichever sub-screen is open, and on the board itself they
			// open the menu.
			if (topScreen() != boardScreen)
			{
				popScreen();
			}
			else
			{
				openMenu();
			}
		}
		else if (keycode == Keys.BACK || keycode == Keys.BUTTON_B)
		{
			if (topScreen() != boardScreen)
			{
				popScreen();
			}
			else
			{
				// Show confirmation dialog
				showConfirmDialog(gameContext.translations.getString("board_common", "Exit game?"), new ScreenPrompt(this, 0));
			}
		}
		else
		{
			// Pass to key handlers first
			for (KeyHandler listener : gameContext.keyHandlers)
			{
				// A handler that consumes the key returns before lastInputTime is updated, so the
				// debounce window does not restart for it.
				if (listener.onKeyDown(keycode)) return true;
			}

			// Select the focused cell once the key has been held long enough
			boolean canSelectForPreview = (System.currentTimeMillis() - keyPressTime) >= keyRepeatDelay;
			if (canSelectForPreview && !keyRepeatFired)
			{
				// Storing handleBoardKey's result means a key that found no focused cell can try
				// again on a later repeat.
				keyRepeatFired = handleBoardKey(keycode, true);
			}
			// Schedule key repeat
			this.gameContext.scheduler.schedule(new KeyPressTask(this, keycode, isDown), 0.2f);
			// Forward to parent for focus navigation
			result = super.keyDown(keycode);

			Selectable focus = (Selectable) focusedActor;
			if (focus != null && focus instanceof CellWidget)
			{
				CellWidget<COORD> cellWidget = (CellWidget<COORD>) focus;
				// The controller hears about the key after focus navigation has run, so it
				// receives the cell focus moved to.
				if (initialized) gameContext.boardController.keyPressed(cellWidget.coordinate, keycode);
			}
		}

		// Only accepted input restarts the debounce window, so a key the superclass declines does
		// not delay the next one.
		if (result)
		{
			lastInputTime = System.currentTimeMillis();
		}
		return result;
	}

	/**
	 * Hit-tests a screen point and hands it to a callback. With the board screen on top and no
	 * Dialog on the stage, onBoard receives the cell under the point (or null when forced) and its
	 * board-local point. With the review screen on top and onReview given, the cell is selected on
	 * the review screen instead. The result says only whether a cell was hit, so a forced call
	 * with no cell still returns false and its caller passes the event on.
	 */
	public final boolean dispatchBoardTouch(float screenX, float screenY, Action<? super COORD, ? super LocalPoint> onBoard, Action<? super COORD, ? super LocalPoint> onReview, boolean forceIfInvalidCoord)
	{
		if (!initialized) return false;
		// Starts as true, so any top screen other than the board blocks the board path.
		boolean hasDialog = true;
		if (this.topScreen() == boardScreen)
		{
			hasDialog = false;
			for (Actor actor : this.getActors())
			{
				if (actor instanceof Dialog)
				{
					hasDialog = true;
					break;
				}
			}
		}
		if (!hasDialog)
		{
			Vector2 screenPos = boardActor.screenToLocalCoordinates(new Vector2(screenX, screenY));
			COORD coord = screenToCell(screenPos);
			// Forcing lets drags and releases reach the handler even off the board, with a null
			// cell.
			if (forceIfInvalidCoord || coord != null) onBoard.accept(coord, new LocalPoint(screenPos.x, screenPos.y));
			return coord != null;
		}
		else if (this.topScreen() == this.reviewScreen && onReview != null)
		{
			// Map touch to mirror board
			COORD reviewCoord = screenToCell(mirrorBoardActor.screenToLocalCoordinates(new Vector2(screenX, screenY)));
			// The point is first made local to the mirror board and then looked up as a cell.
			if (forceIfInvalidCoord || reviewCoord != null)
			{
				((ScreenCallbacks) onReview).screen.reviewScreen.selectCell(reviewCoord);
			}
			return reviewCoord != null;
		}
		else
		{
			return false;
		}
	}

	/**
	 * A lock overrides the input flag: a locked board is never interactive even when its input is
	 * enabled.
	 */
	public boolean canInteractWithBoard()
	{
		if (gameContext.boardLock.isLocked()) return false;
		return gameContext.boardInput.isEnabled();
	}

	@Override
	public void addFocusable(Actor focusable)
	{
		// Targets are collected only when focus navigation is on or a controller is connected, and
		// contains with identity true skips an actor already in the list.
		if (focusable != null && (gameContext.focusNavigation.isEnabled() || controllerConnected) && !focusables.contains(focusable, true))
		{
			focusables.add(focusable);
		}
	}

	/**
	 * Does nothing without a current focus. setFocus is used only when notifyNavigate declines and a
	 * target exists.
	 */
	@Override
	public boolean moveFocus(FocusStage.Direction direction)
	{
		if (focusedActor != null)
		{
			Actor next = findNeighbor(direction);

			boolean result = notifyNavigate(direction, next);
			return !result && next != null ? setFocus(next) : result;
		}
		return false;
	}

	/**
	 * gained gains focus and lost loses it. A null or non-Selectable gained throws inside the try. The
	 * exception is logged, and the selectedCoord update and lost's onFocusLost are skipped.
	 */
	@Override
	public void onFocusChanged(Actor gained, Actor lost)
	{
		// Keyboard and scroll focus move to gained before the Selectable callbacks, so they change
		// even when the try below fails.
		if (fireFocusEvents) fireInputEvent(gained, InputEvent.Type.enter, -1, lost);
		setKeyboardFocus(gained);
		setScrollFocus(gained);

		try
		{
			((Selectable) gained).onFocusGained();
			if (gained instanceof CellWidget)
			{
				CellWidget<COORD> cellWidget = (CellWidget<COORD>) gained;
				this.selectedCoord = cellWidget.coordinate;
			}
			if (lost != null) ((Selectable) lost).onFocusLost();
		}
		catch (RuntimeException e)
		{
			screenLogger.info("Error setting focus %s", e.getMessage());
		}
	}

	/**
	 * The task is scheduled 0.15 later, and highlights are cleared at once when a game exists;
	 * false leaves the event unconsumed.
	 */
	@Override
	public boolean panStop(float x, float y, int pointer, int button)
	{
		this.gameContext.scheduler.schedule(new ScreenAction(this, 0), 0.15f);
		if (initialized)
		{
			gameContext.boardController.clearHighlights();
		}

		return false;
	}

	/**
	 * Moves the board under a drag, but only on the board screen, while the board is interactive,
	 * and when the drag point is over a cell.
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY)
	{
		if (this.topScreen() != boardScreen) return false;
		if (!canInteractWithBoard()) return false;

		final COORD cellCoord = boardCoordAt((int) x, (int) y);
		if (cellCoord != null)
		{
			clearBoardHighlights();

			panning = true;
			ZoomableBoard board = boardActor;
			// Movement is scaled down as zoom grows: at zoom 2 the factor is 0.75, so deltaX 10
			// and deltaY 4 move offsetX by -7.5 and offsetY by +3.
			float f = 1.5f / board.zoom;
			board.offsetX = -deltaX * f + board.offsetX;
			board.offsetY = deltaY * f + board.offsetY;
			board.applyOffset();
		}
		return false;
	}

	/**
	 * Zooms only when both starting fingers were over cells. The zoom is the ratio of the current
	 * finger distance to the starting one, applied to initialZoom.
	 */
	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2)
	{
		if (this.topScreen() != boardScreen) return false;
		if (!canInteractWithBoard()) return false;

		final COORD coord1 = boardCoordAt((int) initialPointer1.x, (int) initialPointer1.y);
		if (coord1 == null) return false;

		final COORD coord2 = boardCoordAt((int) initialPointer2.x, (int) initialPointer2.y);
		if (coord2 == null) return false;

		clearBoardHighlights();

		panning = true;
		// For example, fingers 200 apart that are now 300 apart, with initialZoom 1.2, give zoom
		// 1.5 × 1.2 = 1.8.
		float initialDistance = initialPointer1.dst(initialPointer2);
		float newDistance = pointer1.dst(pointer2);
		float scaleFactor = newDistance / initialDistance;

		boardActor.setZoom(scaleFactor * initialZoom, true);
		return false;
	}

	@Override
	public void pinchStop()
	{
		this.gameContext.scheduler.schedule(new ScreenAction(this, 1), 0.15f);
		if (canInteractWithBoard())
		{
			ZoomableBoard board = boardActor;
			// When the pinch ends, the zoom is set again at its current value with the second
			// argument false.
			board.setZoom(board.zoom, false);
		}
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button)
	{
		if (this.topScreen() != boardScreen) return false;
		if (panning) return false;
		// The fling is hit-tested at the gesture's start point, not at where it ended.
		return dispatchBoardTouch(touchStartX, touchStartY, new SwipeHandler(this, velocityX, velocityY), null, false);
	}

	/**
	 * Zoom is handled by pinch, so this callback declines.
	 */
	@Override
	public boolean zoom(float initialDistance, float distance)
	{
		return false;
	}

	/**
	 * Ignored while panning; the SwipeHandler, LongPressAction and TileSelectHandler callbacks all
	 * go through dispatchBoardTouch.
	 */
	@Override
	public boolean longPress(float x, float y)
	{
		if (panning) return false;
		return dispatchBoardTouch(x, y, new LongPressAction(this, 9), null, false);
	}

	/**
	 * Screen point to cell, measured against the live board.
	 */
	public final COORD boardCoordAt(int screenX, int screenY)
	{
		return screenToCell(boardActor.screenToLocalCoordinates(new Vector2(screenX, screenY)));
	}

	/**
	 * Maps a board-local point to a cell. The point must first fall inside the board's box, which
	 * includes margins and is divided by zoom. It is then converted to grid units around the
	 * board's centre, with points up to 0.4 of a cell past an edge snapped onto that edge. The
	 * result is null when the point is NaN, outside the box, or still off the grid.
	 */
	public final COORD screenToCell(Vector2 localPos)
	{
		if (Float.isNaN(localPos.x) || Float.isNaN(localPos.y)) return null;

		float pointX = localPos.x;
		float pointY = localPos.y;

		// board's position in board-local space
		Vector2 boardPos = boardActor.parentToLocalCoordinates(new Vector2(boardActor.getX() - boardActor.marginX(), boardActor.getY() - boardActor.marginY()));
		float boxX = boardPos.x;
		float boxY = boardPos.y;

		float widthWithMargins = boardActor.getWidth() + 2 * boardActor.marginX();
		// The box shrinks as zoom grows: an 800-wide board with 20 margins on each side at zoom 2
		// gives 840 / 2 = 420.
		float boxWidth = widthWithMargins / boardActor.zoom;

		float heightWithMargins = boardActor.getHeight() + 2 * boardActor.marginY();
		float boxHeight = heightWithMargins / boardActor.zoom;
		if (boxX <= pointX && pointX <= boxX + boxWidth && boxY <= pointY && pointY <= boxY + boxHeight)
		{
			Board board = (Board) boardActor;
			Layout layout = (Layout) board.projection;
			Dimensions cellSize = layout.dimensions;
			float cellW = cellSize.width;
			float cellH = cellSize.height;

			// Translate the point into grid units: the grid is centred on the board, so its first
			// row starts half the grid below the board's centre
			float rr = (pointY - board.getHeight() / 2f + layout.grid.getNumberOfRows() * cellH / 2f) / cellH;
			float cc = (pointX - board.getWidth() / 2f + layout.grid.getNumberOfColumns() * cellW / 2f) / cellW;

			// For a board 800 high with 8 rows of 100: y 50 gives 0.5 and row 0; y 820 gives 8.2,
			// within the snap, and row 7; y -20 gives -0.2 and row 0; y 850 gives 8.5 and row 8,
			// so null.
			int row = (int) Math.floor(rr);
			int col = (int) Math.floor(cc);

			// Coordinates just outside the board within 40% of a cell
			// are treated as being at the board edge.
			final float edgeSnap = 0.4f;

			// Rows
			if (rr >= board.dimension.getNumberOfRows() && rr <= board.dimension.getNumberOfRows() + edgeSnap)
			{
				row = board.dimension.getNumberOfRows() - 1;
			}
			else if (-edgeSnap <= rr && rr <= 0f)
			{
				row = 0;
			}

			// Columns
			if (cc >= board.dimension.getNumberOfColumns() && cc <= board.dimension.getNumberOfColumns() + edgeSnap)
			{
				col = board.dimension.getNumberOfColumns() - 1;
			}
			else if (-edgeSnap <= cc && cc <= 0f)
			{
				col = 0;
			}

			Cell cell = Cell.of(row, col);
			Dimension dimension = board.dimension;
			boolean valid = !(cell.getRow() < 0 || cell.getRow() >= dimension.getNumberOfRows() || cell.getColumn() < 0 || cell.getColumn() >= dimension.getNumberOfColumns());
			// The snapped cell is range-checked against the board's dimension, and a valid Cell is
			// returned as COORD.
			return (COORD) (valid ? cell : null);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Raw touch path: a press on a cell is consumed here, and anything else goes to the stage.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		if (!initialized) return false;
		if (panning) return false;
		if (!dispatchBoardTouch(screenX, screenY, new TileConsumer(this, button, 0), null, false))
		{
			return super.touchDown(screenX, screenY, pointer, button);
		}
		else
		{
			return true;
		}
	}

	/**
	 * Gesture start: records the zoom and start point that pinch and fling read, and returns
	 * false, leaving the event unconsumed.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button)
	{
		initialZoom = boardActor.zoom;
		if (panning) return false;
		panning = false;
		touchStartX = x;
		touchStartY = y;
		return false;
	}

	/**
	 * TouchDraggedEvent is posted even off the board. DragAction also receives a null cell, but
	 * only a valid cell consumes the drag.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		if (!initialized) return false;
		if (panning) return false;
		float x = screenX;
		float y = screenY;
		gameContext.touchEvents.dispatch(new TouchDraggedEvent(x, y));
		BoardController<COORD> controller = gameContext.boardController;
		if (!dispatchBoardTouch(x, y, new DragAction(controller, 14), null, true))
		{
			return super.touchDragged(screenX, screenY, pointer);
		}
		else
		{
			return true;
		}
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		if (!initialized) return false;
		// Highlights are cleared before the panning check, so releasing after a pan still clears
		// them.
		clearBoardHighlights();

		if (panning) return false;
		// Forced, so a release off the board still reaches TileConsumer. With the review screen on
		// top, ScreenCallbacks routes the release there.
		if (!dispatchBoardTouch(screenX, screenY, new TileConsumer(this, button, 1), new ScreenCallbacks(this), true))
		{
			return super.touchUp(screenX, screenY, pointer, button);
		}
		else
		{
			return true;
		}
	}

	/**
	 * The tap count and button are passed on to TileSelectHandler.
	 */
	@Override
	public boolean tap(float x, float y, int count, int button)
	{
		if (panning) return false;
		return dispatchBoardTouch(x, y, new TileSelectHandler(this, count, button), null, false);
	}

	/**
	 * Always an offline launch with no match and no side swap.
	 */
	@Override
	public void startGame(TwoPlayerBoardGameSettings gameSettings)
	{
		launchGame(gameSettings, null, null, false);
	}

	/**
	 * Restarts with the current settings but never before a game exists and never for a network
	 * game.
	 */
	@Override
	public void restartCurrentGame()
	{
		if (!initialized) return;
		if (this.gameContext.currentSettings.get().getType() == GameSettingsType.NETWORK) return;
		// start a new game
		startGame(this.gameContext.currentSettings.get());
	}

	/**
	 * Relaunches the current settings with forceSwap set to true.
	 */
	@Override
	public void restartWithSwap()
	{
		launchGame(gameContext.currentSettings.get(), null, null, true);
	}

	/**
	 * Opens save or load only from the menu, the board, or an empty stack. It packs the notation
	 * text and the state bytes into a SaveSlot. When the game services are signed out, the local
	 * save/load screen is filled and pushed. When signed in, a save may also copy the notation to
	 * the clipboard, and the slot then goes to the services.
	 */
	public final void saveLoad(boolean load)
	{
		if (topScreen() == menuScreen || topScreen() == boardScreen || topScreen() == null)
		{
			telemetry.logEvent("GameServices Save/Load Game");

			SessionHolder<TYPE, COORD, DIM, MOVE> app = gameContext.sessionHolder;
			String fen = gameContext.notationMode.text();
			byte[] board = app.stateWriter.toBytes();
			SaveData data = new SaveData(fen, board, null);
			SaveSlot slot = new SaveSlot(data, new DispatchTask(this, 12), new ScreenCallbacks(this), load);
			// The local screen is used only when the game services are signed out.
			if (!this.gameContext.gameServices.isSignedIn())
			{
				SaveLoadMenu slMenu = this.saveLoadScreen;
				slMenu.request = slot;
				slMenu.title.setText(slMenu.gameConfig.getString("board_common", load ? "Load Game" : "Save Game"));
				for (int i = 0; i < slMenu.slotButtons.length; i++)
				{
					TextButtonWidget slotButton = slMenu.slotButtons[i];
					boolean has;
					// When saving, every slot is active; when loading, only slots whose key exists
					// in the preferences are.
					if (slMenu.request.loading)
					{
						SaveSlotPrefs storage = slMenu.prefs;
						String slotName = slMenu.slotKey(i);
						has = false;
						// A failed preference lookup leaves the slot inactive.
						try
						{
							has = storage.preferences.contains(storage.keyFor(slotName));
						}
						catch (RuntimeException e)
						{
						}
					}
					else
					{
						has = true;
					}
					slotButton.setActive(has);
				}
				// Notation mode 1 disables the copy button, and mode 2 labels it FEN while any
				// other mode labels it SFEN.
				slMenu.copyFenButton.setActive(slMenu.fenText.mode() != 1);
				slMenu.copyFenButton.setText(slMenu.fenText.mode() != 2 ? "SFEN" : "FEN");
				pushScreen(saveLoadScreen);
				return;
			}
			// Only saves copy the notation, and mode 1 copies nothing.
			if (!load && this.gameContext.notationMode.mode() != 1)
			{
				this.gameContext.dialogManager.showToast(this.gameContext.notationMode.mode() != 2 ? "SFEN copied to clipboard!" : "FEN copied to clipboard!");
				this.gameContext.clipboard.getValue().setContents(this.gameContext.notationMode.text());
			}
			this.gameContext.gameServices.saveOrLoad(slot);
		}
	}

	/**
	 * Does nothing when the leaderboard screen is disabled. Otherwise it rebuilds the screen's
	 * item from the current sign-in state on every call.
	 */
	@Override
	public void showLeaderboardScreen()
	{
		if (leaderboardScreen != null)
		{
			// Its sign-in button (#33) signs in or out by the game services' state.
			leaderboardScreen.leaderboardItem = new app.menu.LeaderboardItem(0, Leaderboard.MAIN.name(), gameContext.gameServices.isSignedIn());
			BaseScreen top = topScreen();
			// The screen is not pushed a second time when it is already on top.
			if (top != leaderboardScreen)
			{
				pushScreen(leaderboardScreen);
			}
		}
	}

	@Override
	public void showConfirmDialog(String title, Runnable acceptFunc)
	{
		this.gameContext.dialogManager.showConfirm(this, title, acceptFunc, "");
	}

	@Override
	public void showMessage(MessageDialog message)
	{
		gameContext.dialogManager.showMessage(this, message);
	}

	/**
	 * Labels are refreshed before the screen is pushed, so it opens showing current values.
	 */
	@Override
	public void showThemeHub()
	{
		themeHubScreen.refreshLabels();
		StateEvents.dispatch(11, gameContext.eventBus);
		pushScreen(themeHubScreen);
	}

	@Override
	public void showPieceSetChooser()
	{
		pieceSetChooserScreen.refreshLabels();
		pushScreen(pieceSetChooserScreen);
	}

	@Override
	public void showBoardTextureChooser()
	{
		boardTextureChooserScreen.refreshLabels();
		pushScreen(boardTextureChooserScreen);
	}

	/**
	 * Rebuilds the leaderboard table from scratch, one row per entry with rank, formatted value
	 * and name, at minimum widths of 100, 400 and 200. Nothing happens when the screen is
	 * disabled.
	 */
	@Override
	public void showScores(ScoreBoard scoreBoard)
	{
		if (leaderboardScreen != null)
		{
			leaderboardScreen.scoreBoard = scoreBoard;
			leaderboardScreen.titleLabel.setText(scoreBoard.title);
			int count = 0;
			leaderboardScreen.container.clearChildren();
			for (ScoreEntry entry : scoreBoard.entries)
			{
				// The pre-increment stops at the 101st entry, so at most 100 rows are shown.
				if (++ count > 100) break;
				Label rankLabel = leaderboardScreen.widgets.createLabel("#" + String.valueOf(entry.rank));
				leaderboardScreen.container.add(rankLabel)
					.minWidth(100);
				Label valueLabel = leaderboardScreen.widgets.createLabel(NumberFormatter.format(entry.value, 10));
				leaderboardScreen.container.add(valueLabel)
					.minWidth(400);
				Label nameLabel = leaderboardScreen.widgets.createLabel(entry.name);
				leaderboardScreen.container.add(nameLabel)
					.minWidth(200);
				leaderboardScreen.container.row();
			}
		}
	}

	@Override
	public void showTutorial()
	{
		// tutorialScreen must exist and be a TutorialPage, since it is pushed and cast without a
		// check.
		pushScreen(tutorialScreen);
		UiEvents.dispatch(12, gameContext.eventBus);
		((TutorialPage) tutorialScreen).start();
	}

	/**
	 * The setup screen is pre-filled only when the current game is one-player; otherwise it keeps
	 * whatever it held before.
	 */
	@Override
	public void openOnePlayerSetup()
	{
		final TwoPlayerBoardGameSettings gameSettings = this.gameContext.currentSettings.get();
		if (gameSettings.getType() == GameSettingsType.ONE_PLAYER)
		{
			onePlayerSetupScreen.applySettings(gameSettings);
		}
		pushScreen(onePlayerSetupScreen);
	}

	/**
	 * The new texture is loaded from the asset store and set on the full-screen background image.
	 */
	@Override
	public void setBackground(String texturePath)
	{
		ImageUtils.setTexture(backgroundImage, TextureLoader.load(screenLogger, gameContext.assets, texturePath, Texture.class));
	}

	/**
	 * Rebuilds what the board shows. It sets the button mode, clears highlights, gives the current
	 * dimension to both boards and both screens, then fills the board from the state. After that
	 * it resets zoom when interactive, drops focus and the focus list, and posts resize and
	 * refresh events.
	 */
	@Override
	public void refreshView()
	{
		if (!initialized) return;

		updateBoardLayout();

		screenLogger.debug("Refresh view");

		gameContext.boardController.clearHighlights();

		DIM dim = gameContext.dimensionProvider.get();
		// Both board actors take the same dimension, so the mirror board always matches the live
		// one.
		boardActor.setDimension(dim);
		mirrorBoardActor.setDimension(dim);

		if (reviewScreen != null)
		{
			if (!reviewScreen.dimension.equals(dim))
			{
				reviewScreen.dimension = (Dimension) dim;
			}
		}
		boardScreen.setBoardDimension((Dimension) dim);

		((Board) boardActor).populate(gameContext.boardStateProvider.get());
		// Zoom is reset to 1 only while the board is interactive, so a locked board keeps its
		// zoom.
		if (canInteractWithBoard()) boardActor.setZoom(1.0f, false);
		setFocus(null);

		// Clearing the list means focus targets collected for the old layout are dropped.
		focusables.clear();
		gameContext.eventBus.dispatch(new ScreenResizedEvent());

		// selectedCoord is not cleared by setFocus(null), so the event still carries the last
		// focused cell.
		gameContext.eventBus.dispatch(new RefreshViewEvent(selectedCoord));
	}

	/**
	 * Returns to the board and resumes the session when another screen is on top; with the board
	 * already on top it changes nothing.
	 */
	@Override
	public void pushBoardSettings()
	{
		BaseScreen top = topScreen();
		app.menu.GameScreen board = boardScreen;
		if (top != board)
		{
			gameContext.turnState.session.suspended = false;
			popToScreen(board);
		}
	}

	@Override
	public void openMenu()
	{
		if (topScreen() == boardScreen)
		{
			// The session is suspended while the menu is open. launchGame, loadAutosave and
			// pushBoardSettings clear the flag.
			gameContext.turnState.session.suspended = true;

			gameContext.eventBus.dispatch(new CodedEvent(4));

			pushScreen(menuScreen);
		}
	}

	@Override
	public void setTileMap(String tiledMapPath)
	{
		boardActor.setTileMap(tiledMapPath);
		mirrorBoardActor.setTileMap(tiledMapPath);
	}

	/**
	 * Makes the side to move surrender when the session allows it, and posts a different event for
	 * each outcome.
	 */
	@Override
	public void surrender()
	{
		SessionState<TYPE, COORD, DIM, MOVE> sessionState = gameContext.sessionState;
		TurnState<TYPE, COORD, DIM, MOVE> turnState = sessionState.turnState;

		boolean surrendered;
		if (turnState.session.canSurrender())
		{
			GameSession session = turnState.session;
			session.surrenderForSide(session.currentSide.get());
			surrendered = true;
		}
		else
		{
			surrendered = false;
		}
		if (surrendered)
		{
			InteractionEvents.dispatch(10, sessionState.events);
		}
		else
		{
			sessionState.events.dispatch(new CodedEvent(10));
		}
	}

	@Override
	public void toggleSound()
	{
		// A pending user-settings prompt is shown instead of toggling, as requestUndo also does.
		if (gameContext.userSettings.hasPendingPrompt())
		{
			gameContext.userSettings.showPrompt(this);
		}
		else
		{
			SoundSettings soundSettings = gameContext.soundSettings;
			try
			{
				Preferences prefs = soundSettings.preferences;
				// Flips the mute preference, which defaults to not muted, and flushes it. A
				// preference error is swallowed, and the label is updated either way.
				prefs.putBoolean("mute", !prefs.getBoolean("mute", false));
				soundSettings.preferences.flush();
				soundSettings.isSoundOn();
			}
			catch (RuntimeException e)
			{
			}
			updateSoundLabel();
		}
	}

	/**
	 * A local load with no online match attached.
	 */
	@Override
	public void loadGame(byte[] data)
	{
		loadGameFromBytes(data, null);
	}

	/**
	 * Signed out, the game services' boards give way to the leaderboard screen, where #33 signs in
	 * (as saveLoad opens the local slots).
	 */
	public final boolean signedOut()
	{
		if (gameContext.gameServices.isSignedIn())
		{
			return false;
		}
		showLeaderboardScreen();
		return true;
	}

	/**
	 * Each of the game-services views below first sends signed-out players to the leaderboard
	 * screen through signedOut.
	 */
	@Override
	public void showAchievements()
	{
		if (signedOut()) return;
		gameContext.gameServices.showAchievements();
	}

	/**
	 * Fills the profile page from the profile and level table, relays it out to the current root
	 * size, then pushes it.
	 */
	@Override
	public void showProfile()
	{
		ProfilePage page = profileScreen;
		page.nameLabel.setText(page.profile.displayName());
		long score = page.profile.score(Leaderboard.MAIN);
		ProgressLevel rank = page.levels.at(score);
		page.rankLabel.setText(rank.name);
		long threshold = page.levels.threshold(rank);
		page.expLabel.setText(String.valueOf(score) + " / " + threshold);
		// For example, score 450 with threshold 1000 gives 45000 / 1000.0001, about 45. The small
		// addend keeps a threshold of 0 from dividing by zero, so 0 / 0.0001 gives 0.
		page.expBar.setValue(score * 100.0f / (threshold + 0.0001f));
		page.balanceLabel.setText(page.callbacks.getScore() + " \u8353");
		page.relayout(Placement.dimensionsOf(screenRoot));
		pushScreen(profileScreen);
	}

	/**
	 * After the sign-in check, it logs the event, posts an event naming the leaderboard, and asks
	 * the services to show it. showLeaderboard does the same with a Leaderboard value.
	 */
	@Override
	public void showLeaderboardById(String id, boolean autoReturn)
	{
		if (signedOut()) return;
		telemetry.logEvent("GameServices Leaderboard");
		gameContext.eventBus.dispatch(new ShowLeaderboardByIdEvent(id));
		gameContext.gameServices.showLeaderboardById(id, autoReturn);
	}

	@Override
	public void showLeaderboard(Leaderboard lb, boolean autoReturn)
	{
		if (signedOut()) return;
		telemetry.logEvent("GameServices Leaderboard");
		gameContext.eventBus.dispatch(new ShowLeaderboardEvent(lb));
		gameContext.gameServices.showLeaderboard(lb, autoReturn);
	}

	/**
	 * Posts an event but logs no telemetry before opening all the services' leaderboards.
	 */
	@Override
	public void showXLeaderboards()
	{
		if (signedOut()) return;
		InteractionEvents.dispatch(7, gameContext.eventBus);
		gameContext.gameServices.showLeaderboards();
	}

	@Override
	public void showAllLeaderboards()
	{
		if (signedOut()) return;
		telemetry.logEvent("GameServices All Leaderboards");
		UiEvents.dispatch(11, gameContext.eventBus);
		gameContext.gameServices.showAllLeaderboards();
	}

	@Override
	public void showAllAchievements()
	{
		if (signedOut()) return;
		app.events.GameEvents.dispatch(7, gameContext.eventBus);
		gameContext.gameServices.showAchievements();
	}

	/**
	 * Pre-fills the setup screen only for a two-player game, as openOnePlayerSetup does for one
	 * player.
	 */
	@Override
	public void openTwoPlayerSetup()
	{
		final TwoPlayerBoardGameSettings gameSettings = this.gameContext.currentSettings.get();
		if (gameSettings.getType() == GameSettingsType.TWO_PLAYER)
		{
			twoPlayerSetupScreen.applySettings(gameSettings);
		}
		pushScreen(twoPlayerSetupScreen);
	}

	@Override
	public void showMoreApps()
	{
		pushScreen(moreAppsScreen);
	}

	@Override
	public void showLoadDialog()
	{
		saveLoad(true);
	}

	@Override
	public void showSaveDialog()
	{
		saveLoad(false);
	}

	@Override
	public void showMatches()
	{
		gameContext.gameServices.showMatches();
	}

	@Override
	public void showOnlineMenu()
	{
		pushScreen(onlineMenuScreen);
	}

	/**
	 * Acts only from the online menu, so it cannot start a match from any other screen.
	 */
	@Override
	public void showOnlinePlay()
	{
		if (topScreen() == onlineMenuScreen)
		{
			telemetry.logEvent("GameServices Play Online");
			gameContext.gameServices.playOnline();
		}
	}

	@Override
	public void showInvitations()
	{
		if (topScreen() == onlineMenuScreen)
		{
			telemetry.logEvent("GameServices Match Invitations");
			gameContext.gameServices.showInvitations();
		}
	}

	/**
	 * Fills the shared popup with one 110-size image button per piece and pushes it. request must
	 * be a PieceChoice with at least one piece, since the first button is given default focus.
	 */
	@Override
	public void showChoiceDialog(ChoiceRequest request)
	{
		PopupDialog popup = this.choiceScreen;
		PieceChoice choice = (PieceChoice) request;
		popup.clear();
		// The width grows with the choices: 4 pieces give (4 + 1) × 132 = 660, and the button grid
		// gets 80 percent of that, 528.
		popup.setWidth((choice.pieces.size() + 1) * 132.0f);
		popup.setHeight(176.0f);
		popup.layoutInParent();
		ArrayList<Actor> buttons = new ArrayList<>();
		for (Object item : choice.pieces)
		{
			Piece piece = (Piece) item;
			String pieceTexturePath = choice.texturePaths.apply(piece);
			Texture img = TextureLoader.load(choice.logger, choice.assets, pieceTexturePath, Texture.class);
			Actor btn = menuScreen.uiFactory.createImageButton(img, new ItemTapAction(choice, piece, popup, 2));
			buttons.add(btn);
			btn.setSize(110.0f, 110.0f);
		}
		// Select first button
		((ImageButtonWidget) buttons.get(0)).getNavigationLinks().defaultFocus = true;
		Actor layoutGroup = LayoutHelper.grid(popup.getWidth() * 0.8f, 150, buttons);
		popup.addActor(layoutGroup);
		Anchor inner = Anchor.ofStart();
		Anchor outer = Anchor.ofEnd();
		// The grid's start offset inside the popup is computed from the start and end anchors and
		// the two sizes.
		LayoutOffset xOffset = new LayoutOffset(layoutGroup.getWidth(), inner.horizontal, popup.getWidth(), outer.horizontal);
		LayoutOffset yOffset = new LayoutOffset(layoutGroup.getHeight(), inner.vertical, popup.getHeight(), outer.vertical);
		Placement.placeAt(layoutGroup, xOffset.startOffset(), yOffset.startOffset());
		gameContext.eventBus.dispatch(new ScreenResizedEvent());
		pushScreen(choiceScreen);
	}

	@Override
	public void showBackgroundChooser()
	{
		backgroundChooserScreen.refreshLabels();

		pushScreen(backgroundChooserScreen);
	}

	/**
	 * The game services changed (signed in or out): every screen is laid out again, so that those
	 * showing the services' state show the new one.
	 */
	public void onServicesChanged()
	{
		updateLayout();
	}

	@Override
	public void showReview()
	{
		pushScreen(reviewScreen);
	}

	/**
	 * A small menu in the popup: its title and text, then a button per item. A tap closes the popup
	 * and runs the item.
	 */
	@Override
	public void showMenu(ActionMenu menu)
	{
		PopupDialog popup = this.choiceScreen;
		WidgetFactory widgets = menuScreen.uiFactory;
		popup.clear();
		popup.add(widgets.createLabel(menu.title)).row();
		popup.add(widgets.createLabel(menu.subtitle)).row();
		for (ActionMenu.ActionItem item : menu.items)
		{
			// The popup is closed before the item's action runs, so any screen the action pushes
			// goes above the screen that was under the popup.
			popup.add(widgets.createAltTextButton(item.label, () -> {
				goBack();
				item.action.run();
			})).prefWidth(400).prefHeight(120).padTop(10).row();
		}
		popup.pack();
		popup.layoutInParent();
		pushScreen(choiceScreen);
	}

	/**
	 * Draws the board again, for a change of its look (a new piece set).
	 */
	@Override
	public void show()
	{
		refreshView();
	}

	@Override
	public void goBack()
	{
		this.popScreen();
	}

	/**
	 * Requires two-player mode, because playerSelectScreen is null otherwise.
	 */
	@Override
	public void setPlayerSelection(PlayerSlot match)
	{
		playerSelectScreen.show(match);
		pushScreen(playerSelectScreen);
	}

	/**
	 * Undo entry point. A pending settings prompt comes first; otherwise it posts an event and
	 * then either undoes at once or shows an offer dialog.
	 */
	@Override
	public void requestUndo()
	{
		if (!initialized) return;
		if (gameContext.userSettings.hasPendingPrompt())
		{
			gameContext.userSettings.showPrompt(this);
			return;
		}
		InteractionEvents.dispatch(11, this.gameContext.eventBus);

		// The offer appears only when undo is limited, the last undo was under 300000 ms (five
		// minutes) ago, offers are enabled and the purchase state is not PAID. For example, an
		// undo two minutes after the last one gets the offer, while one six minutes later goes
		// straight through.
		if (!this.gameContext.undoUnlimited.get()
			&& System.currentTimeMillis() - lastUndoRequestTime < 300000L
			&& !this.gameContext.undoOfferDisabled.get()
			&& this.gameContext.purchaseTracker != Database.PAID)
		{
			ScreenActions ssa = gameContext.screenActions;
			ScreenLaunch laterAction = new ScreenLaunch(this, 2);
			ScreenActions.ActionType buyPremium = ScreenActions.ActionType.BUY_PREMIUM;
			OfferedAction offeredAction = new OfferedAction(ssa, laterAction);
			ScreenActions.ActionType actionType;
			// The action is premium when premium-only is set, else sharing when possible, else
			// watching an ad.
			if (ssa.premiumOnly.get())
			{
				actionType = buyPremium;
			}
			else if (ssa.sharing.canShare())
			{
				actionType = ScreenActions.ActionType.SHARE;
			}
			else
			{
				actionType = ScreenActions.ActionType.WATCH_AD;
			}
			// A player who already owns premium gets the offered action without a dialog.
			if (actionType == buyPremium && ssa.premiumOwned.get())
			{
				offeredAction.run();
				return;
			}
			String buttonText = "";
			MessageDialog dialog = new MessageDialog("", ssa.localizer.getString("board_common", "Need another undo?"));
			// The button text is chosen by the action type's ordinal and then localized.
			int ordinal = actionType.ordinal();
			if (ordinal == 0)
			{
				buttonText = "View a sponsored message";
			}
			else if (ordinal == 1)
			{
				buttonText = "Share with Friends";
			}
			else if (ordinal == 2)
			{
				buttonText = "Upgrade";
			}
			dialog.buttons.add(new MessageDialog.Button(ssa.localizer.getString("board_common", "Maybe later"), new DismissAction(ssa, 2)));
			dialog.buttons.add(new MessageDialog.Button(ssa.localizer.getString("board_common", buttonText), new UndoOfferAction(ssa, actionType, offeredAction)));
			ssa.dialogHost.get().showMessage(dialog);
			return;
		}
		this.undoMove();
	}

	/**
	 * Undoes moves in an offline game that is not over, and redraws only if something was undone.
	 */
	public final void undoMove()
	{
		// The time is recorded before any check, so every call restarts the five-minute offer
		// window even when nothing is undone.
		lastUndoRequestTime = System.currentTimeMillis();

		UndoController<TYPE, COORD, DIM, MOVE> undo = gameContext.undoController;
		UndoSnapshot snapshot = undo.sessions.current();
		boolean undone = false;
		if (snapshot.settings.getType() != GameSettingsType.NETWORK && !undo.records.current().isOver())
		{
			if (undo.sides.isHumanTurn())
			{
				// On the human's turn it keeps undoing until it is the human's turn again with the
				// AI idle. After a human move and the AI's reply, that takes back both. If the
				// moves run out, the AI is stopped.
				if (undo.moves.undoLast())
				{
					// keep undoing until it is the human's turn again
					while (!undo.sides.isHumanTurn() || undo.aiState.isThinking())
					{
						if (!undo.moves.undoLast())
						{
							undo.aiPlayer.stop();
							break;
						}
					}
					undo.changeNotifier.notifyChanged();
					undo.records.current().edited = true;
					undone = true;
				}
			}
			else if (undo.moves.undoLast())
			{
				// Off the human's turn only one move is taken back, and the snapshot's move and
				// position histories are cleared.
				snapshot.moveHistory.clear();
				snapshot.positionHistory.clear();
				undo.changeNotifier.notifyChanged();
				undo.records.current().edited = true;
				undone = true;
			}
		}
		if (undone)
		{
			refreshView();
		}
	}

	@Override
	public void dispose()
	{
		super.dispose();
	}

	/**
	 * The text depends on whether sound is on. It is set at construction and again after each
	 * toggle.
	 */
	public final void updateSoundLabel()
	{
		menuScreen.menuButton.setText(gameContext.soundSettings.isSoundOn() ? app.util.StringTable.get(24) : app.util.StringTable.get(16));
	}

	/**
	 * Board button mode: 1 with no moves, 2 with moves, 3 with moves and the game over. It runs
	 * from refreshView and on move-made and game-ended events.
	 */
	public final void updateBoardLayout()
	{
		this.boardScreen.setMode(this.gameContext.sessionState.sessionInfo.get()
			.hasMoves() ? (this.gameContext.gameOver.get() ? 3 : 2) : 1);

		if (canInteractWithBoard()) boardActor.setZoom(1.0f, false);

	}

	/**
	 * Controller setup runs as a background task, and the flag lets addFocusable collect focus
	 * targets from then on.
	 */
	@Override
	public void connected(Controller controller)
	{
		gameContext.backgroundTasks.run("Controller", new ControllerSetup(this, controller, 10));
		controllerConnected = true;
	}

	@Override
	public void disconnected(Controller controller)
	{
		// The flag stays true while any controller remains connected.
		controllerConnected = !Controllers.getControllers()
			.isEmpty();
	}

	/**
	 * Buttons share the key path, so they are debounced and gated by initialized like keys, and
	 * their codes match the BUTTON_ key constants.
	 */
	@Override
	public boolean buttonDown(Controller controller, int buttonCode)
	{
		return keyDown(buttonCode);
	}

	@Override
	public boolean buttonUp(Controller controller, int buttonCode)
	{
		return keyUp(buttonCode);
	}

	/**
	 * Sticks and axes are ignored.
	 */
	@Override
	public boolean axisMoved(Controller controller, int axisCode, float value)
	{
		return false;
	}

	/**
	 * A single-method interface, so the telemetry field can be a lambda.
	 */
	public interface Telemetry
	{
		void logEvent(String screen);
	}
}
