/*
 * Supplies KPFVisibilityPolicy instances to Dagger from a single ConfigurationManager provider.
 * create() stores the provider, get() reads it once per call and passes the value to
 * newInstance(), and newInstance() calls the policy's constructor. Each get() returns a new
 * policy; whether those policies share one ConfigurationManager depends on how that provider is
 * scoped.
 */
package com.taltelin.mobile.giftcard;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KPFVisibilityPolicy_Factory implements Factory<KPFVisibilityPolicy> {
    /**
     * Not called until get(), so building this factory does not create a ConfigurationManager.
     */
    private final Provider<ConfigurationManager> configurationManagerProvider;

    public KPFVisibilityPolicy_Factory(
            Provider<ConfigurationManager> configurationManagerProvider) {
        this.configurationManagerProvider = configurationManagerProvider;
    }

    @Override
    public KPFVisibilityPolicy get() {
        // A fresh policy on every call; if the provider throws, no policy is built.
        return newInstance(configurationManagerProvider.get());
    }

    public static KPFVisibilityPolicy_Factory create(
            Provider<ConfigurationManager> configurationManagerProvider) {
        return new KPFVisibilityPolicy_Factory(configurationManagerProvider);
    }

    /**
     * Lets callers outside the graph build a policy from a ConfigurationManager they already hold.
     */
    public static KPFVisibilityPolicy newInstance(
            ConfigurationManager configurationManager) {
        return new KPFVisibilityPolicy(configurationManager);
    }
}
