/*
 * Builds the slideshow screen. createScreen puts the stored slide names and a sky-coloured
 * background into a TutorialConfig, then pulls the logging, asset, widget, platform and locale
 * dependencies from the page factory's providers. Each dependency is checked with its argument
 * position, 1 to 5. All of them, along with the navigation host and the size, then go to a new
 * TutorialPage. The dependencies are fetched anew on every call rather than kept in fields.
 */
package app.di;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;

import java.util.List;
import java.util.Locale;

import navigation.NavigationHost;
import app.menu.BaseScreen;
import app.menu.ScreenFactory;
import app.menu.TutorialPage;
import app.menu.TutorialPageFactory;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import geometry.Dimensions;
import logging.LogWriterFactory;

public final class SlideshowScreenFactory implements ScreenFactory {
  public final TutorialPageFactory pageFactory;
  public final List slideNames;

  public SlideshowScreenFactory(TutorialPageFactory pageFactory, List slideNames) {
    this.pageFactory = pageFactory;
    this.slideNames = slideNames;
  }

  @Override
  public final BaseScreen createScreen(NavigationHost adRewardHandler, Dimensions size) {
    TutorialPageFactory factory = this.pageFactory;
    List names = this.slideNames;
    Color background = Color.SKY;
    TutorialPage.TutorialConfig config = new TutorialPage.TutorialConfig(names, background);
    LogWriterFactory logger = factory.loggerFactoryProvider.get();
    TutorialPageFactory.checkNotNull(logger, 1);

    AssetManager assets = factory.assetsProvider.get();
    TutorialPageFactory.checkNotNull(assets, 2);

    WidgetFactory widgets = factory.uiBuilderProvider.get();
    TutorialPageFactory.checkNotNull(widgets, 3);

    Assets platform = factory.platformProvider.get();
    TutorialPageFactory.checkNotNull(platform, 4);

    Locale locale = factory.localeProvider.get();
    TutorialPageFactory.checkNotNull(locale, 5);

    return new TutorialPage(logger, assets, widgets, platform, locale, adRewardHandler, size, config);
  }
}
