/*
 * Builds ShoppingListAnalytics objects for Dagger from a Telemeter provider and a
 * CouponAnalyticAction provider held in final fields. get() reads one value from each provider on
 * every call and passes them to newInstance(), which calls the constructor with the telemeter
 * first and the action second.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics;

import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticAction;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShoppingListAnalytics_Factory implements Factory<ShoppingListAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<CouponAnalyticAction> couponAnalyticActionProvider;

  public ShoppingListAnalytics_Factory(Provider<Telemeter> telemeterProvider,
      Provider<CouponAnalyticAction> couponAnalyticActionProvider) {
    this.telemeterProvider = telemeterProvider;
    this.couponAnalyticActionProvider = couponAnalyticActionProvider;
  }

  @Override
  public ShoppingListAnalytics get() {
    // No result is cached here, so each get() yields a new ShoppingListAnalytics built from
    // whatever the two providers return at that moment.
    return newInstance(telemeterProvider.get(), couponAnalyticActionProvider.get());
  }

  public static ShoppingListAnalytics_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<CouponAnalyticAction> couponAnalyticActionProvider) {
    return new ShoppingListAnalytics_Factory(telemeterProvider, couponAnalyticActionProvider);
  }

  public static ShoppingListAnalytics newInstance(Telemeter telemeter,
      CouponAnalyticAction couponAnalyticAction) {
    return new ShoppingListAnalytics(telemeter, couponAnalyticAction);
  }
}
