/*
 * Supplies StoreCacheDao instances for injection. Each get() call pulls a StoreDetailsDatabase
 * from the stored provider and passes it to the module's provideStoreCacheDao. No scope is
 * declared, so every call repeats that lookup. The static create and provideStoreCacheDao let a
 * component build the factory, or run the binding directly, without holding an instance.
 */
package com.taltelin.mobile.store.di;

import com.taltelin.mobile.store.room.StoreCacheDao;
import com.taltelin.mobile.store.room.StoreDetailsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreDetailsModule_ProvideStoreCacheDaoFactory implements Factory<StoreCacheDao> {
    private final Provider<StoreDetailsDatabase> storeDetailsDatabaseProvider;

    public StoreDetailsModule_ProvideStoreCacheDaoFactory(
            Provider<StoreDetailsDatabase> storeDetailsDatabaseProvider) {
        this.storeDetailsDatabaseProvider = storeDetailsDatabaseProvider;
    }

    @Override
    public StoreCacheDao get() {
        // The database is resolved from the provider on every call rather than cached in this
        // factory.
        return provideStoreCacheDao(storeDetailsDatabaseProvider.get());
    }

    public static StoreDetailsModule_ProvideStoreCacheDaoFactory create(
            Provider<StoreDetailsDatabase> storeDetailsDatabaseProvider) {
        return new StoreDetailsModule_ProvideStoreCacheDaoFactory(storeDetailsDatabaseProvider);
    }

    public static StoreCacheDao provideStoreCacheDao(StoreDetailsDatabase storeDetailsDatabase) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive a null DAO.
        return Preconditions.checkNotNullFromProvides(StoreDetailsModule.INSTANCE.provideStoreCacheDao(storeDetailsDatabase));
    }
}
