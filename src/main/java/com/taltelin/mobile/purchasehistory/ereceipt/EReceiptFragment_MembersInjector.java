/*
 * Fills the injected fields of an EReceiptFragment from four providers: the Android injector
 * declared on its dialog base class, then analytics, the deep link launch handler and the view
 * model factory. create and the constructor only store the providers; the values are fetched on
 * each injectMembers call. The static inject methods assign one field each and can be called on
 * their own.
 */
package com.taltelin.mobile.purchasehistory.ereceipt;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.deeplink.DeepLinkLaunchHandler;
import com.taltelin.mobile.purchasehistory.ereceipt.analytics.EReceiptAnalytics;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EReceiptFragment_MembersInjector implements MembersInjector<EReceiptFragment> {
  /**
   * Providers are held rather than values so each injection asks for a fresh get; whether that
   * yields a new object depends on the provider's binding.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EReceiptAnalytics> analyticsProvider;

  private final Provider<DeepLinkLaunchHandler> deepLinkLaunchHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EReceiptFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EReceiptAnalytics> analyticsProvider,
      Provider<DeepLinkLaunchHandler> deepLinkLaunchHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.deepLinkLaunchHandlerProvider = deepLinkLaunchHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EReceiptFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EReceiptAnalytics> analyticsProvider,
      Provider<DeepLinkLaunchHandler> deepLinkLaunchHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EReceiptFragment_MembersInjector(androidInjectorProvider, analyticsProvider, deepLinkLaunchHandlerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EReceiptFragment instance) {
    // The base class field is set first by delegating to the base injector, then the fragment's
    // own fields; each provider's get runs once per call.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDeepLinkLaunchHandler(instance, deepLinkLaunchHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so analytics in EReceiptFragment must not be private; the
   * annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.ereceipt.EReceiptFragment.analytics")
  public static void injectAnalytics(EReceiptFragment instance, EReceiptAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.ereceipt.EReceiptFragment.deepLinkLaunchHandler")
  public static void injectDeepLinkLaunchHandler(EReceiptFragment instance,
      DeepLinkLaunchHandler deepLinkLaunchHandler) {
    instance.deepLinkLaunchHandler = deepLinkLaunchHandler;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.ereceipt.EReceiptFragment.viewModelFactory")
  public static void injectViewModelFactory(EReceiptFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
