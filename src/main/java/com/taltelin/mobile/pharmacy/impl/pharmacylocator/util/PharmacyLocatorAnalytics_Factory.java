/*
 * Creates PharmacyLocatorAnalytics for Dagger by resolving a Telemeter provider and passing it to
 * the analytics constructor. Each get() call resolves the provider again and builds a new object,
 * unless the surrounding scope caches it.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.util;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLocatorAnalytics_Factory implements Factory<PharmacyLocatorAnalytics> {
    private final Provider<Telemeter> telemeterProvider;

    public PharmacyLocatorAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
        this.telemeterProvider = telemeterProvider;
    }

    /**
     * Any failure from the Telemeter provider propagates before the analytics object exists.
     */
    @Override
    public PharmacyLocatorAnalytics get() {
        return newInstance(telemeterProvider.get());
    }

    public static PharmacyLocatorAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
        return new PharmacyLocatorAnalytics_Factory(telemeterProvider);
    }

    /**
     * Builds the analytics object from a ready Telemeter without going through a provider.
     */
    public static PharmacyLocatorAnalytics newInstance(Telemeter telemeter) {
        return new PharmacyLocatorAnalytics(telemeter);
    }
}
