/*
 * Produces GiftCardsOptionsViewModel objects from a single analytics-wrapper provider. get()
 * fetches the wrapper and passes it to newInstance, which calls the constructor. create only
 * stores the provider.
 */
package com.taltelin.mobile.giftcard.fuelrewards;

import com.taltelin.mobile.giftcard.fuelrewards.analytics.GiftCardAnalyticsWrapper;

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
    "rawtypes"
})
public final class GiftCardsOptionsViewModel_Factory implements Factory<GiftCardsOptionsViewModel> {
  private final Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider;

  public GiftCardsOptionsViewModel_Factory(
      Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider) {
    this.giftCardAnalyticsWrapperProvider = giftCardAnalyticsWrapperProvider;
  }

  // A new view model is built on each call; nothing is cached in this factory.
  @Override
  public GiftCardsOptionsViewModel get() {
    return newInstance(giftCardAnalyticsWrapperProvider.get());
  }

  public static GiftCardsOptionsViewModel_Factory create(
      Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider) {
    return new GiftCardsOptionsViewModel_Factory(giftCardAnalyticsWrapperProvider);
  }

  // Can be called directly with a wrapper, skipping the provider entirely.
  public static GiftCardsOptionsViewModel newInstance(
      GiftCardAnalyticsWrapper giftCardAnalyticsWrapper) {
    return new GiftCardsOptionsViewModel(giftCardAnalyticsWrapper);
  }
}
