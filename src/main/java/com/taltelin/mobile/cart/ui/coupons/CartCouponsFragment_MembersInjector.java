/*
 * Fills four injectable fields of a CartCouponsFragment from providers captured when the injector
 * is built. injectMembers is the normal entry point: it calls each provider once and writes the
 * results in order. The android injector goes through the base fragment's injector, followed by
 * the shopping list fragment provider, the LAF selectors and the view model factory. The three
 * static helpers each write one field and need no instance of this class.
 */
package com.taltelin.mobile.cart.ui.coupons;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.ShoppingListFragmentProvider;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CartCouponsFragment_MembersInjector implements MembersInjector<CartCouponsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This is a provider of a provider. get() yields the ShoppingListFragmentProvider object itself,
   * which is stored as is and not asked for a fragment here.
   */
  private final Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the four providers. No get() is called until injectMembers runs.
   */
  public CartCouponsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.shoppingListFragmentProvider = shoppingListFragmentProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CartCouponsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CartCouponsFragment_MembersInjector(androidInjectorProvider, shoppingListFragmentProvider, lafSelectorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CartCouponsFragment instance) {
    // The android injector is written through BaseFragment_MembersInjector, so no helper for it
    // exists in this class.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectShoppingListFragmentProvider(instance, shoppingListFragmentProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.ui.coupons.CartCouponsFragment.shoppingListFragmentProvider")
  public static void injectShoppingListFragmentProvider(CartCouponsFragment instance,
      ShoppingListFragmentProvider shoppingListFragmentProvider) {
    instance.shoppingListFragmentProvider = shoppingListFragmentProvider;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.ui.coupons.CartCouponsFragment.lafSelectors")
  public static void injectLafSelectors(CartCouponsFragment instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }

  /**
   * This is the last field written, so code that reads viewModelFactory before injectMembers
   * returns finds it unset by this injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.cart.ui.coupons.CartCouponsFragment.viewModelFactory")
  public static void injectViewModelFactory(CartCouponsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
