/*
 * Builds OrderCompleteAnalyticManager instances for Dagger from five providers: ClickListCheckout,
 * FirebaseAnalyticsInterceptor, an Android Context, Telemeter and Checkout. The static create
 * wraps the providers in a new factory. get() resolves each provider and hands the values to
 * newInstance, which calls the manager's constructor. Both routes therefore end in the same
 * constructor call.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder.analytics;

import android.content.Context;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.telemetry.Telemeter;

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
    "rawtypes"
})
public final class OrderCompleteAnalyticManager_Factory implements Factory<OrderCompleteAnalyticManager> {
  // The providers are stored rather than their values, so each get() asks them again. Whether that
  // returns a shared object depends on each binding's own scope, not on this factory.
  private final Provider<ClickListCheckout> clicklistCheckoutProvider;

  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  public OrderCompleteAnalyticManager_Factory(
      Provider<ClickListCheckout> clicklistCheckoutProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider,
      Provider<Context> contextProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    this.clicklistCheckoutProvider = clicklistCheckoutProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.contextProvider = contextProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public OrderCompleteAnalyticManager get() {
    // Java evaluates arguments left to right, so the providers are queried in this order, and each
    // call yields a new manager object.
    return newInstance(clicklistCheckoutProvider.get(), firebaseAnalyticsProvider.get(), contextProvider.get(), telemeterProvider.get(), checkoutProvider.get());
  }

  public static OrderCompleteAnalyticManager_Factory create(
      Provider<ClickListCheckout> clicklistCheckoutProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider,
      Provider<Context> contextProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new OrderCompleteAnalyticManager_Factory(clicklistCheckoutProvider, firebaseAnalyticsProvider, contextProvider, telemeterProvider, checkoutProvider);
  }

  // Lets callers that already hold the values skip the providers. The argument order must stay in
  // step with the manager's constructor.
  public static OrderCompleteAnalyticManager newInstance(ClickListCheckout clicklistCheckout,
      FirebaseAnalyticsInterceptor firebaseAnalytics, Context context, Telemeter telemeter,
      Checkout checkout) {
    return new OrderCompleteAnalyticManager(clicklistCheckout, firebaseAnalytics, context, telemeter, checkout);
  }
}
