/*
 * Creates PharmacyLocatorListViewModel instances for Dagger from six providers: helper, analytics,
 * location updates, the Android LocationManager, configuration manager and banner. The constructor
 * only stores the providers. Each get() call resolves all six anew and passes them to newInstance,
 * which calls the view model's constructor in the same parameter order. No instance is kept here,
 * so any sharing comes from the scoping of the supplied providers.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list;

import android.location.LocationManager;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.location.LocationUpdates;
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.util.PharmacyLocatorAnalytics;
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.util.PharmacyLocatorHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLocatorListViewModel_Factory implements Factory<PharmacyLocatorListViewModel> {
    /**
     * The six provider fields match the view model's constructor parameters one for one; adding a
     * dependency means a new field, constructor and create parameter, and a new argument in get
     * and newInstance.
     */
    private final Provider<PharmacyLocatorHelper> helperProvider;

    private final Provider<PharmacyLocatorAnalytics> analyticsProvider;

    private final Provider<LocationUpdates> locationUpdatesProvider;

    private final Provider<LocationManager> locationManagerProvider;

    private final Provider<ConfigurationManager> configurationManagerProvider;

    private final Provider<TaltelinBanner> bannerProvider;

    /**
     * No provider is called here, so a dependency that cannot be built, such as a missing system
     * service, only surfaces when get() runs.
     */
    public PharmacyLocatorListViewModel_Factory(Provider<PharmacyLocatorHelper> helperProvider,
                                                Provider<PharmacyLocatorAnalytics> analyticsProvider,
                                                Provider<LocationUpdates> locationUpdatesProvider,
                                                Provider<LocationManager> locationManagerProvider,
                                                Provider<ConfigurationManager> configurationManagerProvider,
                                                Provider<TaltelinBanner> bannerProvider) {
        this.helperProvider = helperProvider;
        this.analyticsProvider = analyticsProvider;
        this.locationUpdatesProvider = locationUpdatesProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.bannerProvider = bannerProvider;
    }

    /**
     * Resolves helper, analytics, location updates, location manager, configuration manager and
     * banner, in that order. Every parameter type is distinct, so a swapped argument fails to
     * compile rather than being passed silently. If any provider throws, no view model is built.
     */
    @Override
    public PharmacyLocatorListViewModel get() {
        return newInstance(helperProvider.get(), analyticsProvider.get(), locationUpdatesProvider.get(), locationManagerProvider.get(), configurationManagerProvider.get(), bannerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking providers in the same six-slot
     * order.
     */
    public static PharmacyLocatorListViewModel_Factory create(Provider<PharmacyLocatorHelper> helperProvider,
                                                              Provider<PharmacyLocatorAnalytics> analyticsProvider,
                                                              Provider<LocationUpdates> locationUpdatesProvider,
                                                              Provider<LocationManager> locationManagerProvider,
                                                              Provider<ConfigurationManager> configurationManagerProvider,
                                                              Provider<TaltelinBanner> bannerProvider) {
        return new PharmacyLocatorListViewModel_Factory(helperProvider, analyticsProvider, locationUpdatesProvider, locationManagerProvider, configurationManagerProvider, bannerProvider);
    }

    /**
     * Builds the view model from already-resolved values, so a caller with concrete objects can
     * skip the providers.
     */
    public static PharmacyLocatorListViewModel newInstance(PharmacyLocatorHelper helper,
                                                           PharmacyLocatorAnalytics analytics,
                                                           LocationUpdates locationUpdates,
                                                           LocationManager locationManager,
                                                           ConfigurationManager configurationManager,
                                                           TaltelinBanner banner) {
        return new PharmacyLocatorListViewModel(helper, analytics, locationUpdates, locationManager, configurationManager, banner);
    }
}
