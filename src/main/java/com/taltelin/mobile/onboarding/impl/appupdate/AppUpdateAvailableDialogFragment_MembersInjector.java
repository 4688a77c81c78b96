/*
 * Fills four injectable fields of an app-update dialog fragment that already exists: the base
 * dialog fragment's Android injector, a presenter, a banner helper and a banner. injectMembers
 * reads one value from each provider and hands it to a static inject method. The Android injector
 * is set through the base class's injector, and the other three are set here by direct field
 * assignment. Each static inject method sets a single field and can also be called on its own.
 */
package com.taltelin.mobile.onboarding.impl.appupdate;

import com.taltelin.mobile.banner.BannerHelper;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * A utility class for injecting fields into the {@link AppUpdateAvailableDialogFragment}
 * class.
 */
@QualifierMetadata
@DaggerGenerated
public final class AppUpdateAvailableDialogFragment_MembersInjector implements MembersInjector<AppUpdateAvailableDialogFragment> {
  /**
   * This provider feeds a field declared on the base dialog fragment, so that field is set through
   * the base class's injector rather than by a method in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppUpdateAvailableOnboardingContract.Presenter> presenterProvider;

  private final Provider<BannerHelper> bannerHelperProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public AppUpdateAvailableDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppUpdateAvailableOnboardingContract.Presenter> presenterProvider, Provider<BannerHelper> bannerHelperProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.bannerHelperProvider = bannerHelperProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers see only
   * injectMembers.
   */
  public static MembersInjector<AppUpdateAvailableDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppUpdateAvailableOnboardingContract.Presenter> presenterProvider, Provider<BannerHelper> bannerHelperProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new AppUpdateAvailableDialogFragment_MembersInjector(androidInjectorProvider, presenterProvider, bannerHelperProvider, taltelinBannerProvider);
  }

  @Override
  public void injectMembers(AppUpdateAvailableDialogFragment instance) {
    // The base-class field is set before the subclass fields. Until injectMembers returns, any
    // field assigned later in this method still holds its earlier value.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectBannerHelper(instance, bannerHelperProvider.get());
    injectTaltelinBanner(instance, taltelinBannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateAvailableDialogFragment.presenter")
  public static void injectPresenter(AppUpdateAvailableDialogFragment instance,
      AppUpdateAvailableOnboardingContract.Presenter presenter) {
    // Direct assignment requires presenter to be visible to this package, so making the field
    // private would break this line. The annotation records the field's fully qualified name.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateAvailableDialogFragment.bannerHelper")
  public static void injectBannerHelper(AppUpdateAvailableDialogFragment instance,
      BannerHelper bannerHelper) {
    instance.bannerHelper = bannerHelper;
  }

  /**
   * Same direct assignment for taltelinBanner.
   */
  @InjectedFieldSignature("com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateAvailableDialogFragment.taltelinBanner")
  public static void injectTaltelinBanner(AppUpdateAvailableDialogFragment instance,
      TaltelinBanner taltelinBanner) {
    instance.taltelinBanner = taltelinBanner;
  }
}
