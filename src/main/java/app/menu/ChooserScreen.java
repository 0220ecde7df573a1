/*
 * Fits a PreferenceChooser to the item-chooser base screen. loadItems() lists the chooser's
 * options, getItemLabel() gives each one its image path, and applyItem() passes a pick back to
 * select(). The constructor adds a back button and lays the screen out at the given size, so the
 * screen is usable as soon as it is built.
 */
package app.menu;

import navigation.NavigationHost;

import app.events.Event;
import app.events.EventDispatcher;
import app.widgets.WidgetFactory;

import chess.promo.Assets;
import chess.promo.Toggle;

import geometry.Dimensions;

import java.util.List;

/**
 * Buys or picks one option of a preference chooser (board textures, backgrounds, avatars), each
 * shown by its picture.
 */
public class ChooserScreen extends ItemChooserScreen<PieceSetItem> {
  public PreferenceChooser chooser;
  public final String title;

  public ChooserScreen(WidgetFactory uiFactory, EventDispatcher<Event> eventBus, PreferenceChooser chooser,
      SessionCallbacks balanceSource, Assets assets, Toggle toggle, String title,
      NavigationHost handler, Dimensions size) {
    super(uiFactory, eventBus, balanceSource, assets, toggle, handler);
    this.chooser = chooser;
    this.title = title;
    this.actors.add(this.createBackButton());
    relayout(size);
  }

  @Override
  public void applyItem(PieceSetItem item) {
    chooser.select(item);
  }

  @Override
  public String getItemLabel(PieceSetItem item) {
    return chooser.imagePath(item);
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<PieceSetItem> loadItems() {
    // The cast is unchecked: the list is neither copied nor inspected here.
    return (List<PieceSetItem>) chooser.getOptions();
  }

  @Override
  public Dimensions getItemSize() {
    // Every item cell is a fixed 200 by 200, whatever the screen size.
    return new Dimensions(200.0F, 200.0F);
  }

  @Override
  public String getScreenName() {
    return title;
  }
}
