/*
 * Builds StoreFilterCache objects from a TaltelinPreferencesManager taken from the stored
 * provider. get() resolves the provider and passes the result to newInstance. The scope metadata
 * names dagger.Reusable, which permits the component to share instances, but this factory itself
 * constructs a new one on every call.
 */
package com.taltelin.mobile.store.domain;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class StoreFilterCache_Factory implements Factory<StoreFilterCache> {
    private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

    public StoreFilterCache_Factory(
            Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
        this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    }

    @Override
    public StoreFilterCache get() {
        // A fresh StoreFilterCache and a fresh provider lookup result from each call; any reuse
        // has to happen in the caller.
        return newInstance(taltelinPreferencesManagerProvider.get());
    }

    public static StoreFilterCache_Factory create(
            Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
        return new StoreFilterCache_Factory(taltelinPreferencesManagerProvider);
    }

    public static StoreFilterCache newInstance(
            TaltelinPreferencesManager taltelinPreferencesManager) {
        return new StoreFilterCache(taltelinPreferencesManager);
    }
}
