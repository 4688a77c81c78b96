/*
 * Populates the four injectable members of a LegacyItemFalloutFragment: the inherited Android
 * injector, the view model factory, the LegacyFalloutAdapter and the CheckoutNavigationHelper.
 * injectMembers resolves each provider once per call. It routes the inherited member through
 * BaseFragment_MembersInjector and sets the other three through this class's static setters. The
 * setters only assign fields and read nothing back, so the fragment relies on all four being set
 * before it uses any of them.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.checkout.navigation.CheckoutNavigationHelper;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LegacyItemFalloutFragment_MembersInjector implements MembersInjector<LegacyItemFalloutFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Resolved on each injectMembers call, so re-injecting the same fragment can replace its adapter
   * with whatever the provider returns at that moment.
   */
  private final Provider<LegacyFalloutAdapter> adapterProvider;

  /**
   * Kept unresolved like the other providers, so no navigation helper is looked up until a
   * fragment is injected.
   */
  private final Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider;

  public LegacyItemFalloutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LegacyFalloutAdapter> adapterProvider,
      Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.checkoutNavigationHelperProvider = checkoutNavigationHelperProvider;
  }

  public static MembersInjector<LegacyItemFalloutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LegacyFalloutAdapter> adapterProvider,
      Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider) {
    return new LegacyItemFalloutFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, adapterProvider, checkoutNavigationHelperProvider);
  }

  @Override
  public void injectMembers(LegacyItemFalloutFragment instance) {
    // The inherited member is set first, then this class's fields in declaration order. The order
    // has no effect on the values, because no setter depends on another.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectCheckoutNavigationHelper(instance, checkoutNavigationHelperProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutFragment.viewModelFactory")
  public static void injectViewModelFactory(LegacyItemFalloutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment, so viewModelFactory must be visible to this package. A null from the
    // provider would be stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutFragment.adapter")
  public static void injectAdapter(LegacyItemFalloutFragment instance, LegacyFalloutAdapter adapter) {
    // Overwrites any adapter already in the field without checking it.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutFragment.checkoutNavigationHelper")
  public static void injectCheckoutNavigationHelper(LegacyItemFalloutFragment instance,
      CheckoutNavigationHelper checkoutNavigationHelper) {
    // Same direct-assignment rule: checkoutNavigationHelper must not be private.
    instance.checkoutNavigationHelper = checkoutNavigationHelper;
  }
}
