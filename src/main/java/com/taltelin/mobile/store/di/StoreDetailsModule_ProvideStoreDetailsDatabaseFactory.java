package com.taltelin.mobile.store.di;

import android.content.Context;

import com.taltelin.mobile.store.room.StoreDetailsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory of the module's provideStoreDetailsDatabase method, in the form Dagger generates:
 * the build's Dagger pass takes the module's factories as checked in, so it makes none for it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StoreDetailsModule_ProvideStoreDetailsDatabaseFactory implements Factory<StoreDetailsDatabase> {
    private final Provider<Context> contextProvider;

    public StoreDetailsModule_ProvideStoreDetailsDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StoreDetailsDatabase get() {
        return provideStoreDetailsDatabase(contextProvider.get());
    }

    public static StoreDetailsModule_ProvideStoreDetailsDatabaseFactory create(Provider<Context> contextProvider) {
        return new StoreDetailsModule_ProvideStoreDetailsDatabaseFactory(contextProvider);
    }

    public static StoreDetailsDatabase provideStoreDetailsDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(StoreDetailsModule.INSTANCE.provideStoreDetailsDatabase(context));
    }
}
