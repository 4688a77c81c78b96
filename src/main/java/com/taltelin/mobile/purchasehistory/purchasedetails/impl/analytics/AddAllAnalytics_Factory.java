/*
 * Builds AddAllAnalytics from a CartHelper, a Telemeter and LAFSelectors. The factory keeps one
 * Provider per dependency and resolves them on each get(), then passes the results to newInstance,
 * so every request yields a new analytics object.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddAllAnalytics_Factory implements Factory<AddAllAnalytics> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public AddAllAnalytics_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public AddAllAnalytics get() {
    // The telemeter is resolved second here, matching the AddAllAnalytics constructor order of
    // cart, telemeter, selectors. This differs from the order AddAllInteractor uses for the
    // dependencies they share.
    return newInstance(cartHelperProvider.get(), telemeterProvider.get(), lafSelectorsProvider.get());
  }

  public static AddAllAnalytics_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider) {
    // create() is equivalent to calling the constructor and does no caching, so each call returns
    // a separate factory.
    return new AddAllAnalytics_Factory(cartHelperProvider, telemeterProvider, lafSelectorsProvider);
  }

  public static AddAllAnalytics newInstance(CartHelper cartHelper, Telemeter telemeter,
      LAFSelectors lafSelectors) {
    return new AddAllAnalytics(cartHelper, telemeter, lafSelectors);
  }
}
