package app.menu;

import app.actions.FocusStage;
import app.analytics.AnalyticsLogger;
import app.geometry.Margin;
import app.focus.NavigationLinks;
import app.focus.Selectable;
import logging.Logger;
import logging.LogWriterFactory;
import com.google.common.base.Preconditions;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps a stack of registered screens under one root group. The last element is the active screen,
 * and a screen must be registered before it can be pushed.
 */
public abstract class ScreenNavigator extends FocusStage {
	public final Group                   screenRoot       = new Group();
	public final Set<BaseScreen>         registered       = new HashSet<>();
	public final Deque<BaseScreen>       screenStack      = new ArrayDeque<>();
	public final Viewport                viewport;
	public final AnalyticsLogger         analytics;
	public final Logger                  logger;
	public       Margin                  margin;
	public       boolean                 built;

	public ScreenNavigator(LogWriterFactory loggerFactory, AnalyticsLogger analytics, Viewport viewport, Margin margin) {
		super(viewport);
		this.logger = loggerFactory.getLogger(getClass());
		this.analytics = analytics;
		addActor(this.screenRoot);
		this.viewport = viewport;
		this.margin = margin;
		// Runs from the constructor, before subclass field initializers, so implementations cannot
		// rely on their own fields being set.
		initScreens();
	}


	/**
	 * Filters candidate actors to find the closest focusable one in the given
	 * direction from the currently focused actor.
	 *
	 * <p>Candidates must be focusable, on-screen and interactive, and lie in the
	 * given direction unless the focused actor defines its own targets.</p>
	 *
	 * @param direction the desired focus direction
	 * @return the nearest focusable actor, or {@code null} if none found
	 */
	public final Actor findNeighbor(Direction direction) {

		axisWeight = 1.5f;
		List<Actor> candidateList = new ArrayList<>();
		Actor       result        = null;

		// Links on a focused Selectable take priority. If any target for this direction is an
		// Actor, only those are considered and the direction test is skipped.
		if (this.focusedActor instanceof Selectable selectable) {
			NavigationLinks links = selectable.getNavigationLinks();
			if (links != null) {
				List<Selectable> customTargets = switch (direction) {
					case west -> links.westTargets;
					case east -> links.eastTargets;
					case north -> links.northTargets;
					case south -> links.southTargets;
					default -> null;
				};
				if (customTargets != null) {
					for (Selectable target : customTargets) {
						if (target instanceof Actor) {
							candidateList.add((Actor) target);
						}
					}
				}
			}
		}

		boolean hasCustomTargets = !candidateList.isEmpty();

		// Start point is the midpoint of the focused actor's edge facing the direction, in stage
		// coordinates. For example, east on a 100×40 actor gives local (100, 20).
		Vector2 startPoint = (this.focusedActor.localToStageCoordinates(new Vector2(
				(direction == Direction.east) ? this.focusedActor.getWidth() :
						(direction == Direction.west) ? 0 : this.focusedActor.getWidth() / 2F,
				(direction == Direction.north) ? this.focusedActor.getHeight() :
						(direction == Direction.south) ? 0 : this.focusedActor.getHeight() / 2F
		)));

		float bestDistance = Float.MAX_VALUE;

		if (!hasCustomTargets) {
			for (Actor actor : focusables) {
				candidateList.add(actor);
			}
		}

		for (Actor candidate : candidateList) {
			// Skips the focused actor itself and anything non-focusable, off-screen, or under a
			// hidden or untouchable BaseScreen.
			if (candidate == this.focusedActor || !isFocusable(candidate) || !isOnScreen(candidate) || !isInteractive(candidate)) {
				continue;
			}

			// End point is the candidate's facing edge, so east measures from the focused right
			// edge to the candidate's left edge.
			Vector2 endPoint = candidate.localToStageCoordinates(
					new Vector2(
							(direction == Direction.west) ? candidate.getWidth() :
									(direction == Direction.east) ? 0 : candidate.getWidth() / 2F,
							(direction == Direction.south) ? candidate.getHeight() :
									(direction == Direction.north) ? 0 : candidate.getHeight() / 2F
					));

			// The 0.1 tolerance admits candidates level with the start point, such as a south
			// candidate whose top edge is 0.05 above it.
			boolean isInDirection = hasCustomTargets || (direction == Direction.south
					&& endPoint.y <= startPoint.y + 0.1f) || (direction == Direction.north && endPoint.y >= startPoint.y - 0.1f) ||
					(direction == Direction.west && endPoint.x <= startPoint.x + 0.1f)
					|| (direction == Direction.east && endPoint.x >= startPoint.x - 0.1f);

			if (isInDirection) {
				float distance = weightedDistance(direction, startPoint, endPoint);
				// Strict less-than keeps the first candidate found when distances tie.
				if (distance < bestDistance) {
					bestDistance = distance;
					result = candidate;
				}
			}
		}
		// Null when no candidate qualifies.
		return result;
	}


	/** Returns the currently active scene (top of stack). */
	public final BaseScreen topScreen() {
		// Null when the stack is empty.
		return this.screenStack.peekLast();
	}

