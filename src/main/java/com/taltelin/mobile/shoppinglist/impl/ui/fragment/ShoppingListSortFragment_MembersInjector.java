/*
 * Gives a ShoppingListSortFragment its dependencies. Each injectMembers call takes one value from
 * each of two providers, sets the inherited android injector through BaseFragment's injector, and
 * then writes the ViewModelProvider.Factory into viewModelFactory.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShoppingListSortFragment_MembersInjector implements MembersInjector<ShoppingListSortFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers without calling them. create relies on this same parameter order.
   */
  public ShoppingListSortFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShoppingListSortFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShoppingListSortFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShoppingListSortFragment instance) {
    // The base-class field is set first, then the sort fragment's own field. One get() per
    // provider is made for each injection.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field write with no null check. It is public and static, so the factory can also be
   * set on its own without a full injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListSortFragment.viewModelFactory")
  public static void injectViewModelFactory(ShoppingListSortFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
