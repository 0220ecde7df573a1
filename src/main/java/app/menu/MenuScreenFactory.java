package app.menu;

import geometry.Dimensions;
import ads.AdRewardHandler;

/**
 * Builds a modal screen for the handler at the given screen size.
 */
public interface MenuScreenFactory {
  ModalBase create(AdRewardHandler menu, Dimensions screenSize);
}
