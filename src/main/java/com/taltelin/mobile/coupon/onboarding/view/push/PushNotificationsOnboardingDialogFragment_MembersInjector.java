/*
 * Sets the injected fields of PushNotificationsOnboardingDialogFragment: the Android injector
 * declared on the base dialog fragment, the banner, and the presenter. injectMembers draws a value
 * from each provider in that order and writes it straight into the fragment, so the presenter is
 * the last field to be set. None of the fields is present before injection runs. The static inject
 * methods let a component set single fields without holding an injector instance.
 */
package com.taltelin.mobile.coupon.onboarding.view.push;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushNotificationsOnboardingDialogFragment_MembersInjector implements MembersInjector<PushNotificationsOnboardingDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  // The presenter is supplied through the contract interface, so whichever Presenter
  // implementation the component binds is what the fragment receives.
  private final Provider<PushNotificationsOnboardingContract.Presenter> mPresenterProvider;

  public PushNotificationsOnboardingDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<PushNotificationsOnboardingContract.Presenter> mPresenterProvider) {
    // The providers are stored unresolved, so building this injector creates no banner or
    // presenter.
    this.androidInjectorProvider = androidInjectorProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushNotificationsOnboardingDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<PushNotificationsOnboardingContract.Presenter> mPresenterProvider) {
    return new PushNotificationsOnboardingDialogFragment_MembersInjector(androidInjectorProvider, taltelinBannerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PushNotificationsOnboardingDialogFragment instance) {
    // The inherited field is written by the base dialog fragment's injector, the code that owns
    // that field.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTaltelinBanner(instance, taltelinBannerProvider.get());
    // Each injectMembers call asks the provider again. If the presenter binding is unscoped, a
    // re-injected fragment gets a new presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingDialogFragment.taltelinBanner")
  public static void injectTaltelinBanner(PushNotificationsOnboardingDialogFragment instance,
      TaltelinBanner taltelinBanner) {
    // This is a direct write, so taltelinBanner must be non-private and visible from this package;
    // the annotation string must track the field name.
    instance.taltelinBanner = taltelinBanner;
  }

  // The same direct-write rule applies here: mPresenter must stay non-private, and the signature
  // string must match its name.
  @InjectedFieldSignature("com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingDialogFragment.mPresenter")
  public static void injectMPresenter(PushNotificationsOnboardingDialogFragment instance,
      PushNotificationsOnboardingContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
