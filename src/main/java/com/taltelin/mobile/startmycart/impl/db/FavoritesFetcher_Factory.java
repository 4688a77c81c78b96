/*
 * Builds FavoritesFetcher objects for Dagger from providers of a Context, a CartHelper and a
 * StoreUtil. create wraps the providers. Each get then reads all three and passes them to
 * newInstance, which calls the FavoritesFetcher constructor.
 */
package com.taltelin.mobile.startmycart.impl.db;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.utils.StoreUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This factory class provides instance of FavoritesFetcher class
 * This class is responsible for supplying dependencies for FavoritesFetcher constructor
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesFetcher_Factory implements Factory<FavoritesFetcher> {
  private final Provider<Context> contextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<StoreUtil> storeUtilProvider;

  public FavoritesFetcher_Factory(Provider<Context> contextProvider,
      Provider<CartHelper> cartHelperProvider, Provider<StoreUtil> storeUtilProvider) {
    this.contextProvider = contextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.storeUtilProvider = storeUtilProvider;
  }

  @Override
  public FavoritesFetcher get() {
    // Every call constructs a new FavoritesFetcher, so any sharing of instances must come from
    // outside this factory.
    return newInstance(contextProvider.get(), cartHelperProvider.get(), storeUtilProvider.get());
  }

  public static FavoritesFetcher_Factory create(Provider<Context> contextProvider,
      Provider<CartHelper> cartHelperProvider, Provider<StoreUtil> storeUtilProvider) {
    return new FavoritesFetcher_Factory(contextProvider, cartHelperProvider, storeUtilProvider);
  }

  /**
   * Static so the fetcher can be constructed directly when the three dependencies are already
   * held.
   */
  public static FavoritesFetcher newInstance(Context context, CartHelper cartHelper,
      StoreUtil storeUtil) {
    return new FavoritesFetcher(context, cartHelper, storeUtil);
  }
}
