package com.rensalix.serializable.settings;

import qe.a_2;

/**
 * create() hands out one shared factory, while get() builds a new configurator on every call.
 */
public final class DefaultAIDifficultyRenderingConfigurator_Factory implements a_2 {
    public static DefaultAIDifficultyRenderingConfigurator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultAIDifficultyRenderingConfigurator newInstance() {
        return new DefaultAIDifficultyRenderingConfigurator();
    }

    @Override
    public DefaultAIDifficultyRenderingConfigurator get() {
        return newInstance();
    }

    /**
     * The holder class is initialized on first use of INSTANCE, so the factory is created lazily
     * and only once.
     */
    public static final class InstanceHolder {
        private static final DefaultAIDifficultyRenderingConfigurator_Factory INSTANCE = new DefaultAIDifficultyRenderingConfigurator_Factory();

        private InstanceHolder() {}
    }
}
