/*
 * Fills the three injected fields of a ProductCardCouponPresenter after it has been constructed.
 * The injector keeps one provider per dependency. injectMembers asks each provider for a value at
 * call time and passes it to the matching static setter, which assigns the field directly. The
 * static setters also let code set a single field without holding any providers.
 */
package com.taltelin.mobile.product.view.components.productcardcoupon;

import com.taltelin.mobile.ProductCardCouponAction;
import com.taltelin.mobile.ProductOutwardNavigator;
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductCardCouponPresenter_MembersInjector implements MembersInjector<ProductCardCouponPresenter> {
  // Providers are kept in place of values, so each injectMembers call may receive new instances,
  // depending on how each provider is scoped.
  private final Provider<ProductCardCouponAction> productCardCouponActionProvider;

  private final Provider<ProductOutwardNavigator> productOutwardNavigatorProvider;

  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public ProductCardCouponPresenter_MembersInjector(
      Provider<ProductCardCouponAction> productCardCouponActionProvider,
      Provider<ProductOutwardNavigator> productOutwardNavigatorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.productCardCouponActionProvider = productCardCouponActionProvider;
    this.productOutwardNavigatorProvider = productOutwardNavigatorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  // Returns the MembersInjector interface type, so callers depend only on it, while the three
  // providers are captured for later injectMembers calls.
  public static MembersInjector<ProductCardCouponPresenter> create(
      Provider<ProductCardCouponAction> productCardCouponActionProvider,
      Provider<ProductOutwardNavigator> productOutwardNavigatorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new ProductCardCouponPresenter_MembersInjector(productCardCouponActionProvider, productOutwardNavigatorProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(ProductCardCouponPresenter instance) {
    // Dependencies are fetched and assigned in a fixed order: coupon action, then outward
    // navigator, then analytics; if a provider throws, the fields after it stay unset.
    injectProductCardCouponAction(instance, productCardCouponActionProvider.get());
    injectProductOutwardNavigator(instance, productOutwardNavigatorProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  // The signature names the presenter field this setter writes; the direct assignment needs that
  // field to be visible from this package, so making it private would break injection.
  @InjectedFieldSignature("com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponPresenter.productCardCouponAction")
  public static void injectProductCardCouponAction(ProductCardCouponPresenter instance,
      ProductCardCouponAction productCardCouponAction) {
    instance.productCardCouponAction = productCardCouponAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponPresenter.productOutwardNavigator")
  public static void injectProductOutwardNavigator(ProductCardCouponPresenter instance,
      ProductOutwardNavigator productOutwardNavigator) {
    instance.productOutwardNavigator = productOutwardNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponPresenter.firebaseAnalytics")
  public static void injectFirebaseAnalytics(ProductCardCouponPresenter instance,
      FirebaseAnalyticsInterceptor firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
