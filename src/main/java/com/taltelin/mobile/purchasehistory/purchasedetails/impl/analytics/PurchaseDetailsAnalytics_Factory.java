/*
 * Constructs PurchaseDetailsAnalytics from a cart helper, LAF selectors, a Telemeter and an
 * Android Context. Each get() resolves all four providers in constructor order and builds a fresh
 * object through newInstance. The static newInstance also serves callers that already hold the
 * dependencies.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics;

import android.content.Context;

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
public final class PurchaseDetailsAnalytics_Factory implements Factory<PurchaseDetailsAnalytics> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Telemeter> telemeterProvider;

  /**
   * The Context is re-resolved from its Provider each time get() runs. Which kind of Context it is
   * depends on the binding that supplies it, not on this factory.
   */
  private final Provider<Context> contextProvider;

  public PurchaseDetailsAnalytics_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider,
      Provider<Context> contextProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.telemeterProvider = telemeterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseDetailsAnalytics get() {
    // Resolution order is cart helper, selectors, telemeter, context. A provider that throws stops
    // construction before any later dependency is requested.
    return newInstance(cartHelperProvider.get(), lafSelectorsProvider.get(), telemeterProvider.get(), contextProvider.get());
  }

  public static PurchaseDetailsAnalytics_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider,
      Provider<Context> contextProvider) {
    return new PurchaseDetailsAnalytics_Factory(cartHelperProvider, lafSelectorsProvider, telemeterProvider, contextProvider);
  }

  public static PurchaseDetailsAnalytics newInstance(CartHelper cartHelper,
      LAFSelectors lafSelectors, Telemeter telemeter, Context context) {
    return new PurchaseDetailsAnalytics(cartHelper, lafSelectors, telemeter, context);
  }
}
