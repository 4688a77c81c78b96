/*
 * Fills the injectable fields of a PurchaseHistoryCarouselFragment that has already been
 * constructed, using five providers. injectMembers first sets the Android injector declared on the
 * base fragment, through BaseFragment_MembersInjector. It then sets the navigation helper, the
 * pending-order and recent-receipt widget providers, and last the view model factory. Each static
 * inject method writes one field and can be called on its own.
 */
package com.taltelin.mobile.purchasehistory.carousel.impl;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetProvider;
import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceiptWidgetProvider;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseHistoryCarouselFragment_MembersInjector implements MembersInjector<PurchaseHistoryCarouselFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PurchaseHistoryCarouselNavHelper> navHelperProvider;

  // Holds a Provider of PendingOrderWidgetProvider. The field name lacks the usual extra Provider
  // suffix, so pendingOrderWidgetProvider.get() yields the widget provider itself, not another
  // javax Provider.
  private final Provider<PendingOrderWidgetProvider> pendingOrderWidgetProvider;

  // Follows the same pattern as the field above: get() yields the RecentReceiptWidgetProvider that
  // the fragment receives.
  private final Provider<RecentReceiptWidgetProvider> recentReceiptWidgetProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PurchaseHistoryCarouselFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PurchaseHistoryCarouselNavHelper> navHelperProvider,
      Provider<PendingOrderWidgetProvider> pendingOrderWidgetProvider,
      Provider<RecentReceiptWidgetProvider> recentReceiptWidgetProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navHelperProvider = navHelperProvider;
    this.pendingOrderWidgetProvider = pendingOrderWidgetProvider;
    this.recentReceiptWidgetProvider = recentReceiptWidgetProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns the injector as a MembersInjector, which exposes only injectMembers to callers.
  public static MembersInjector<PurchaseHistoryCarouselFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PurchaseHistoryCarouselNavHelper> navHelperProvider,
      Provider<PendingOrderWidgetProvider> pendingOrderWidgetProvider,
      Provider<RecentReceiptWidgetProvider> recentReceiptWidgetProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PurchaseHistoryCarouselFragment_MembersInjector(androidInjectorProvider, navHelperProvider, pendingOrderWidgetProvider, recentReceiptWidgetProvider, viewModelFactoryProvider);
  }

  // Resolves the providers one at a time, in the same order as the writes. A provider that throws
  // leaves the earlier fields set and the later ones untouched. A second call resolves all five
  // providers again and overwrites every field.
  @Override
  public void injectMembers(PurchaseHistoryCarouselFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    injectPendingOrderWidgetProvider(instance, pendingOrderWidgetProvider.get());
    injectRecentReceiptWidgetProvider(instance, recentReceiptWidgetProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly, so the fragment's navHelper field must be visible within this
  // package. The annotation records the field's fully qualified name.
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselFragment.navHelper")
  public static void injectNavHelper(PurchaseHistoryCarouselFragment instance,
      PurchaseHistoryCarouselNavHelper navHelper) {
    instance.navHelper = navHelper;
  }

  // Receives the widget provider object itself, which injectMembers has already taken out of its
  // javax Provider.
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselFragment.pendingOrderWidgetProvider")
  public static void injectPendingOrderWidgetProvider(PurchaseHistoryCarouselFragment instance,
      PendingOrderWidgetProvider pendingOrderWidgetProvider) {
    instance.pendingOrderWidgetProvider = pendingOrderWidgetProvider;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselFragment.recentReceiptWidgetProvider")
  public static void injectRecentReceiptWidgetProvider(PurchaseHistoryCarouselFragment instance,
      RecentReceiptWidgetProvider recentReceiptWidgetProvider) {
    instance.recentReceiptWidgetProvider = recentReceiptWidgetProvider;
  }

  // This is the last write in injectMembers, so the view model factory is set only after every
  // other field. The fragment's field must stay non-private for this direct assignment.
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselFragment.viewModelFactory")
  public static void injectViewModelFactory(PurchaseHistoryCarouselFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
