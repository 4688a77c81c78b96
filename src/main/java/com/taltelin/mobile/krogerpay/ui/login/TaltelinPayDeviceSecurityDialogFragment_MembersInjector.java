/*
 * Fills the injectable fields of an already constructed TaltelinPayDeviceSecurityDialogFragment
 * from four providers. The constructor or create captures the providers. injectMembers then pulls
 * one value from each provider and hands it to a static setter, starting with the base dialog
 * fragment's Android injector and then setting this fragment's analytics, view-model factory and
 * banner fields. The static setters write the fields directly, so they can also be called alone
 * with values already in hand.
 */
package com.taltelin.mobile.krogerpay.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TaltelinPayDeviceSecurityDialogFragment_MembersInjector implements MembersInjector<TaltelinPayDeviceSecurityDialogFragment> {
  /**
   * Feeds a field declared on the base dialog fragment rather than one declared on this fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FuelPayAnalytics> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public TaltelinPayDeviceSecurityDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FuelPayAnalytics> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Does the same as the constructor, but returns the result as the MembersInjector interface
   * type.
   */
  public static MembersInjector<TaltelinPayDeviceSecurityDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FuelPayAnalytics> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<TaltelinBanner> bannerProvider) {
    return new TaltelinPayDeviceSecurityDialogFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(TaltelinPayDeviceSecurityDialogFragment instance) {
    // The base class field is set first through BaseDialogFragment_MembersInjector, so supertype
    // members are in place before this fragment's own. get() runs on every injectMembers call, so
    // whether two fragments share an object depends on how each provider is bound.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter assigns. The setter reaches
   * that field directly, so the field cannot be private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.ui.login.TaltelinPayDeviceSecurityDialogFragment.analyticsManager")
  public static void injectAnalyticsManager(TaltelinPayDeviceSecurityDialogFragment instance,
      FuelPayAnalytics analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.ui.login.TaltelinPayDeviceSecurityDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(TaltelinPayDeviceSecurityDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.ui.login.TaltelinPayDeviceSecurityDialogFragment.banner")
  public static void injectBanner(TaltelinPayDeviceSecurityDialogFragment instance,
      TaltelinBanner banner) {
    instance.banner = banner;
  }
}
