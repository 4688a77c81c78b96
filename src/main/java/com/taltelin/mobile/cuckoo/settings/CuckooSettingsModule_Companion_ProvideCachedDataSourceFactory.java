/*
 * Supplies the cached DataSource to Dagger by delegating to the companion provider method of
 * CuckooSettingsModule. get() takes a Context and a Build from its providers and routes them
 * through provideCachedDataSource, which rejects a null result before returning it.
 */
package com.taltelin.mobile.cuckoo.settings;

import android.content.Context;

import com.taltelin.cuckoo.conditionalmock.DataSource;
import com.taltelin.mobile.Build;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only metadata here; get() calls the module method anew each time, so reuse
 * depends on the holder of this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CuckooSettingsModule_Companion_ProvideCachedDataSourceFactory implements Factory<DataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Build> buildProvider;

  public CuckooSettingsModule_Companion_ProvideCachedDataSourceFactory(
      Provider<Context> contextProvider, Provider<Build> buildProvider) {
    this.contextProvider = contextProvider;
    this.buildProvider = buildProvider;
  }

  @Override
  public DataSource get() {
    return provideCachedDataSource(contextProvider.get(), buildProvider.get());
  }

  public static CuckooSettingsModule_Companion_ProvideCachedDataSourceFactory create(
      Provider<Context> contextProvider, Provider<Build> buildProvider) {
    return new CuckooSettingsModule_Companion_ProvideCachedDataSourceFactory(contextProvider, buildProvider);
  }

  public static DataSource provideCachedDataSource(Context context, Build build) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null DataSource is never handed to callers.
    return Preconditions.checkNotNullFromProvides(CuckooSettingsModule.Companion.provideCachedDataSource(context, build));
  }
}
