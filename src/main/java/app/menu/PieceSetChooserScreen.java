/*
 * Piece-set variant of ItemChooserScreen. Items come from the catalog held by the injected
 * BoardPieceSetList and are shown at 250 by 200 with their entry label. Choosing one passes it to
 * that list's select. The back button is added to the inherited actors before the first relayout,
 * so that layout already includes it.
 */
package app.menu;

import app.events.Event;
import app.events.EventDispatcher;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import chess.promo.Toggle;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import geometry.Dimensions;
import navigation.NavigationHost;

import java.util.List;

@AutoFactory
public class PieceSetChooserScreen extends ItemChooserScreen {
   public final BoardPieceSetList pieceSetStore;

   public PieceSetChooserScreen(@Provided WidgetFactory widgets, @Provided EventDispatcher<Event> eventBus, @Provided BoardPieceSetList pieceSetStore, @Provided SessionCallbacks callbacks, @Provided Assets assets, @Provided Toggle toggle, NavigationHost rewardHandler, Dimensions worldSize) {
      super(widgets, eventBus, callbacks, assets, toggle, rewardHandler);
      this.pieceSetStore = pieceSetStore;
      this.actors.add(this.createBackButton());
      this.relayout(worldSize);
   }

   @Override
   public void applyItem(PieceSetItem item) {
      // The cast is unchecked, so every item passed here must be a PieceSetCatalog.PieceSetEntry,
      // as loadItems supplies.
      PieceSetCatalog.PieceSetEntry entry = (PieceSetCatalog.PieceSetEntry)item;
      this.pieceSetStore.select(entry);
   }

   @Override
   public Dimensions getItemSize() {
      return new Dimensions(250.0F, 200.0F);
   }

   @Override
   public String getItemLabel(PieceSetItem item) {
      PieceSetCatalog.PieceSetEntry entry = (PieceSetCatalog.PieceSetEntry)item;
      return entry.label;
   }

   @Override
   public List<PieceSetCatalog.PieceSetEntry> loadItems() {
      // Returns the catalog's list itself, so the screen shows whatever catalog the store holds at
      // the time of the call.
      return this.pieceSetStore.catalog.pieceSets;
   }

   @Override
   public String getScreenName() {
      return "PieceSet Chooser";
   }
}
