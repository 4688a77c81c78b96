/*
 * Supplies RxTrackerApi to dependency injection by delegating to RxTrackerApiModule. On each get()
 * a Retrofit is fetched from the provider and handed with the module to provideRxTrackerApi. That
 * static method calls the module and throws if it returns null.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerApi;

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
public final class RxTrackerApiModule_ProvideRxTrackerApiFactory implements Factory<RxTrackerApi> {
  /**
   * The module instance is fixed at construction, so every API this factory produces comes from
   * this same object.
   */
  private final RxTrackerApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RxTrackerApiModule_ProvideRxTrackerApiFactory(RxTrackerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RxTrackerApi get() {
    return provideRxTrackerApi(module, retrofitProvider.get());
  }

  public static RxTrackerApiModule_ProvideRxTrackerApiFactory create(RxTrackerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RxTrackerApiModule_ProvideRxTrackerApiFactory(module, retrofitProvider);
  }

  public static RxTrackerApi provideRxTrackerApi(RxTrackerApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxTrackerApi(retrofit));
  }
}