	/**
	 * Walks up the parents and returns false if any ancestor BaseScreen is untouchable or
	 * invisible. Actors under no screen count as interactive.
	 */
	public final boolean isInteractive(Actor actor) {
		while (actor != null) {
			if (actor instanceof BaseScreen screen && (!screen.isTouchable() || !screen.isVisible())) {
				return false;
			}
			actor = actor.getParent();
		}
		return true;
	}

	/**
	 * Pops the top scene off the stack and returns to the previous one.
	 */
	public final void popScreen() {
		Preconditions.checkState(built);

		BaseScreen screen = topScreen();
		if (screen == null) {
			return;
		}

		// The bottom screen is never popped, so with one screen this does nothing.
		if (screenStack.size() <= 1) {
			return;
		}

		if (screen.isVisible()) {
			screen.setVisible(false);
			screen.onShow();
		}

		if (screen != topScreen()) { // the stack may have changed while hiding the screen
			return;
		}

		screenStack.removeLast();
		screen = topScreen();
		if (screen != null) {
			// The revealed screen fades back in and regains touch, undoing the dimming from
			// pushScreen.
			screen.addAction(Actions.fadeIn(0.20f));
			screen.setTouchable(Touchable.enabled);
			analytics.logScreenView(screen.getScreenName());

			updateFocus();
		}
	}

	/**
	 * Pops screens until reaching the given one in the stack.
	 */
	public final void popToScreen(BaseScreen screen) {
		Preconditions.checkState(built);

		// The screen must already be in the stack. Every screen above it is hidden and removed.
		while (topScreen() != screen) {
			topScreen().setVisible(false);
			screenStack.removeLast();
		}

		screen.addAction(Actions.fadeIn(0.20f));
		screen.setTouchable(Touchable.enabled);
		analytics.logScreenView("Main");

		updateFocus();
	}

	/**
	 * Pushes a new screen onto the stack and makes it visible.
	 */
	public final void pushScreen(BaseScreen screen) {
		// A null screen is ignored.
		if (screen == null) {
			return;
		}

		Preconditions.checkState(built);
		// Screens must go through registerScreen first.
		Preconditions.checkState(registered.contains(screen), "Screen is not yet registered.");

		BaseScreen previous = topScreen();
		if (previous != null) {
			// The previous top is dimmed to 0.5 under a PopupDialog, to 0.04 if it is modal, and
			// to 0 otherwise. Either way it stops receiving touches.
			float alphaValue = (screen instanceof PopupDialog) ? 0.5f : previous.isModal() ? 0.04f : 0;
			previous.addAction(Actions.alpha(alphaValue, 0.20f));
			previous.setTouchable(Touchable.disabled);
		}

		screenStack.addLast(screen);
		screen.setVisible(true);
		// Sets alpha to 1 at once, clearing any dimming left from an earlier push.
		screen.addAction(Actions.fadeIn(0));
		screen.setTouchable(Touchable.enabled);
		analytics.logScreenView(screen.getScreenName());

		updateFocus();
	}

	/**
	 * Registers a screen as a managed child of this navigator.
	 */
	public final void registerScreen(BaseScreen screen) {
		Preconditions.checkState(!registered.contains(screen), "Screen is already registered.");

		// Registered screens fill the root and start hidden and untouchable until pushed.
		// Registering the same screen twice fails.
		screen.setFillParent(true);
		this.screenRoot.addActor(screen);
		screen.setVisible(false);
		screen.setTouchable(Touchable.disabled);
		registered.add(screen);
	}

	/**
	 * Initializes all screens for this navigator. The default builds none: a navigator that builds
	 * its screens in its own constructor has nothing to do here.
	 */
	public void initScreens() {
	}

	/** Sizes the screens' root to the world, after a resize (the root adapter calls it). */
	public abstract void updateLayout();

	/**
	 * Prefers the first focusable, interactive actor whose links set defaultFocus. Otherwise, if
	 * something is focused, it moves to the first neighbour found in Direction order. Runtime
	 * exceptions are ignored.
	 */
	public void updateFocus() {
		try {
			for (Actor actor : focusables) {
				if (actor instanceof Selectable selectable && selectable.getNavigationLinks() != null
						&& selectable.getNavigationLinks().defaultFocus && isFocusable(actor) && isInteractive(actor)) {
					setFocus(actor);
					return;
				}
			}

			// Fallback: find any adjacent actor if focused
			if (focusedActor != null) {
				for (Direction direction : Direction.values()) {
					Actor neighbor = findNeighbor(direction);
					if (neighbor != null) {
						setFocus(neighbor);
						break;
					}
				}
			}
			// A focus left behind on a screen that is no longer shown goes to the shown one's first focusable.
			if (focusedActor != null && !isInteractive(focusedActor)) {
				for (Actor actor : focusables) {
					if (isFocusable(actor) && isInteractive(actor)) {
						setFocus(actor);
						return;
					}
				}
			}
		} catch (RuntimeException e) {
			e.getMessage();
		}
	}
}
