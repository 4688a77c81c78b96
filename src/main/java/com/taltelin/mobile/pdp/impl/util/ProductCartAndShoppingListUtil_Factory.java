/*
 * Assembles ProductCartAndShoppingListUtil from seven dependencies: two shopping list repositories
 * of different types, feature toggles, a coroutine dispatcher, LAFSelectors, a shopping list item
 * action helper and a cart helper. The constructor and create() only store the seven providers.
 * get() resolves all of them in declaration order and forwards the results by position to
 * newInstance, which calls the util's constructor. Nothing is looked up until get() runs.
 */
package com.taltelin.mobile.pdp.impl.util;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemActionHelper;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "com.taltelin.mobile.dagger.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductCartAndShoppingListUtil_Factory implements Factory<ProductCartAndShoppingListUtil> {
  // Both repository providers are required. ShoppingListRepository and ShoppingListRepo are
  // distinct types, and each is resolved separately on every get().
  private final Provider<ShoppingListRepository> legacyShoppingListRepoProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider;

  private final Provider<CartHelper> cartHelperProvider;

  // Parameter order here must match create() and newInstance. Building the factory never touches
  // the repositories or helpers, since only providers are stored.
  public ProductCartAndShoppingListUtil_Factory(
      Provider<ShoppingListRepository> legacyShoppingListRepoProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.legacyShoppingListRepoProvider = legacyShoppingListRepoProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.togglesProvider = togglesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.shoppingListItemActionHelperProvider = shoppingListItemActionHelperProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  @Override
  public ProductCartAndShoppingListUtil get() {
    // Arguments reach newInstance by position, but all seven parameter types differ, so a swapped
    // pair would not compile. Providers are called left to right, and a throw from any one leaves
    // the later ones uncalled and no util built.
    return newInstance(legacyShoppingListRepoProvider.get(), shoppingListRepoProvider.get(), togglesProvider.get(), dispatcherProvider.get(), lafSelectorsProvider.get(), shoppingListItemActionHelperProvider.get(), cartHelperProvider.get());
  }

  public static ProductCartAndShoppingListUtil_Factory create(
      Provider<ShoppingListRepository> legacyShoppingListRepoProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new ProductCartAndShoppingListUtil_Factory(legacyShoppingListRepoProvider, shoppingListRepoProvider, togglesProvider, dispatcherProvider, lafSelectorsProvider, shoppingListItemActionHelperProvider, cartHelperProvider);
  }

  public static ProductCartAndShoppingListUtil newInstance(
      ShoppingListRepository legacyShoppingListRepo, ShoppingListRepo shoppingListRepo,
      Toggles toggles, CoroutineDispatcher dispatcher, LAFSelectors lafSelectors,
      ShoppingListItemActionHelper shoppingListItemActionHelper, CartHelper cartHelper) {
    // Returns a new util on every call, even for identical arguments.
    return new ProductCartAndShoppingListUtil(legacyShoppingListRepo, shoppingListRepo, toggles, dispatcher, lafSelectors, shoppingListItemActionHelper, cartHelper);
  }
}
