package app.actions;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Stage that keeps one focused actor among the registered focusables. Arrow keys move focus
 * spatially and confirm keys press the focused actor. Touch input can also move the focus.
 */
public class FocusStage extends Stage {

    public final Vector2 tmpVector = new Vector2();
    public boolean touchFocusEnabled = true;
    /**
     * Not checked for duplicates; membership is tested by identity in isFocusable.
     */
    public Array<Actor> focusables = new Array<>();
    public Actor focusedActor;
    // True while a confirm key press that the focused actor handled is held down.
    public boolean focusedByKey;
    // Weight applied to the axis across the move direction, so that candidates in line with the move are preferred.
    public float axisWeight = 3.1f;

    /**
     * When false, no enter or exit events are fired, but keyboard and scroll focus still follow
     * the focused actor.
     */
    public boolean fireFocusEvents = true;

    public FocusStage (Viewport viewport) {
        super(viewport);
    }

    /**
     * Adds a {@link Actor} as a focusable widget. Because of spatial navigation, every focusable we wish to
     * traverse must be registered here.
     *
     * @param actor A focusable actor
     */
    public void addFocusable(final Actor actor) {
        focusables.add(actor);
    }

    /**
     * Returns a squared distance: no square root is taken because the value is only compared.
     * Example moving south from (0,0): target (10,-20) gives 31² + 20² = 1361, while target
     * (0,-30) gives 900. The candidate straight below wins even though it is farther away.
     */
    public float weightedDistance(final Direction direction, final Vector2 source, final Vector2 target) {
        float dx = target.x - source.x;
        float dy = target.y - source.y;

        if (direction == Direction.south || direction == Direction.north) {
            dx *= axisWeight;
        } else {
            dy *= axisWeight;
        }

        return dy * dy + dx * dx;
    }

    /**
     * Walks from the focused actor up through its parents, the focused actor included. The first
     * FocusMoveListener that returns true consumes the move. Returns false when nothing is
     * focused.
     */
    public boolean notifyNavigate(final Direction direction, final Actor newlyFocused) {
        boolean handled = false;
        Actor focused = focusedActor;

        // Notify each parent that implements FocusMoveListener about directional events.
        // Stop without notifying once a listener already contains the newly focused actor.
        while (!handled) {
            if (focused == null) {
                break;
            }
            if (focused instanceof FocusMoveListener) {
                boolean hasNewActor = false;
                if (newlyFocused != null) {
                    Actor ancestor = newlyFocused;
                    while (ancestor != null) {
                        if (ancestor == focused) {
                            hasNewActor = true;
                            break;
                        } else {
                            ancestor = ancestor.getParent();
                        }
                    }
                    // Ancestors above this listener are not asked either.
                    if (hasNewActor) {
                        // The move stays inside this listener, so it is left to the normal focus change.
                        break;
                    }
                }
                handled = ((FocusMoveListener) focused).onMove(direction);
            }
            focused = focused.getParent();
        }
        return handled;
    }

    /**
     * Fires a synthetic input event at the target, provided it is focusable and hit at its centre.
     *
     * @param target        Target Actor
     * @param type          InputEvent type
     * @param buttonOrPointer Used as both the pointer and the button id.
     * @param relatedActor  The InputEvent related actor
     *
     * @return True if handled
     */
    public boolean fireInputEvent(final Actor target, final InputEvent.Type type, final int buttonOrPointer, final Actor relatedActor) {
        // Nothing is fired for a null target, an unfocusable one, or one covered by another actor
        // at its centre.
        if (target == null || !isFocusable(target) || !isHitAtCenter(target)) {
            return false;
        }
        // Create and fire input event manually.
        final InputEvent event = Pools.obtain(InputEvent.class);
        event.setType(type);
        event.setStage(this);
        event.setRelatedActor(relatedActor);
        event.setPointer(buttonOrPointer);
        event.setButton(buttonOrPointer);
        // Stage coordinates are set to zero, not to the target's real position, so listeners must
        // not rely on them.
        event.setStageX(0);
        event.setStageY(0);
        target.fire(event);
        // Read before the event goes back to the pool, since freeing resets it. No reference to
        // the event may be kept past this point.
        final boolean handled = event.isHandled();
        Pools.free(event);

        return handled;
    }

    /**
     * Basic verification of whether an Actor is focusable
     */
    public boolean isFocusable(final Actor actor) {
        if (!focusables.contains(actor, true)) {
            return false;
        }
        if (!actor.isVisible()) {
            return false;
        }
        if (!actor.isTouchable() && !(actor instanceof Pressable)) {
            // If we have a widget that is focusable, it needs to either have a touchable property
            // or implement Pressable.
            return false;
        }
        // A registered actor that has since been removed from this stage fails here.
        return actor.getStage() == this;
    }

