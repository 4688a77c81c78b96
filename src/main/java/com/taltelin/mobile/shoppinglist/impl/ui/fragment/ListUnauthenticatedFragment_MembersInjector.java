/*
 * Injects a ListUnauthenticatedFragment, which, unlike the other fragments here, receives no
 * view-model factory. injectMembers sets the inherited Android injector through the base
 * fragment's injector, then sets the fragment's ShoppingListOutwardNavigator field. Both values
 * come from providers stored at construction, with one get() per provider on each call.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ListUnauthenticatedFragment_MembersInjector implements MembersInjector<ListUnauthenticatedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Resolved lazily: get() runs inside injectMembers, not in the constructor or create.
   */
  private final Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider;

  public ListUnauthenticatedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.shoppingListOutwardNavigatorProvider = shoppingListOutwardNavigatorProvider;
  }

  public static MembersInjector<ListUnauthenticatedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider) {
    return new ListUnauthenticatedFragment_MembersInjector(androidInjectorProvider, shoppingListOutwardNavigatorProvider);
  }

  @Override
  public void injectMembers(ListUnauthenticatedFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Follows the class hierarchy: the base field is set first, then this fragment's own navigator
    // field.
    injectShoppingListOutwardNavigator(instance, shoppingListOutwardNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListUnauthenticatedFragment.shoppingListOutwardNavigator")
  public static void injectShoppingListOutwardNavigator(ListUnauthenticatedFragment instance,
      ShoppingListOutwardNavigator shoppingListOutwardNavigator) {
    // Plain field assignment; a second injection on the same instance replaces the navigator.
    instance.shoppingListOutwardNavigator = shoppingListOutwardNavigator;
  }
}
