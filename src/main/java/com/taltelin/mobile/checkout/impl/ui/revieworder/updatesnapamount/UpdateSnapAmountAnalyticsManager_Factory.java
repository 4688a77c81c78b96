/*
 * Builds UpdateSnapAmountAnalyticsManager objects from a Context, a Telemeter and a Checkout.
 * get() takes one value from each provider in that order and passes them to newInstance.
 * newInstance calls the constructor. create returns a new factory around the same three providers.
 * Nothing is cached here, so each get() yields a new manager.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount;

import android.content.Context;

import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateSnapAmountAnalyticsManager_Factory implements Factory<UpdateSnapAmountAnalyticsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  public UpdateSnapAmountAnalyticsManager_Factory(Provider<Context> contextProvider,
      Provider<Telemeter> telemeterProvider, Provider<Checkout> checkoutProvider) {
    this.contextProvider = contextProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  // Each call builds a fresh manager. Any sharing of the context, telemeter or checkout comes only
  // from the providers' own scoping.
  @Override
  public UpdateSnapAmountAnalyticsManager get() {
    return newInstance(contextProvider.get(), telemeterProvider.get(), checkoutProvider.get());
  }

  public static UpdateSnapAmountAnalyticsManager_Factory create(
      Provider<Context> contextProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new UpdateSnapAmountAnalyticsManager_Factory(contextProvider, telemeterProvider, checkoutProvider);
  }

  // Used by get() and usable directly when the three values are already in hand. No null checks
  // are done on them here.
  public static UpdateSnapAmountAnalyticsManager newInstance(Context context, Telemeter telemeter,
      Checkout checkout) {
    return new UpdateSnapAmountAnalyticsManager(context, telemeter, checkout);
  }
}
