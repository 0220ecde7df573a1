package app.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;

/**
 * Read once per PageLayouts.populatePage call. An empty item list leaves the header and footer
 * unlinked from any row.
 */
public interface PageContent {
    // the header is placed above the items,
    // the footer (if not null) below them
    public Table getHeader();
    public Table getFooter();
    
    // by giving a non-null title, it will be drawn in 
    // a large-sized label with spacing. otherwise
    // no title will be drawn at all
    public String getTitle();
    
    // the actions are not directly added 
    // to the layout; each item is drawn as a row by PageLayouts.
    public List<LabeledAction> getItems();
}
