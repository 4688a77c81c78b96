/*
 * Builds QuotesAndPromisingServiceManager objects for Dagger from a QuotesAndPromisingApi and a
 * TaltelinBanner. Both providers are stored at construction, and each get() queries them once and
 * passes the results to newInstance, giving a new manager per call.
 */
package com.taltelin.mobile.checkout.impl.interactors;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.checkout.service.QuotesAndPromisingApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuotesAndPromisingServiceManager_Factory implements Factory<QuotesAndPromisingServiceManager> {
  private final Provider<QuotesAndPromisingApi> quotesAndPromisingApiProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  // Only keeps the two providers; neither one is called until get() runs.
  public QuotesAndPromisingServiceManager_Factory(
      Provider<QuotesAndPromisingApi> quotesAndPromisingApiProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.quotesAndPromisingApiProvider = quotesAndPromisingApiProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public QuotesAndPromisingServiceManager get() {
    return newInstance(quotesAndPromisingApiProvider.get(), bannerProvider.get());
  }

  public static QuotesAndPromisingServiceManager_Factory create(
      Provider<QuotesAndPromisingApi> quotesAndPromisingApiProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new QuotesAndPromisingServiceManager_Factory(quotesAndPromisingApiProvider, bannerProvider);
  }

  // Creates the manager from values the caller already holds, bypassing the providers.
  public static QuotesAndPromisingServiceManager newInstance(QuotesAndPromisingApi quotesAndPromisingApi,
      TaltelinBanner banner) {
    return new QuotesAndPromisingServiceManager(quotesAndPromisingApi, banner);
  }
}
