/*
 * Builds the save/load menu over the savedGame preferences inside a game host. It then drives the
 * menu through three requests assigned to its request field: a save to slot 2, a save to slot 3
 * whose data has no bytes, and a load from slot 2. Each tap fires the slot button's click
 * listeners directly. The checks cover the success callback, the slot labels, and whether the
 * loaded data matches what the first save wrote.
 */
package app.menu;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

import navigation.NavigationHost;
import app.assets.LocalizedTexts;
import app.assets.TextSource;
import app.bundles.BundleNameList;
import app.events.LoadResourcesSignal;
import app.events.Event;
import app.events.ExecutorEventDispatcher;
import app.events.Signal;
import app.observable.Observable;
import app.view.ViewContext;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import config.GameConfig;
import geometry.Dimensions;
import handles.ActorHandle;
import logging.LogConfig;
import logging.LogWriterFactory;
import platform.AppContext;
import theme.Theme;
import translation.Translator;

import saves.SaveData;
import saves.SaveSlot;
import saves.SaveSlotPrefs;
import static org.junit.Assert.assertArrayEquals;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game saved in a slot is named there and loads back from it. */
@RunWith(RobolectricTestRunner.class)
public class SaveSlotsTest {
  final ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
  final ExecutorEventDispatcher<Signal> signals = new ExecutorEventDispatcher<>(Runnable::run);
  /**
   * Assigned in create; its request field is replaced before each tap to decide what that tap
   * does.
   */
  SaveLoadMenu slots;

  @Test
  public void aSavedGameIsNamedInItsSlotAndLoadsBack() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    GameHost.run(activity, new ApplicationAdapter() {
      @Override
      public void create() {
        LogWriterFactory logs = new LogWriterFactory(new LogConfig());
        AssetManager assets = new AssetManager();
        GameConfig config = new GameConfig(new ViewContext(1f), logs, assets,
            new LocalizedTexts(new BundleNameList(Collections.singletonList("board_common")), new TextSource(), Locale.ENGLISH), events);
        WidgetFactory widgets = new WidgetFactory(logs, config, assets, events,
            new Assets(activity, AppContext.GOOGLE, new Translator()), signals, () -> 0, new Theme(), null, () -> false,
            new ActorHandle.ActorHandleFactory(), new Observable<Stage>());
        signals.dispatch(new LoadResourcesSignal());
        // Slot storage sits on the savedGame preferences; the FenText and NavigationHost arguments
        // are empty stubs.
        slots = new SaveLoadMenu(new SaveSlotPrefs(Gdx.app.getPreferences("savedGame"), logs), widgets, config, logs,
            new Observable<>(), AppContext.GOOGLE, text -> { }, CoinShopTest.stub(actions.FenText.class),
            CoinShopTest.stub(NavigationHost.class), new Dimensions(720, 1280));
      }
    });

    List<String> saved = new ArrayList<>();
    // A save request: name and bytes in the SaveData, a callback for success, no load consumer,
    // and false as the last argument, which is true only for the load request below.
    slots.request = new SaveSlot(new SaveData("8/8/8 w", new byte[] {1, 2, 3}, null), () -> saved.add("saved"), null, false);
    tap(2);
    assertEquals(Collections.singletonList("saved"), saved);
    assertEquals("8/8/8 w", slots.slotButtons[2].getText().toString());

    // A save that fails is not reported as saved, and its slot keeps its label.
    String label = slots.slotButtons[3].getText().toString();
    // Same shape as the first save, but the bytes are null; the test expects this save to fail.
    slots.request = new SaveSlot(new SaveData("8/8/8 b", null, null), () -> saved.add("saved"), null, false);
    tap(3);
    // Still one entry, so the success callback did not run for the failed save.
    assertEquals(Collections.singletonList("saved"), saved);
    assertEquals(label, slots.slotButtons[3].getText().toString());

    List<SaveData> loaded = new ArrayList<>();
    // A load request: no data and no save callback, only a consumer that receives what the slot
    // holds.
    slots.request = new SaveSlot(null, null, loaded::add, true);
    tap(2);
    assertEquals(1, loaded.size());
    // assertArrayEquals compares contents, so the check passes whether the loaded array is the
    // saved one or a copy.
    assertArrayEquals(new byte[] {1, 2, 3}, loaded.get(0).bytes);
    assertEquals("8/8/8 w", loaded.get(0).name);
  }

  /**
   * Fires only input.ClickListener instances on the slot's button, with a null event at 0,0; any
   * other listeners are skipped.
   */
  void tap(int slot) {
    for (EventListener listener : slots.slotButtons[slot].getListeners()) {
      if (listener instanceof input.ClickListener) {
        ((input.ClickListener) listener).clicked(null, 0, 0);
      }
    }
  }
}
