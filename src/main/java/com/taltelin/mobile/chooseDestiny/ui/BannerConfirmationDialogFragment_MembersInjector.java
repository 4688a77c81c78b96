/*
 * Sets the injectable fields of a BannerConfirmationDialogFragment from two providers.
 * injectMembers first hands the Android injector to the base dialog fragment's injector, then
 * writes the banner helper. The static setter can also be called alone to set just that field, for
 * example when a test supplies its own helper.
 */
package com.taltelin.mobile.chooseDestiny.ui;

import com.taltelin.mobile.banner.BannerHelper;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BannerConfirmationDialogFragment_MembersInjector implements MembersInjector<BannerConfirmationDialogFragment> {
  /**
   * Each provider is read on every injectMembers call, so whether fragments share one instance
   * depends on the binding's scope, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BannerHelper> bannerHelperProvider;

  public BannerConfirmationDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BannerHelper> bannerHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerHelperProvider = bannerHelperProvider;
  }

  /**
   * Same as the constructor; callers that build the graph use this factory method.
   */
  public static MembersInjector<BannerConfirmationDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BannerHelper> bannerHelperProvider) {
    return new BannerConfirmationDialogFragment_MembersInjector(androidInjectorProvider, bannerHelperProvider);
  }

  @Override
  public void injectMembers(BannerConfirmationDialogFragment instance) {
    // The base class field is filled before the subclass's own field, following the class
    // hierarchy.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBannerHelper(instance, bannerHelperProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.chooseDestiny.ui.BannerConfirmationDialogFragment.bannerHelper")
  public static void injectBannerHelper(BannerConfirmationDialogFragment instance,
      BannerHelper bannerHelper) {
    // A direct field write, so the fragment's field must not be private.
    instance.bannerHelper = bannerHelper;
  }
}