    public boolean isHitAtCenter(final Actor actor) {
        Vector2 position = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // Succeeds only when the topmost actor at the centre is this actor or one of its children;
        // touchable actors alone count, unless this one is untouchable (a Pressable).
        Actor hitAt = hit(position.x, position.y, actor.isTouchable());
        return hitAt != null && hitAt.isDescendantOf(actor);
    }

    /**
     * Checks whether an actor's bounds overlap the stage's bounds.
     * Note: this method does not check for actor visibility. Only whether an actor exists on the current Stage's space.
     *
     * @param actor The focusable actor
     *
     * @return True if the actor lies at least partly within the stage's bounds
     */
    public boolean isOnScreen(final Actor actor) {
        // We do not take in account an actor's parents.
        // This is a simple calculation that allows us to determine whether an actor exists out of the stage's bounds.
        Vector2 topLeft = actor.localToStageCoordinates(new Vector2(0, 0));      // leftBottom corner
        Vector2 rightBottom = actor.localToStageCoordinates(new Vector2(actor.getWidth(), actor.getHeight()));  // topRight corner
        // Edges that merely touch the stage bounds still count as on screen.
        return !(topLeft.x > this.getWidth()) &&     // if actor's left side is to the right of our stage's right side
            !(topLeft.y > this.getHeight()) &&       // if actor's bottom end is above our stage's top end
            !(rightBottom.x < 0) &&                 // if actor's right side is to the left of stage's left side
            !(rightBottom.y < 0);                   // if actor's top end is below stage's bottom end
    }

    /**
     * Moves focus to the closest focusable widget in a given direction. If a new widget is found,
     * call {@link #setFocus(Actor)} with that widget as a parameter.
     *
     * @param direction The direction that we are tasked with finding a focus widget.
     *
     * @return returns true if either a widget handles directional input through {@link FocusMoveListener},
     * or a new focusable widget has been found. False if no widget has been found.
     */
    public boolean moveFocus(final Direction direction) {
        // Without a focused actor the arrow keys are not consumed here and keyDown passes them to
        // the base Stage.
        if (this.focusedActor == null) {
            return false;
        }

        // The weighted distance value to the closest focusable.
        float weightedDistance = Float.MAX_VALUE;
        // The closest focusable actor.
        Actor target = null;

        // The current focused actor's top/left/bottom/right, depending on directional input.
        Vector2 source = this.focusedActor.localToStageCoordinates(
            new Vector2(  // right side when moving east, left side when moving west, else centre
                direction == Direction.east ? this.focusedActor.getWidth() : direction == Direction.west ? 0 :
                    this.focusedActor.getWidth() / 2,   // top when moving north, bottom when moving south, else centre
                direction == Direction.north ? this.focusedActor.getHeight() : direction == Direction.south ? 0 :
                    this.focusedActor.getHeight() / 2
            )
        );

        // Loop through every focusable
        for (int i = 0; i < focusables.size; i++) {
            final Actor actor = focusables.get(i);
            if (actor == this.focusedActor) {
                continue;
            }
            if (!isFocusable(actor) || !isOnScreen(actor)) {
                // Skip to the next target only if we know that the actor does not meet our focus criteria.
                continue;
            }

            // We only calculate the distance to the candidate's side that faces us, based on our directional input
            final Vector2 destination = actor.localToStageCoordinates(
                new Vector2(  // right side when moving west, left side when moving east, else centre
                    direction == Direction.west ? actor.getWidth() : direction == Direction.east ? 0 :
                        actor.getWidth() / 2,   // top when moving south, bottom when moving north, else centre
                    direction == Direction.south ? actor.getHeight() : direction == Direction.north ? 0 :
                        actor.getHeight() / 2
                )
            );
            // If an actor is the correct direction from us, then:
            boolean directionMatches = false;
            // Comparisons use <= and >=, so a candidate level with the facing edge still
            // qualifies.
            if (direction == Direction.south) {
                directionMatches = destination.y <= source.y;  // the candidate is not above us
            } else if (direction == Direction.north) {
                directionMatches = destination.y >= source.y;  // the candidate is not below us
            } else if (direction == Direction.west) {
                directionMatches = destination.x <= source.x;  // the candidate is not to our right
            } else if (direction == Direction.east) {
                directionMatches = destination.x >= source.x;  // the candidate is not to our left
            }
            if (directionMatches && isHitAtCenter(actor)) {
                // We take the weighted distance between the two points.
                final float candidateDistance = weightedDistance(direction, source, destination);
                // Update out best candidate
                if (candidateDistance < weightedDistance) {
                    weightedDistance = candidateDistance;
                    target = actor;
                }
            }
        }

        // Check if any widget handles the given directional event.
        boolean handled = notifyNavigate(direction, target);

        // If no one has handled the directional move event, but there is a focusable available, switch focus.
        if (!handled && target != null) {
            // Ensure we are setting focus on a valid focusable
            handled = setFocus(target);
        }

        return handled;
    }

