/*
 * Builds CartAndListHelper from seven dependencies: both shopping-list repository types, toggles,
 * LAF selectors, the cart helper, a shopping-list item action helper and a coroutine dispatcher.
 * The QualifierMetadata entry records that the dispatcher binding is the one qualified with
 * IoDispatcher, so the helper receives that specific dispatcher and not an unqualified one. As
 * with the other factories here, the constructor and create only keep the providers. get resolves
 * all seven and forwards them to newInstance, and the unscoped binding yields a new helper on each
 * call. ProductCarouselHelper_Factory and ProductCarouselViewModel_Factory each take a provider of
 * this helper.
 */
package com.taltelin.mobile.productcarousel.builder.util;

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
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CartAndListHelper_Factory implements Factory<CartAndListHelper> {
  // Supplies ShoppingListRepository, a different type from the ShoppingListRepo below. The helper
  // receives both, as its first two constructor arguments.
  private final Provider<ShoppingListRepository> legacyShoppingListRepoProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider;

  // Expected to carry the IoDispatcher-qualified dispatcher named in the class's
  // QualifierMetadata.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CartAndListHelper_Factory(
      Provider<ShoppingListRepository> legacyShoppingListRepoProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.legacyShoppingListRepoProvider = legacyShoppingListRepoProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.togglesProvider = togglesProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.shoppingListItemActionHelperProvider = shoppingListItemActionHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CartAndListHelper get() {
    // Resolves the seven providers in order on every call. Repositories and helpers are shared
    // between calls only if their own bindings are scoped.
    return newInstance(legacyShoppingListRepoProvider.get(), shoppingListRepoProvider.get(), togglesProvider.get(), lafSelectorsProvider.get(), cartHelperProvider.get(), shoppingListItemActionHelperProvider.get(), dispatcherProvider.get());
  }

  public static CartAndListHelper_Factory create(
      Provider<ShoppingListRepository> legacyShoppingListRepoProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CartAndListHelper_Factory(legacyShoppingListRepoProvider, shoppingListRepoProvider, togglesProvider, lafSelectorsProvider, cartHelperProvider, shoppingListItemActionHelperProvider, dispatcherProvider);
  }

  // Parameter order fixes the order of the helper's constructor arguments, and both create and get
  // rely on it.
  public static CartAndListHelper newInstance(ShoppingListRepository legacyShoppingListRepo,
      ShoppingListRepo shoppingListRepo, Toggles toggles, LAFSelectors lafSelectors,
      CartHelper cartHelper, ShoppingListItemActionHelper shoppingListItemActionHelper,
      CoroutineDispatcher dispatcher) {
    return new CartAndListHelper(legacyShoppingListRepo, shoppingListRepo, toggles, lafSelectors, cartHelper, shoppingListItemActionHelper, dispatcher);
  }
}
