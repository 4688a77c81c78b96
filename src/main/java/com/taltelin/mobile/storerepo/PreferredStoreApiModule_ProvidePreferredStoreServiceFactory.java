/*
 * Hands Dagger a PreferredStoreApi by calling the module's instance method
 * providePreferredStoreService with a Retrofit taken from its provider. Nothing is cached here.
 * Each get call resolves the Retrofit again and calls the module method again, so whether callers
 * share one service depends on the component's scoping.
 */
package com.taltelin.mobile.storerepo;

import com.taltelin.mobile.storerepo.service.PreferredStoreApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferredStoreApiModule_ProvidePreferredStoreServiceFactory implements Factory<PreferredStoreApi> {
  // Module instance whose providePreferredStoreService is called; it is held because that method
  // is an instance method, not a static one.
  private final PreferredStoreApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PreferredStoreApiModule_ProvidePreferredStoreServiceFactory(PreferredStoreApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PreferredStoreApi get() {
    return providePreferredStoreService(module, retrofitProvider.get());
  }

  public static PreferredStoreApiModule_ProvidePreferredStoreServiceFactory create(
      PreferredStoreApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PreferredStoreApiModule_ProvidePreferredStoreServiceFactory(module, retrofitProvider);
  }

  public static PreferredStoreApi providePreferredStoreService(PreferredStoreApiModule instance,
      Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePreferredStoreService(retrofit));
  }
}
