/*
 * Binds RefillsApi to the object graph through RefillsApiModule's provideAddPrescriptionApi
 * method. get() takes a fresh Retrofit from the provider and passes it with the module to the
 * static method of the same name. It returns the module's result after a null check.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.refills.service.RefillsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@DaggerGenerated
public final class RefillsApiModule_ProvideAddPrescriptionApiFactory implements Factory<RefillsApi> {
  private final RefillsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RefillsApiModule_ProvideAddPrescriptionApiFactory(RefillsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RefillsApi get() {
    return provideAddPrescriptionApi(module, retrofitProvider.get());
  }

  public static RefillsApiModule_ProvideAddPrescriptionApiFactory create(RefillsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RefillsApiModule_ProvideAddPrescriptionApiFactory(module, retrofitProvider);
  }

  /**
   * This static method can be called without a factory instance. It is the one place where the
   * module call and its non-null rule are applied, and get() routes through it.
   */
  public static RefillsApi provideAddPrescriptionApi(RefillsApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddPrescriptionApi(retrofit));
  }
}
