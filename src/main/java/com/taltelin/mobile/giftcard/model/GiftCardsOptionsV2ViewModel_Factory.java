/*
 * Supplies GiftCardsOptionsV2ViewModel objects to Dagger from a single dependency, the gift card
 * analytics wrapper: get() fetches it from the stored provider and passes it to the view model
 * constructor through newInstance. Nothing is cached, so each get() creates a new view model.
 */
package com.taltelin.mobile.giftcard.model;

import com.taltelin.mobile.giftcard.fuelrewards.analytics.GiftCardAnalyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftCardsOptionsV2ViewModel_Factory implements Factory<GiftCardsOptionsV2ViewModel> {
  private final Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider;

  public GiftCardsOptionsV2ViewModel_Factory(
      Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider) {
    this.giftCardAnalyticsWrapperProvider = giftCardAnalyticsWrapperProvider;
  }

  @Override
  public GiftCardsOptionsV2ViewModel get() {
    // The provider is asked on every call, so whether view models share one wrapper depends on how
    // the wrapper's own binding is scoped.
    return newInstance(giftCardAnalyticsWrapperProvider.get());
  }

  public static GiftCardsOptionsV2ViewModel_Factory create(
      Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider) {
    return new GiftCardsOptionsV2ViewModel_Factory(giftCardAnalyticsWrapperProvider);
  }

  public static GiftCardsOptionsV2ViewModel newInstance(
      GiftCardAnalyticsWrapper giftCardAnalyticsWrapper) {
    return new GiftCardsOptionsV2ViewModel(giftCardAnalyticsWrapper);
  }
}
