package app.menu;

import geometry.Dimensions;
import ads.AdRewardHandler;

/**
 * Builds a settings page for the given handler, sized to targetSize.
 */
public interface ItemViewFactory {
  GameSettingsPage create(AdRewardHandler page, Dimensions targetSize);
}
