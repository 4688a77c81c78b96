/*
 * Sets six injectable fields of a ListDetailsFragment from providers stored at construction.
 * injectMembers asks each provider for one value and gives the dispatching Android injector to the
 * base-fragment injector for the inherited field. It then writes the navigator, view-model
 * factory, search action, espot action and product card builder into the fragment's own fields,
 * one public static method each. Those static methods can also be called alone to set a single
 * field. No value is checked for null, so whatever a provider returns is stored as is.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.shoppinglist.impl.action.EspotAction;
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction;
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator;
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ListProductCardBuilder;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ListDetailsFragment_MembersInjector implements MembersInjector<ListDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Feeds the field spelled shoppinglstOutwardNavigator. That spelling must match
  // ListDetailsFragment's field and the annotation on injectShoppinglstOutwardNavigator.
  private final Provider<ShoppingListOutwardNavigator> shoppinglstOutwardNavigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SearchAction> searchActionProvider;

  private final Provider<EspotAction> espotActionProvider;

  private final Provider<ListProductCardBuilder> listProductCardBuilderProvider;

  // Every parameter has a distinct type, so a mix-up in argument order fails to compile rather
  // than sending a value to the wrong field.
  public ListDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ShoppingListOutwardNavigator> shoppinglstOutwardNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<EspotAction> espotActionProvider,
      Provider<ListProductCardBuilder> listProductCardBuilderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.shoppinglstOutwardNavigatorProvider = shoppinglstOutwardNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.searchActionProvider = searchActionProvider;
    this.espotActionProvider = espotActionProvider;
    this.listProductCardBuilderProvider = listProductCardBuilderProvider;
  }

  public static MembersInjector<ListDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ShoppingListOutwardNavigator> shoppinglstOutwardNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<EspotAction> espotActionProvider,
      Provider<ListProductCardBuilder> listProductCardBuilderProvider) {
    return new ListDetailsFragment_MembersInjector(androidInjectorProvider, shoppinglstOutwardNavigatorProvider, viewModelFactoryProvider, searchActionProvider, espotActionProvider, listProductCardBuilderProvider);
  }

  @Override
  public void injectMembers(ListDetailsFragment instance) {
    // The inherited field comes first, following the class hierarchy from BaseFragment down. The
    // five own fields follow in the order their providers were passed to the constructor.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectShoppinglstOutwardNavigator(instance, shoppinglstOutwardNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSearchAction(instance, searchActionProvider.get());
    injectEspotAction(instance, espotActionProvider.get());
    injectListProductCardBuilder(instance, listProductCardBuilderProvider.get());
  }

  // The annotation names the exact field written. The direct assignment needs that field to be
  // non-private and reachable from this package.
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsFragment.shoppinglstOutwardNavigator")
  public static void injectShoppinglstOutwardNavigator(ListDetailsFragment instance,
      ShoppingListOutwardNavigator shoppinglstOutwardNavigator) {
    instance.shoppinglstOutwardNavigator = shoppinglstOutwardNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(ListDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsFragment.searchAction")
  public static void injectSearchAction(ListDetailsFragment instance, SearchAction searchAction) {
    instance.searchAction = searchAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsFragment.espotAction")
  public static void injectEspotAction(ListDetailsFragment instance, EspotAction espotAction) {
    instance.espotAction = espotAction;
  }

  // Last field set by injectMembers, so once this returns, all six fields this injector handles
  // have been assigned.
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsFragment.listProductCardBuilder")
  public static void injectListProductCardBuilder(ListDetailsFragment instance,
      ListProductCardBuilder listProductCardBuilder) {
    instance.listProductCardBuilder = listProductCardBuilder;
  }
}
