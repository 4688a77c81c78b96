/*
 * Produces SnapOnBoardingAnalyticsManager objects from three stored providers. get() reads a
 * Context, a Telemeter and a Checkout, in that order, and passes them to newInstance, which calls
 * the constructor.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding;

import android.content.Context;

import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SnapOnBoardingAnalyticsManager_Factory implements Factory<SnapOnBoardingAnalyticsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  public SnapOnBoardingAnalyticsManager_Factory(Provider<Context> contextProvider,
      Provider<Telemeter> telemeterProvider, Provider<Checkout> checkoutProvider) {
    this.contextProvider = contextProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public SnapOnBoardingAnalyticsManager get() {
    // A fresh manager is built on each call, so any reuse of one instance has to come from
    // whatever provider wraps this factory.
    return newInstance(contextProvider.get(), telemeterProvider.get(), checkoutProvider.get());
  }

  public static SnapOnBoardingAnalyticsManager_Factory create(
      Provider<Context> contextProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new SnapOnBoardingAnalyticsManager_Factory(contextProvider, telemeterProvider, checkoutProvider);
  }

  /**
   * Being static, this lets code that already holds all three objects build a manager without
   * making a factory first.
   */
  public static SnapOnBoardingAnalyticsManager newInstance(Context context, Telemeter telemeter,
      Checkout checkout) {
    return new SnapOnBoardingAnalyticsManager(context, telemeter, checkout);
  }
}
