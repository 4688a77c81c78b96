/*
 * Builds CheckoutItemReviewAdapter objects from an LAFSelectors value and a
 * CheckoutProductCardBuilder. The constructor or create captures the two providers; get resolves
 * them in constructor order and passes the values to newInstance.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview;

import com.taltelin.mobile.checkout.impl.ui.global.CheckoutProductCardBuilder;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class CheckoutItemReviewAdapter_Factory implements Factory<CheckoutItemReviewAdapter> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider;

  public CheckoutItemReviewAdapter_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.checkoutProductCardBuilderProvider = checkoutProductCardBuilderProvider;
  }

  // Each call yields a new adapter, so two injection sites share one only if the component caches
  // it. If a provider throws, construction stops before any adapter exists.
  @Override
  public CheckoutItemReviewAdapter get() {
    return newInstance(lafSelectorsProvider.get(), checkoutProductCardBuilderProvider.get());
  }

  public static CheckoutItemReviewAdapter_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider) {
    return new CheckoutItemReviewAdapter_Factory(lafSelectorsProvider, checkoutProductCardBuilderProvider);
  }

  // Calls the constructor with its arguments in the same order in which get resolves them.
  public static CheckoutItemReviewAdapter newInstance(LAFSelectors lafSelectors,
      CheckoutProductCardBuilder checkoutProductCardBuilder) {
    return new CheckoutItemReviewAdapter(lafSelectors, checkoutProductCardBuilder);
  }
}
