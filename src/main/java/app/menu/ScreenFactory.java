package app.menu;

import geometry.Dimensions;
import ads.AdRewardHandler;

/**
 * Builds a screen bound to one reward handler and sized for the given world.
 */
public interface ScreenFactory {
   BaseScreen createScreen(AdRewardHandler rewardHandler, Dimensions worldSize);
}
