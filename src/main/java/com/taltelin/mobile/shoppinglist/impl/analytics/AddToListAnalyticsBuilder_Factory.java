/*
 * Builds AddToListAnalyticsBuilder objects for Dagger from two providers, one for LAFSelectors and
 * one for CouponAnalyticAction. The constructor or create() stores the providers in final fields,
 * and get() pulls one value from each and passes them to newInstance(). newInstance() then calls
 * the builder's constructor with the selectors first and the action second.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticAction;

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
    "KotlinInternalInJava",
    "cast"
})
public final class AddToListAnalyticsBuilder_Factory implements Factory<AddToListAnalyticsBuilder> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CouponAnalyticAction> couponAnalyticActionProvider;

  public AddToListAnalyticsBuilder_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CouponAnalyticAction> couponAnalyticActionProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.couponAnalyticActionProvider = couponAnalyticActionProvider;
  }

  @Override
  public AddToListAnalyticsBuilder get() {
    // Both providers are asked again on every get(), so whether two calls share a selector or
    // action object depends on how those providers are scoped, not on this factory.
    return newInstance(lafSelectorsProvider.get(), couponAnalyticActionProvider.get());
  }

  public static AddToListAnalyticsBuilder_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CouponAnalyticAction> couponAnalyticActionProvider) {
    // Each create() call returns a new factory object, unlike the dependency-free factories that
    // share one instance.
    return new AddToListAnalyticsBuilder_Factory(lafSelectorsProvider, couponAnalyticActionProvider);
  }

  public static AddToListAnalyticsBuilder newInstance(LAFSelectors lafSelectors,
      CouponAnalyticAction couponAnalyticAction) {
    return new AddToListAnalyticsBuilder(lafSelectors, couponAnalyticAction);
  }
}
