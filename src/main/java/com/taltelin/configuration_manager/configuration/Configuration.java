package com.taltelin.configuration_manager.configuration;

import com.taltelin.configuration_manager.provider.ConfigurationProviderId;

/**
 * What the configuration manager answers for a configuration: whether it is enabled, its typed
 * value, the raw string it came from, and the provider that gave it (null for its environment).
 * Written in Java so that callers may read {@code isEnabled} as a property or call it.
 */
public final class Configuration<T> {
    private final boolean enabled;
    private final T value;
    private final String rawValue;
    private final ConfigurationProviderId providerId;

    public Configuration(boolean enabled, T value, String rawValue, ConfigurationProviderId providerId) {
        this.enabled = enabled;
        this.value = value;
        this.rawValue = rawValue;
        this.providerId = providerId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public T getValue() {
        return value;
    }

    public String getRawValue() {
        return rawValue;
    }

    public ConfigurationProviderId getProviderId() {
        return providerId;
    }
}
