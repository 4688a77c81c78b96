/*
 * Builds a FlashSaleServiceManager through FlashSaleModule from two inputs, a FlashSaleApi and a
 * TaltelinBanner, each pulled from its own Provider. get() resolves both providers and passes them
 * to the static provideFlashSaleServiceManager, which calls the module and rejects a null result.
 */
package com.taltelin.mobile.flashsales.dagger;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.flashsales.service.FlashSaleApi;
import com.taltelin.mobile.flashsales.service.FlashSaleServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashSaleModule_ProvideFlashSaleServiceManagerFactory implements Factory<FlashSaleServiceManager> {
  private final FlashSaleModule module;

  private final Provider<FlashSaleApi> flashSaleApiProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public FlashSaleModule_ProvideFlashSaleServiceManagerFactory(FlashSaleModule module,
      Provider<FlashSaleApi> flashSaleApiProvider, Provider<TaltelinBanner> bannerProvider) {
    this.module = module;
    this.flashSaleApiProvider = flashSaleApiProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public FlashSaleServiceManager get() {
    // Java evaluates arguments left to right, so the API is resolved before the banner; each get()
    // repeats both lookups.
    return provideFlashSaleServiceManager(module, flashSaleApiProvider.get(), bannerProvider.get());
  }

  // The providers must be passed in this order, API first and banner second, to match the
  // constructor.
  public static FlashSaleModule_ProvideFlashSaleServiceManagerFactory create(
      FlashSaleModule module, Provider<FlashSaleApi> flashSaleApiProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new FlashSaleModule_ProvideFlashSaleServiceManagerFactory(module, flashSaleApiProvider, bannerProvider);
  }

  public static FlashSaleServiceManager provideFlashSaleServiceManager(FlashSaleModule instance,
      FlashSaleApi flashSaleApi, TaltelinBanner banner) {
    // NullPointerException is thrown here if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideFlashSaleServiceManager(flashSaleApi, banner));
  }
}
