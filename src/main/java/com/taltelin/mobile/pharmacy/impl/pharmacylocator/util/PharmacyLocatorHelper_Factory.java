/*
 * Creates PharmacyLocatorHelper for Dagger, resolving a PharmacyLocatorManager provider on each
 * get() call and passing the result to newInstance. No helper or manager is held between calls.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLocatorHelper_Factory implements Factory<PharmacyLocatorHelper> {
    private final Provider<PharmacyLocatorManager> managerProvider;

    public PharmacyLocatorHelper_Factory(Provider<PharmacyLocatorManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    /**
     * Resolving the manager here also triggers construction of whatever the manager itself depends
     * on.
     */
    @Override
    public PharmacyLocatorHelper get() {
        return newInstance(managerProvider.get());
    }

    public static PharmacyLocatorHelper_Factory create(Provider<PharmacyLocatorManager> managerProvider) {
        return new PharmacyLocatorHelper_Factory(managerProvider);
    }

    /**
     * Builds the helper directly from an existing manager.
     */
    public static PharmacyLocatorHelper newInstance(PharmacyLocatorManager manager) {
        return new PharmacyLocatorHelper(manager);
    }
}
