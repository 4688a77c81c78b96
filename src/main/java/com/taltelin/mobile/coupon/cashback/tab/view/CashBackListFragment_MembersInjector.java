/*
 * Fills the injectable fields of a CashBackListFragment after the fragment already exists, instead
 * of building it through a constructor. injectMembers first sets the base fragment's Android
 * injector through BaseFragment_MembersInjector, then assigns this class's
 * ShoppingListFragmentProvider field. The PageScope type parameter only carries the fragment's
 * scope type through and does not change what is injected.
 */
package com.taltelin.mobile.coupon.cashback.tab.view;

import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons;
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
public final class CashBackListFragment_MembersInjector<PageScope extends AnalyticsScopeWithCoupons> implements MembersInjector<CashBackListFragment<PageScope>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Resolved once per injectMembers call, so each injected fragment gets whatever this provider
   * returns at that moment.
   */
  private final Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider;

  public CashBackListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.shoppingListFragmentProvider = shoppingListFragmentProvider;
  }

  public static <PageScope extends AnalyticsScopeWithCoupons> MembersInjector<CashBackListFragment<PageScope>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider) {
    return new CashBackListFragment_MembersInjector<PageScope>(androidInjectorProvider, shoppingListFragmentProvider);
  }

  @Override
  public void injectMembers(CashBackListFragment<PageScope> instance) {
    // The inherited field is set before the subclass field, so superclass members are always
    // populated first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectShoppingListFragmentProvider(instance, shoppingListFragmentProvider.get());
  }

  /**
   * Writes the field directly, so shoppingListFragmentProvider must stay accessible from this
   * package and not become private. The annotation names the field so this static method can be
   * linked to it.
   */
  @InjectedFieldSignature("com.taltelin.mobile.coupon.cashback.tab.view.CashBackListFragment.shoppingListFragmentProvider")
  public static <PageScope extends AnalyticsScopeWithCoupons> void injectShoppingListFragmentProvider(
      CashBackListFragment<PageScope> instance,
      ShoppingListFragmentProvider shoppingListFragmentProvider) {
    instance.shoppingListFragmentProvider = shoppingListFragmentProvider;
  }
}
