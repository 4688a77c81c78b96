/*
 * Static setters that each write one injected field of an AbstractCouponListViewModel instance,
 * one method per field, for five fields in all. Each takes the target instance and the dependency
 * and assigns it directly, so the fields must be visible to this package. The methods touch
 * distinct fields and read nothing, so they can run in any order.
 */
package com.taltelin.mobile.coupon.list.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingHelper;
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository;
import com.taltelin.mobile.monetization.util.CouponMonetizationUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of AbstractCouponListViewModel; the subclasses' factories and members
 * injectors call these.
 */
@QualifierMetadata
@DaggerGenerated
public final class AbstractCouponListViewModel_MembersInjector {
  /**
   * Private and empty, so the class only holds static methods and is never instantiated.
   */
  private AbstractCouponListViewModel_MembersInjector() {
  }

  /**
   * The annotation records the fully qualified name of the field this method sets, which lets
   * Dagger tie the setter to its field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel.mtzUtil")
  public static void injectMtzUtil(AbstractCouponListViewModel<?> instance,
      CouponMonetizationUtil mtzUtil) {
    // Plain assignment with no check: a null is stored as given, and a second call replaces the
    // earlier value.
    instance.mtzUtil = mtzUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel.networkMonitor")
  public static void injectNetworkMonitor(AbstractCouponListViewModel<?> instance,
      NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  @InjectedFieldSignature("com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel.firebaseAnalytics")
  public static void injectFirebaseAnalytics(AbstractCouponListViewModel<?> instance,
      FirebaseAnalyticsInterceptor firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel.pushNotificationsOnboardingHelper")
  public static void injectPushNotificationsOnboardingHelper(AbstractCouponListViewModel<?> instance,
      PushNotificationsOnboardingHelper pushNotificationsOnboardingHelper) {
    instance.pushNotificationsOnboardingHelper = pushNotificationsOnboardingHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel.pendingCouponRepository")
  public static void injectPendingCouponRepository(AbstractCouponListViewModel<?> instance,
      PendingCouponRepository pendingCouponRepository) {
    instance.pendingCouponRepository = pendingCouponRepository;
  }
}
