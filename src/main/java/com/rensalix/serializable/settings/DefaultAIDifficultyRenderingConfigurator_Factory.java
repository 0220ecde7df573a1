/*
 * Supplies DefaultAIDifficultyRenderingConfigurator objects through the javax.inject Provider
 * interface, and shares one factory instance that lives in a nested holder class loaded on first
 * use.
 */
package com.rensalix.serializable.settings;

import javax.inject.Provider;

public final class DefaultAIDifficultyRenderingConfigurator_Factory implements Provider {
    public static DefaultAIDifficultyRenderingConfigurator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultAIDifficultyRenderingConfigurator newInstance() {
        return new DefaultAIDifficultyRenderingConfigurator();
    }

    @Override
    public DefaultAIDifficultyRenderingConfigurator get() {
        // Each call builds a new configurator; only the factory itself is shared.
        return newInstance();
    }

    public static final class InstanceHolder {
        private static final DefaultAIDifficultyRenderingConfigurator_Factory INSTANCE = new DefaultAIDifficultyRenderingConfigurator_Factory();

        private InstanceHolder() {}
    }
}
