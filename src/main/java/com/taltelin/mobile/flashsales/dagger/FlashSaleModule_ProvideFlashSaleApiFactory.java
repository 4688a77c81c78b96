/*
 * Supplies a FlashSaleApi by asking FlashSaleModule to build it from a Retrofit instance reached
 * through a Provider. get() looks up the Retrofit each time it is called and passes it to the
 * static provideFlashSaleApi, which calls the module and adds the non-null check.
 */
package com.taltelin.mobile.flashsales.dagger;

import com.taltelin.mobile.flashsales.service.FlashSaleApi;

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
public final class FlashSaleModule_ProvideFlashSaleApiFactory implements Factory<FlashSaleApi> {
  private final FlashSaleModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FlashSaleModule_ProvideFlashSaleApiFactory(FlashSaleModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FlashSaleApi get() {
    // A fresh Retrofit lookup and a fresh module call happen on every get(); nothing is cached
    // here.
    return provideFlashSaleApi(module, retrofitProvider.get());
  }

  public static FlashSaleModule_ProvideFlashSaleApiFactory create(FlashSaleModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FlashSaleModule_ProvideFlashSaleApiFactory(module, retrofitProvider);
  }

  public static FlashSaleApi provideFlashSaleApi(FlashSaleModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFlashSaleApi(retrofit));
  }
}
