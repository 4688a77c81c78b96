/*
 * Completes a constructed DateOfBirthCaptureFragment by setting three fields from three providers.
 * The Android injector goes through the base dialog fragment's injector, while viewModelFactory
 * and banner are written by this class's own static helpers. Those helpers are public and static,
 * so another injector can set one field without building this class.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DateOfBirthCaptureFragment_MembersInjector implements MembersInjector<DateOfBirthCaptureFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // This provider is the source of the banner field's value. Unlike the contact-info fragment's
  // injector, this one sets a third field.
  private final Provider<TaltelinBanner> bannerProvider;

  public DateOfBirthCaptureFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<DateOfBirthCaptureFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new DateOfBirthCaptureFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(DateOfBirthCaptureFragment instance) {
    // Fields are set in order: the inherited field first, then viewModelFactory, then banner. Each
    // provider is asked once per injectMembers call, so injecting two fragments asks every
    // provider twice.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture.DateOfBirthCaptureFragment.viewModelFactory")
  public static void injectViewModelFactory(DateOfBirthCaptureFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain assignment from another class, which needs the field to be non-private.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture.DateOfBirthCaptureFragment.banner")
  public static void injectBanner(DateOfBirthCaptureFragment instance, TaltelinBanner banner) {
    // The same direct write is used for banner. A null banner passed in is stored as is, since
    // nothing here checks it.
    instance.banner = banner;
  }
}
