/*
 * Sets the five fields of a CartCouponsViewModel that its constructor does not take, on an
 * instance that already exists, such as one returned by CartCouponsViewModel_Factory.newInstance.
 * injectMembers pulls one value from each provider and writes it through
 * AbstractCouponListViewModel_MembersInjector. It uses the same order that
 * CartCouponsViewModel_Factory.get() uses after construction.
 */
package com.taltelin.mobile.cart.ui.coupons;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingHelper;
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository;
import com.taltelin.mobile.monetization.util.CouponMonetizationUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CartCouponsViewModel_MembersInjector implements MembersInjector<CartCouponsViewModel> {
  /**
   * This is the first of the five providers, and their order here matches the order of the writes
   * in injectMembers.
   */
  private final Provider<CouponMonetizationUtil> mtzUtilProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  private final Provider<PushNotificationsOnboardingHelper> pushNotificationsOnboardingHelperProvider;

  private final Provider<PendingCouponRepository> pendingCouponRepositoryProvider;

  /**
   * Only stores the providers. Nothing is looked up until injectMembers runs.
   */
  public CartCouponsViewModel_MembersInjector(Provider<CouponMonetizationUtil> mtzUtilProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider,
      Provider<PushNotificationsOnboardingHelper> pushNotificationsOnboardingHelperProvider,
      Provider<PendingCouponRepository> pendingCouponRepositoryProvider) {
    this.mtzUtilProvider = mtzUtilProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.pushNotificationsOnboardingHelperProvider = pushNotificationsOnboardingHelperProvider;
    this.pendingCouponRepositoryProvider = pendingCouponRepositoryProvider;
  }

  /**
   * Wraps the constructor with the same five providers in the same order, and resolves nothing
   * either.
   */
  public static MembersInjector<CartCouponsViewModel> create(
      Provider<CouponMonetizationUtil> mtzUtilProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider,
      Provider<PushNotificationsOnboardingHelper> pushNotificationsOnboardingHelperProvider,
      Provider<PendingCouponRepository> pendingCouponRepositoryProvider) {
    return new CartCouponsViewModel_MembersInjector(mtzUtilProvider, networkMonitorProvider, firebaseAnalyticsProvider, pushNotificationsOnboardingHelperProvider, pendingCouponRepositoryProvider);
  }

  @Override
  public void injectMembers(CartCouponsViewModel instance) {
    // All five writes go through AbstractCouponListViewModel_MembersInjector helpers rather than
    // helpers in this class.
    AbstractCouponListViewModel_MembersInjector.injectMtzUtil(instance, mtzUtilProvider.get());
    AbstractCouponListViewModel_MembersInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    AbstractCouponListViewModel_MembersInjector.injectPushNotificationsOnboardingHelper(instance, pushNotificationsOnboardingHelperProvider.get());
    // This is the last write. A provider that throws earlier leaves this field and any other later
    // ones as they were.
    AbstractCouponListViewModel_MembersInjector.injectPendingCouponRepository(instance, pendingCouponRepositoryProvider.get());
  }
}
