/*
 * Builds a ProductConverter from six dependencies: a Context, a CartHelper, two shopping-list
 * repositories, Toggles and a CoroutineDispatcher. create only stores the six providers. get
 * resolves each of them and passes the values, in constructor order, to newInstance, which calls
 * the ProductConverter constructor. The class-level qualifier metadata names IoDispatcher, which
 * records that one of these dependencies is bound under that qualifier. The scope metadata is
 * empty, so this factory itself never caches anything: every get builds a new converter, and any
 * reuse is up to whatever holds the factory.
 */
package com.taltelin.mobile.productmanager;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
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
public final class ProductConverter_Factory implements Factory<ProductConverter> {
  private final Provider<Context> contextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  /**
   * The legacy ShoppingListRepository and the newer ShoppingListRepo are separate types and are
   * both passed to the converter, so neither can be dropped without changing the ProductConverter
   * constructor.
   */
  private final Provider<ShoppingListRepository> legacyShoppingListRepoProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProductConverter_Factory(Provider<Context> contextProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListRepository> legacyShoppingListRepoProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.legacyShoppingListRepoProvider = legacyShoppingListRepoProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.togglesProvider = togglesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProductConverter get() {
    // The argument order must match newInstance's parameter list. Because every parameter has a
    // distinct type, a swapped pair fails at compile time instead of wiring the wrong object.
    return newInstance(contextProvider.get(), cartHelperProvider.get(), legacyShoppingListRepoProvider.get(), shoppingListRepoProvider.get(), togglesProvider.get(), dispatcherProvider.get());
  }

  public static ProductConverter_Factory create(Provider<Context> contextProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListRepository> legacyShoppingListRepoProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProductConverter_Factory(contextProvider, cartHelperProvider, legacyShoppingListRepoProvider, shoppingListRepoProvider, togglesProvider, dispatcherProvider);
  }

  /**
   * Builds the converter directly from values the caller already holds, with no providers
   * involved. get ends up here too, so both paths create the object the same way.
   */
  public static ProductConverter newInstance(Context context, CartHelper cartHelper,
      ShoppingListRepository legacyShoppingListRepo, ShoppingListRepo shoppingListRepo,
      Toggles toggles, CoroutineDispatcher dispatcher) {
    return new ProductConverter(context, cartHelper, legacyShoppingListRepo, shoppingListRepo, toggles, dispatcher);
  }
}
