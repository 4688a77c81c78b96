/*
 * Creates PharmacyLocatorManager for Dagger from two providers: the pharmacy locator service and
 * the store service manager. get() resolves both in that order on every call and passes them to
 * newInstance. Because the two types differ, the argument order is checked by the compiler.
 * Whether one manager is shared depends on scoping applied outside this factory.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.util;

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.PharmacyLocatorService;
import com.taltelin.mobile.store.service.StoreServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLocatorManager_Factory implements Factory<PharmacyLocatorManager> {
    private final Provider<PharmacyLocatorService> pharmacyServiceProvider;

    private final Provider<StoreServiceManager> storeServiceProvider;

    /**
     * Stores both providers without calling them, so neither service is created until get() runs.
     */
    public PharmacyLocatorManager_Factory(Provider<PharmacyLocatorService> pharmacyServiceProvider,
                                          Provider<StoreServiceManager> storeServiceProvider) {
        this.pharmacyServiceProvider = pharmacyServiceProvider;
        this.storeServiceProvider = storeServiceProvider;
    }

    /**
     * The pharmacy service is resolved before the store service; if the first throws, the second
     * is never requested.
     */
    @Override
    public PharmacyLocatorManager get() {
        return newInstance(pharmacyServiceProvider.get(), storeServiceProvider.get());
    }

    public static PharmacyLocatorManager_Factory create(
            Provider<PharmacyLocatorService> pharmacyServiceProvider,
            Provider<StoreServiceManager> storeServiceProvider) {
        return new PharmacyLocatorManager_Factory(pharmacyServiceProvider, storeServiceProvider);
    }

    /**
     * Builds the manager from two ready services with no providers involved.
     */
    public static PharmacyLocatorManager newInstance(PharmacyLocatorService pharmacyService,
                                                     StoreServiceManager storeService) {
        return new PharmacyLocatorManager(pharmacyService, storeService);
    }
}
