/*
 * Populates the injectable fields of a SearchResultFragment from eight stored providers. A caller
 * builds the injector through create or the constructor, then calls injectMembers for each
 * fragment. Each call pulls one value from every provider and writes it into the fragment, going
 * from the base fragment's field, through the search-result parent's fields, to the fragment's own
 * field. The static injectShoppingListFragmentProvider sets that last field on its own, so other
 * code can reuse it without holding an injector.
 */
package com.taltelin.mobile.search.view.searchresult;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.product.view.ProductCardBuilder;
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.search.view.action.SearchResultAction;
import com.taltelin.mobile.shoppinglist.ShoppingListFragmentProvider;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  /**
   * Providers are asked for a value on each injectMembers call, not once here, so whether two
   * fragments share an instance depends on how each provider is bound.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<ProductCardBuilder> productCardBuilderProvider;

  private final Provider<SearchResultAction> searchResultActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProductCarouselNavigationHelper> productCarouselNavigationHelperProvider;

  private final Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider;

  /**
   * Parameters are stored as given with no null check; a null provider only fails later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public SearchResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ProductCardBuilder> productCardBuilderProvider,
      Provider<SearchResultAction> searchResultActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductCarouselNavigationHelper> productCarouselNavigationHelperProvider,
      Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.productManagerProvider = productManagerProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.productCardBuilderProvider = productCardBuilderProvider;
    this.searchResultActionProvider = searchResultActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.productCarouselNavigationHelperProvider = productCarouselNavigationHelperProvider;
    this.shoppingListFragmentProvider = shoppingListFragmentProvider;
  }

  /**
   * Static entry point equivalent to the constructor; each call returns a new injector that shares
   * the passed providers.
   */
  public static MembersInjector<SearchResultFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ProductCardBuilder> productCardBuilderProvider,
      Provider<SearchResultAction> searchResultActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductCarouselNavigationHelper> productCarouselNavigationHelperProvider,
      Provider<ShoppingListFragmentProvider> shoppingListFragmentProvider) {
    return new SearchResultFragment_MembersInjector(androidInjectorProvider, productManagerProvider, userManagerComponentProvider, productCardBuilderProvider, searchResultActionProvider, viewModelFactoryProvider, productCarouselNavigationHelperProvider, shoppingListFragmentProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // Inherited fields are filled before the fragment's own field, base class first, so by the
    // time the shopping list provider is set every parent field already holds its value.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectProductManager(instance, productManagerProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectUserManagerComponent(instance, userManagerComponentProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectProductCardBuilder(instance, productCardBuilderProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectSearchResultAction(instance, searchResultActionProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectProductCarouselNavigationHelper(instance, productCarouselNavigationHelperProvider.get());
    // The provider's value is written exactly as returned, null included, since neither this line
    // nor the static setter checks it.
    injectShoppingListFragmentProvider(instance, shoppingListFragmentProvider.get());
  }

  /**
   * Writes straight to the field, so SearchResultFragment.shoppingListFragmentProvider must stay
   * non-private and visible from this package; making it private or moving the class breaks this
   * assignment.
   */
  @InjectedFieldSignature("com.taltelin.mobile.search.view.searchresult.SearchResultFragment.shoppingListFragmentProvider")
  public static void injectShoppingListFragmentProvider(SearchResultFragment instance,
      ShoppingListFragmentProvider shoppingListFragmentProvider) {
    instance.shoppingListFragmentProvider = shoppingListFragmentProvider;
  }
}
