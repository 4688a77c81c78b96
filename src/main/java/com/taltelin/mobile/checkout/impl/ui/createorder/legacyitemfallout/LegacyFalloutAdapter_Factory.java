/*
 * Creates LegacyFalloutAdapter objects from a single CheckoutProductCardBuilder provider. get()
 * resolves the builder and constructs a fresh adapter each time. create() takes the provider, and
 * newInstance() takes an already built card builder.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout;

import com.taltelin.mobile.checkout.impl.ui.global.CheckoutProductCardBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LegacyFalloutAdapter_Factory implements Factory<LegacyFalloutAdapter> {
  private final Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider;

  public LegacyFalloutAdapter_Factory(
      Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider) {
    this.checkoutProductCardBuilderProvider = checkoutProductCardBuilderProvider;
  }

  @Override
  public LegacyFalloutAdapter get() {
    // The builder is resolved again on every call, so whether separate adapters share one builder
    // depends on the builder's binding.
    return newInstance(checkoutProductCardBuilderProvider.get());
  }

  public static LegacyFalloutAdapter_Factory create(
      Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider) {
    return new LegacyFalloutAdapter_Factory(checkoutProductCardBuilderProvider);
  }

  public static LegacyFalloutAdapter newInstance(
      CheckoutProductCardBuilder checkoutProductCardBuilder) {
    // A new adapter on every call, so two fragments never share an adapter built here.
    return new LegacyFalloutAdapter(checkoutProductCardBuilder);
  }
}
