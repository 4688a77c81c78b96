/*
 * Fills FuelPayEnableLocationDialogFragment's injected fields. injectMembers first sets the base
 * dialog's Android injector through BaseDialogFragment_MembersInjector, then sets analyticsManager
 * from its provider. The static inject method assigns the field directly, so that field must be
 * visible from this package.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FuelPayEnableLocationDialogFragment_MembersInjector implements MembersInjector<FuelPayEnableLocationDialogFragment> {
  // Providers are consulted on each injectMembers call, so one injector can serve many fragment
  // instances, and each instance receives whatever its provider yields at that moment.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FuelPayAnalytics> analyticsManagerProvider;

  public FuelPayEnableLocationDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FuelPayAnalytics> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<FuelPayEnableLocationDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FuelPayAnalytics> analyticsManagerProvider) {
    return new FuelPayEnableLocationDialogFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(FuelPayEnableLocationDialogFragment instance) {
    // The inherited field is set first, so the superclass members are filled before the fragment's
    // own field.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // The annotation string names the exact field this method writes. If the field is renamed or
  // moved, this string and the assignment below must both change.
  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayEnableLocationDialogFragment.analyticsManager")
  public static void injectAnalyticsManager(FuelPayEnableLocationDialogFragment instance,
      FuelPayAnalytics analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
