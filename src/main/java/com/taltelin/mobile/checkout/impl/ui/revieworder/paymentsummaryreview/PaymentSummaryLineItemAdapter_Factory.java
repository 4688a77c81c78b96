/*
 * Supplies PaymentSummaryLineItemAdapter instances for the Dagger graph, taking a Build and a
 * Telemeter from two providers that get() resolves on each call and passes to newInstance.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview;

import com.taltelin.mobile.Build;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSummaryLineItemAdapter_Factory implements Factory<PaymentSummaryLineItemAdapter> {
  private final Provider<Build> buildProvider;

  private final Provider<Telemeter> telemeterProvider;

  public PaymentSummaryLineItemAdapter_Factory(Provider<Build> buildProvider,
      Provider<Telemeter> telemeterProvider) {
    this.buildProvider = buildProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public PaymentSummaryLineItemAdapter get() {
    // Every call yields a fresh adapter because newInstance always invokes the constructor; only
    // the Build and Telemeter values may be shared, depending on their providers.
    return newInstance(buildProvider.get(), telemeterProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same two providers in the same order.
   */
  public static PaymentSummaryLineItemAdapter_Factory create(Provider<Build> buildProvider,
      Provider<Telemeter> telemeterProvider) {
    return new PaymentSummaryLineItemAdapter_Factory(buildProvider, telemeterProvider);
  }

  public static PaymentSummaryLineItemAdapter newInstance(Build build, Telemeter telemeter) {
    return new PaymentSummaryLineItemAdapter(build, telemeter);
  }
}
