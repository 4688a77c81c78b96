/*
 * Builds ShoppingListRepositoryImpl instances for Dagger from seven dependency providers. The
 * constructor or create only stores the providers and does not call them. Each call to get then
 * pulls one value from every provider and hands them to newInstance, which calls the repository
 * constructor with the same argument order. Nothing is cached here. Whether get returns a shared
 * repository or a fresh one, and whether its dependencies are shared, depends on the component
 * that wraps this factory and on the providers passed in.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository;

import android.content.Context;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO;
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper;
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO;
import com.taltelin.mobile.shoppinglist.impl.utility.CouponAction;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShoppingListRepositoryImpl_Factory implements Factory<ShoppingListRepositoryImpl> {
  // Providers are held unresolved, so no dependency is looked up until get runs. The seven fields
  // map one to one onto the repository constructor parameters.
  private final Provider<Context> contextProvider;

  private final Provider<ShoppingListDAO> shoppingListDAOProvider;

  private final Provider<ShoppingListDAOHelper> shoppingListDAOHelperProvider;

  private final Provider<ShoppingListItemDAO> shoppingListItemDAOProvider;

  private final Provider<CouponAction> couponActionProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<Toggles> togglesProvider;

  public ShoppingListRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ShoppingListDAO> shoppingListDAOProvider,
      Provider<ShoppingListDAOHelper> shoppingListDAOHelperProvider,
      Provider<ShoppingListItemDAO> shoppingListItemDAOProvider,
      Provider<CouponAction> couponActionProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<Toggles> togglesProvider) {
    this.contextProvider = contextProvider;
    this.shoppingListDAOProvider = shoppingListDAOProvider;
    this.shoppingListDAOHelperProvider = shoppingListDAOHelperProvider;
    this.shoppingListItemDAOProvider = shoppingListItemDAOProvider;
    this.couponActionProvider = couponActionProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.togglesProvider = togglesProvider;
  }

  // Resolves all seven providers on every call, in constructor parameter order, so a provider that
  // throws stops the repository from being built.
  @Override
  public ShoppingListRepositoryImpl get() {
    return newInstance(contextProvider.get(), shoppingListDAOProvider.get(), shoppingListDAOHelperProvider.get(), shoppingListItemDAOProvider.get(), couponActionProvider.get(), preferencesManagerProvider.get(), togglesProvider.get());
  }

  // Static alternative to the constructor; it takes the providers in the same order and returns a
  // new factory on each call.
  public static ShoppingListRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ShoppingListDAO> shoppingListDAOProvider,
      Provider<ShoppingListDAOHelper> shoppingListDAOHelperProvider,
      Provider<ShoppingListItemDAO> shoppingListItemDAOProvider,
      Provider<CouponAction> couponActionProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<Toggles> togglesProvider) {
    return new ShoppingListRepositoryImpl_Factory(contextProvider, shoppingListDAOProvider, shoppingListDAOHelperProvider, shoppingListItemDAOProvider, couponActionProvider, preferencesManagerProvider, togglesProvider);
  }

  // Lets callers build the repository from dependencies they already hold, without providers. get
  // also goes through here, so both paths construct the object the same way.
  public static ShoppingListRepositoryImpl newInstance(Context context,
      ShoppingListDAO shoppingListDAO, ShoppingListDAOHelper shoppingListDAOHelper,
      ShoppingListItemDAO shoppingListItemDAO, CouponAction couponAction,
      TaltelinPreferencesManager preferencesManager, Toggles toggles) {
    return new ShoppingListRepositoryImpl(context, shoppingListDAO, shoppingListDAOHelper, shoppingListItemDAO, couponAction, preferencesManager, toggles);
  }
}
