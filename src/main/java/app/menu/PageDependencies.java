/*
 * Factory for MoreAppsPage that holds providers for its injected parts and takes the navigation
 * host and dimensions per call. Providers are null-checked once in the constructor. create checks
 * each fetched value again, so a provider returning null fails with its argument index.
 */
package app.menu;

import geometry.Dimensions;

import navigation.NavigationHost;

import javax.inject.Provider;
import app.widgets.WidgetFactory;
import chess.promo.AdService;
import chess.promo.ListFactory;
import config.GameConfig;
import platform.AppContext;

public final class PageDependencies {
    public final Provider<WidgetFactory> uiFactory;
    public final Provider<GameConfig> config;
    public final Provider<AppContext> resources;
    public final Provider<ListFactory> listFactory;
    public final Provider<AdService> adService;

    public PageDependencies(
            Provider<WidgetFactory> uiFactory,
            Provider<GameConfig> config,
            Provider<AppContext> resources,
            Provider<ListFactory> listFactory,
            Provider<AdService> adService) {
        // Indices 1 to 5 follow this constructor's parameter order.
        checkArgumentNotNull(uiFactory, 1);
        this.uiFactory = uiFactory;
        checkArgumentNotNull(config, 2);
        this.config = config;
        checkArgumentNotNull(resources, 3);
        this.resources = resources;
        checkArgumentNotNull(listFactory, 4);
        this.listFactory = listFactory;
        checkArgumentNotNull(adService, 5);
        this.adService = adService;
    }

    /**
     * Returns the value so checks can wrap arguments inline; the index in the message shows which
     * argument was null.
     */
    public static <T> T checkArgumentNotNull(T value, int argumentPosition) {
        if (value == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + argumentPosition);
        }
        return value;
    }

    public MoreAppsPage create(NavigationHost adHandler, Dimensions dimensions) {
        // Each call builds a new page from freshly fetched values, with indices 1 to 6 following
        // MoreAppsPage's parameter order.
        return new MoreAppsPage(
                checkArgumentNotNull(uiFactory.get(), 1),
                checkArgumentNotNull(resources.get(), 2),
                checkArgumentNotNull(listFactory.get(), 3),
                checkArgumentNotNull(adService.get(), 4),
                checkArgumentNotNull(adHandler, 5),
                checkArgumentNotNull(dimensions, 6));
    }
}
