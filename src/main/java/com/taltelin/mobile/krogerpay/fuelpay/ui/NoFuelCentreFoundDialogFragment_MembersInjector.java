/*
 * Fills NoFuelCentreFoundDialogFragment's injected fields: the base dialog's Android injector,
 * analyticsManager and storeLocatorNavigator. injectMembers takes one value from each provider per
 * call and writes the fields in that fixed order. It uses BaseDialogFragment_MembersInjector for
 * the inherited field and its own static setters for the two fields declared on the fragment.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui;

import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics;
import com.taltelin.mobile.storelocator.StoreLocatorNavigator;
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
public final class NoFuelCentreFoundDialogFragment_MembersInjector implements MembersInjector<NoFuelCentreFoundDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FuelPayAnalytics> analyticsManagerProvider;

  private final Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider;

  // All three providers are stored unchanged, and none is called until injectMembers runs, so
  // constructing the injector creates no dependencies.
  public NoFuelCentreFoundDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FuelPayAnalytics> analyticsManagerProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.storeLocatorNavigatorProvider = storeLocatorNavigatorProvider;
  }

  public static MembersInjector<NoFuelCentreFoundDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FuelPayAnalytics> analyticsManagerProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider) {
    return new NoFuelCentreFoundDialogFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider, storeLocatorNavigatorProvider);
  }

  @Override
  public void injectMembers(NoFuelCentreFoundDialogFragment instance) {
    // Calling injectMembers again on the same fragment asks each provider anew and overwrites all
    // three fields. Unscoped providers may hand back different objects the second time.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectStoreLocatorNavigator(instance, storeLocatorNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.NoFuelCentreFoundDialogFragment.analyticsManager")
  public static void injectAnalyticsManager(NoFuelCentreFoundDialogFragment instance,
      FuelPayAnalytics analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.NoFuelCentreFoundDialogFragment.storeLocatorNavigator")
  public static void injectStoreLocatorNavigator(NoFuelCentreFoundDialogFragment instance,
      StoreLocatorNavigator storeLocatorNavigator) {
    // This is a direct field write, so storeLocatorNavigator must stay non-private on the
    // fragment. Making it private would stop this setter from compiling.
    instance.storeLocatorNavigator = storeLocatorNavigator;
  }
}
