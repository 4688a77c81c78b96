/*
 * Supplies PurchaseHistoryCarouselViewModel instances from three providers: a user manager
 * component, a purchase history source and the carousel analytics. get() resolves them in that
 * order and hands the results to newInstance, which calls the view model constructor, so each
 * get() call builds a new view model.
 */
package com.taltelin.mobile.purchasehistory.carousel.impl;

import com.taltelin.mobile.purchasehistory.PurchaseHistoryProvider;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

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
public final class PurchaseHistoryCarouselViewModel_Factory implements Factory<PurchaseHistoryCarouselViewModel> {
  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  // Provider of PurchaseHistoryProvider. The field name has no extra Provider suffix, so calling
  // get() on it yields the purchase history provider object itself.
  private final Provider<PurchaseHistoryProvider> purchaseHistoryProvider;

  private final Provider<PurchaseHistoryCarouselAnalytics> analyticsProvider;

  public PurchaseHistoryCarouselViewModel_Factory(
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<PurchaseHistoryProvider> purchaseHistoryProvider,
      Provider<PurchaseHistoryCarouselAnalytics> analyticsProvider) {
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.purchaseHistoryProvider = purchaseHistoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PurchaseHistoryCarouselViewModel get() {
    return newInstance(userManagerComponentProvider.get(), purchaseHistoryProvider.get(), analyticsProvider.get());
  }

  public static PurchaseHistoryCarouselViewModel_Factory create(
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<PurchaseHistoryProvider> purchaseHistoryProvider,
      Provider<PurchaseHistoryCarouselAnalytics> analyticsProvider) {
    return new PurchaseHistoryCarouselViewModel_Factory(userManagerComponentProvider, purchaseHistoryProvider, analyticsProvider);
  }

  // The parameter order matches the view model constructor one to one. A change to that
  // constructor needs the same change here, in get() and in create.
  public static PurchaseHistoryCarouselViewModel newInstance(
      TaltelinUserManagerComponent userManagerComponent,
      PurchaseHistoryProvider purchaseHistoryProvider,
      PurchaseHistoryCarouselAnalytics analytics) {
    return new PurchaseHistoryCarouselViewModel(userManagerComponent, purchaseHistoryProvider, analytics);
  }
}