    // Triggered when the focused actor changes.
    public void onFocusChanged(final Actor nextFocusable, final Actor oldFocusable) {

        if (this.fireFocusEvents) {
            // Pointer -1 marks the event as focus-driven. A null nextFocusable fires nothing but
            // still clears keyboard and scroll focus.
            fireInputEvent(nextFocusable, InputEvent.Type.enter, -1, oldFocusable);
        }

        setKeyboardFocus(nextFocusable);
        setScrollFocus(nextFocusable);
    }

    public boolean setFocus(final Actor target) {
        // We do not want to fire additional enter events if the target is already focused.
        if (this.focusedActor == target) {
            return true;
        }

        // A null target clears the focus.
        if (target != null && !isFocusable(target)) {
            return false;
        }

        Actor oldFocusable = this.focusedActor;

        if (this.focusedActor != null) {
            // Cleared before the exit event, so a setFocus call made by an exit handler is not
            // taken as a repeat of the current focus.
            this.focusedActor = null;
            if (this.focusedByKey) {
                // If we move somewhere else using other input, our key press will be canceled, and never release.
                this.cancelTouchFocus();
                this.focusedByKey = false;
            }

            if (this.fireFocusEvents) {
                // We emit a directional "exit" event for our old focusedActor.
                fireInputEvent(oldFocusable, InputEvent.Type.exit, -1, target);
            }
        }

        // Check that the old focusable exit event has not changed our focused target.
        if (this.focusedActor == null) {
            // We emit a directional "enter" event for our new target.
            this.focusedActor = target;
            onFocusChanged(this.focusedActor, oldFocusable);
        }

        return true;
    }

    public boolean dispatchPress(final boolean pointerDown, final Actor target) {

        // Pressable actors receive onPress and onRelease instead of synthetic touch events.
        final boolean pressable = target instanceof Pressable;

        if (pressable && pointerDown) {
            return ((Pressable) target).onPress();
        }
        if (pressable) {
            return ((Pressable) target).onRelease();
        }
        // Pointer and button 0 stand for the first pointer and the primary button.
        return fireInputEvent(target, pointerDown ? InputEvent.Type.touchDown : InputEvent.Type.touchUp, 0, null);
    }

    // Input events

    @Override
    public boolean keyDown(int keycode) {
        boolean handled = false;

        if (keycode == Keys.DOWN) {
            handled = moveFocus(Direction.south);
        } else if (keycode == Keys.UP) {
            handled = moveFocus(Direction.north);
        } else if (keycode == Keys.LEFT) {
            handled = moveFocus(Direction.west);
        } else if (keycode == Keys.RIGHT) {
            handled = moveFocus(Direction.east);
        } else if (isConfirmKey(keycode)) {
            // Else, process confirmation keys. We special case these to have some finer control over them.
            handled = dispatchPress(true, this.focusedActor);

            // The key press is only tracked when the press was handled.
            focusedByKey = handled;
        }

        if (!handled) {
            // Unhandled keys still reach the base Stage and its keyboard focus listeners.
            return super.keyDown(keycode);
        }
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        boolean handled = false;

        if (isConfirmKey(keycode)) {
            // Cleared before dispatch. The release is sent even when the matching press was not
            // handled.
            focusedByKey = false;
            handled = dispatchPress(false, this.focusedActor);
        }

        if (!handled) {
            return super.keyUp(keycode);
        }
        return true;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Focus changes before the base Stage handles the touch, so the enter event arrives before
        // touchDown. The touch is always passed on.
        if (touchFocusEnabled) {
            // Change focus to the current actor under the pointer.
            screenToStageCoordinates(tmpVector.set(screenX, screenY)); // Transform coordinates to local coordinates relative to the current Viewport.
            Actor target = hit(tmpVector.x, tmpVector.y, true);
            if (target != null) {
                if (isFocusable(target)) {
                    setFocus(target);
                } else {
                    // Focus every registered focusable that contains the hit actor.
                    for (Actor focusable : focusables) {
                        // Every registered ancestor is focused in turn, so with nested registered
                        // focusables the one later in the list ends up focused.
                        if (target.isDescendantOf(focusable)) {
                            setFocus(focusable);
                        }
                    }
                }
            }
        }
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public void unfocus(Actor actor) {
        super.unfocus(actor);
        // The base unfocus runs first; our focus is cleared only if it was the given actor.
        if (actor == this.focusedActor) {
            setFocus(null);
        }
    }

    @Override
    public void unfocusAll() {
        super.unfocusAll();
        setFocus(null);
    }

    public boolean isConfirmKey(int keycode) {
        // CENTER is the d-pad centre key.
        return keycode == Keys.ENTER || keycode == Keys.CENTER;
    }

    public enum Direction {
        west,
        north,
        east,
        south
    }
}
