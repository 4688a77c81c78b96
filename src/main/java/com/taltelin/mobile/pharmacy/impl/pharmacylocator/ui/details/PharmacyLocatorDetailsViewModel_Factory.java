/*
 * Builds PharmacyLocatorDetailsViewModel instances for Dagger from three providers: analytics,
 * build information and the configuration manager. get() resolves each provider on every call and
 * hands the values to newInstance. Nothing is cached here, so whether instances are shared depends
 * only on how the supplied providers are scoped.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.Build;
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.util.PharmacyLocatorAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLocatorDetailsViewModel_Factory implements Factory<PharmacyLocatorDetailsViewModel> {
    private final Provider<PharmacyLocatorAnalytics> analyticsProvider;

    private final Provider<Build> buildProvider;

    private final Provider<ConfigurationManager> configurationManagerProvider;

    /**
     * Keeps the providers unresolved; a provider that fails only shows up later, when get() is
     * called.
     */
    public PharmacyLocatorDetailsViewModel_Factory(Provider<PharmacyLocatorAnalytics> analyticsProvider,
                                                   Provider<Build> buildProvider,
                                                   Provider<ConfigurationManager> configurationManagerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.buildProvider = buildProvider;
        this.configurationManagerProvider = configurationManagerProvider;
    }

    /**
     * Providers are read in constructor-argument order, and each call yields a new view model.
     */
    @Override
    public PharmacyLocatorDetailsViewModel get() {
        return newInstance(analyticsProvider.get(), buildProvider.get(), configurationManagerProvider.get());
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static PharmacyLocatorDetailsViewModel_Factory create(
            Provider<PharmacyLocatorAnalytics> analyticsProvider, Provider<Build> buildProvider,
            Provider<ConfigurationManager> configurationManagerProvider) {
        return new PharmacyLocatorDetailsViewModel_Factory(analyticsProvider, buildProvider, configurationManagerProvider);
    }

    /**
     * Lets a caller build the view model from ready values, with no providers involved.
     */
    public static PharmacyLocatorDetailsViewModel newInstance(PharmacyLocatorAnalytics analytics, Build build,
                                                              ConfigurationManager configurationManager) {
        return new PharmacyLocatorDetailsViewModel(analytics, build, configurationManager);
    }
}
