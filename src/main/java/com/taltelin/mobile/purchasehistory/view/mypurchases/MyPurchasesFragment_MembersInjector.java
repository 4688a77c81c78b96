/*
 * Sets the injectable fields of a MyPurchasesFragment from five providers. injectMembers hands the
 * inherited androidInjector field to the BaseFragment injector first. It then fills the fragment's
 * own analytics, pending-order widget provider, navigation helper and ViewModel factory fields
 * through the static helpers, pulling one value from each provider per call.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetProvider;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyPurchasesFragment_MembersInjector implements MembersInjector<MyPurchasesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MyPurchasesAnalytics> analyticsProvider;

  /**
   * Despite its name, this is a Provider wrapping a PendingOrderWidgetProvider, not the widget
   * provider itself; its get() yields the object stored in the fragment.
   */
  private final Provider<PendingOrderWidgetProvider> pendingOrderWidgetProvider;

  private final Provider<MyPurchasesNavHelper> navHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyPurchasesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<PendingOrderWidgetProvider> pendingOrderWidgetProvider,
      Provider<MyPurchasesNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.pendingOrderWidgetProvider = pendingOrderWidgetProvider;
    this.navHelperProvider = navHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyPurchasesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<PendingOrderWidgetProvider> pendingOrderWidgetProvider,
      Provider<MyPurchasesNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyPurchasesFragment_MembersInjector(androidInjectorProvider, analyticsProvider, pendingOrderWidgetProvider, navHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyPurchasesFragment instance) {
    // The base-class field goes first, so the inherited injector is in place before the subclass
    // fields. Each provider's get() runs once per injectMembers call, so whether values are shared
    // rests with the providers.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPendingOrderWidgetProvider(instance, pendingOrderWidgetProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private and visible from this package.
   * The method is static so other code can reuse it.
   */
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesFragment.analytics")
  public static void injectAnalytics(MyPurchasesFragment instance, MyPurchasesAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesFragment.pendingOrderWidgetProvider")
  public static void injectPendingOrderWidgetProvider(MyPurchasesFragment instance,
      PendingOrderWidgetProvider pendingOrderWidgetProvider) {
    instance.pendingOrderWidgetProvider = pendingOrderWidgetProvider;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesFragment.navHelper")
  public static void injectNavHelper(MyPurchasesFragment instance, MyPurchasesNavHelper navHelper) {
    instance.navHelper = navHelper;
  }

  /**
   * Like the other helpers, this overwrites any value already in the field, so calling
   * injectMembers twice replaces every injected field with fresh provider results.
   */
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesFragment.viewModelFactory")
  public static void injectViewModelFactory(MyPurchasesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
