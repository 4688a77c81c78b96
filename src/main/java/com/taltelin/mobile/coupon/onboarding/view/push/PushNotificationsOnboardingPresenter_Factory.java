/*
 * Builds PushNotificationsOnboardingPresenter from the onboarding helper and a Telemeter. Unlike
 * the helper's factory, this one records no scope, so every get yields a new presenter. The helper
 * it receives may still be a shared instance when its Reusable binding is cached. newInstance is
 * the only constructor call; get uses it, and components can call it directly.
 */
package com.taltelin.mobile.coupon.onboarding.view.push;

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
    "KotlinInternalInJava"
})
public final class PushNotificationsOnboardingPresenter_Factory implements Factory<PushNotificationsOnboardingPresenter> {
  private final Provider<PushNotificationsOnboardingHelper> pushNotificationsOnboardingHelperProvider;

  private final Provider<Telemeter> telemeterProvider;

  public PushNotificationsOnboardingPresenter_Factory(
      Provider<PushNotificationsOnboardingHelper> pushNotificationsOnboardingHelperProvider,
      Provider<Telemeter> telemeterProvider) {
    // Stored unresolved, so no helper or Telemeter is created until a presenter is requested.
    this.pushNotificationsOnboardingHelperProvider = pushNotificationsOnboardingHelperProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public PushNotificationsOnboardingPresenter get() {
    // Both providers are resolved on each call, the helper first and then the telemeter, matching
    // the constructor's parameter order.
    return newInstance(pushNotificationsOnboardingHelperProvider.get(), telemeterProvider.get());
  }

  public static PushNotificationsOnboardingPresenter_Factory create(
      Provider<PushNotificationsOnboardingHelper> pushNotificationsOnboardingHelperProvider,
      Provider<Telemeter> telemeterProvider) {
    return new PushNotificationsOnboardingPresenter_Factory(pushNotificationsOnboardingHelperProvider, telemeterProvider);
  }

  // The argument order is bound to the presenter constructor's parameters, so reordering those
  // parameters means changing this call too.
  public static PushNotificationsOnboardingPresenter newInstance(
      PushNotificationsOnboardingHelper pushNotificationsOnboardingHelper, Telemeter telemeter) {
    return new PushNotificationsOnboardingPresenter(pushNotificationsOnboardingHelper, telemeter);
  }
}
