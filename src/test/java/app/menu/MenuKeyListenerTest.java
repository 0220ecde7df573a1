/*
 * Checks that a menu item with a key runs only while Sym is held. The bare key does nothing, and
 * so does the key after Sym is released.
 */
package app.menu;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Input;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class MenuKeyListenerTest {

  @Test
  public void symPlusTheItemsKeyRunsIt() {
    AtomicInteger runs = new AtomicInteger();
    MenuItem newGame = MenuItem.createWithKey("New Game", 'n', runs::incrementAndGet);
    MenuKeyListener keys = new MenuKeyListener(
        new MenuDefinition(Arrays.asList(new MenuSection("Game", Arrays.asList(newGame)))));

    keys.onKeyDown(Input.Keys.N);
    assertEquals("the key alone does nothing", 0, runs.get());

    // Sym stays held across calls until release, so this key down and the next one form the
    // combination.
    keys.onKeyDown(Input.Keys.SYM);
    keys.onKeyDown(Input.Keys.N);
    assertEquals(1, runs.get());

    keys.release(Input.Keys.SYM);
    keys.onKeyDown(Input.Keys.N);
    assertEquals("released Sym no longer combines", 1, runs.get());
  }
}
