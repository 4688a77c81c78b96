/*
 * Supplies a CuckooRepository to Dagger by delegating to
 * CuckooSettingsModule.Companion.provideCuckooRepository. get() reads the interceptor from its
 * provider and passes it to the static provideCuckooRepository, which null-checks the module's
 * result before returning it.
 */
package com.taltelin.mobile.cuckoo.settings;

import com.taltelin.cuckoo.CuckooInterceptor;
import com.taltelin.cuckoo.CuckooRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked Singleton only as metadata; each get() here asks the provider for an interceptor and
 * calls the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CuckooSettingsModule_Companion_ProvideCuckooRepositoryFactory implements Factory<CuckooRepository> {
  private final Provider<CuckooInterceptor> cuckooInterceptorProvider;

  public CuckooSettingsModule_Companion_ProvideCuckooRepositoryFactory(
      Provider<CuckooInterceptor> cuckooInterceptorProvider) {
    this.cuckooInterceptorProvider = cuckooInterceptorProvider;
  }

  @Override
  public CuckooRepository get() {
    return provideCuckooRepository(cuckooInterceptorProvider.get());
  }

  public static CuckooSettingsModule_Companion_ProvideCuckooRepositoryFactory create(
      Provider<CuckooInterceptor> cuckooInterceptorProvider) {
    return new CuckooSettingsModule_Companion_ProvideCuckooRepositoryFactory(cuckooInterceptorProvider);
  }

  public static CuckooRepository provideCuckooRepository(CuckooInterceptor cuckooInterceptor) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // injected downstream.
    return Preconditions.checkNotNullFromProvides(CuckooSettingsModule.Companion.provideCuckooRepository(cuckooInterceptor));
  }
}
