/*
 * Produces ListWebServiceAdapter instances for Dagger, pairing an Android Context with the
 * ShoppingListApi. Both providers stay unresolved until get(), which reads the Context first and
 * the API second and passes them to newInstance. Every call constructs a new adapter.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote;

import android.content.Context;

import com.taltelin.mobile.shoppinglist.impl.network.ShoppingListApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListWebServiceAdapter_Factory implements Factory<ListWebServiceAdapter> {
  private final Provider<Context> contextProvider;

  /**
   * ShoppingListApi is resolved lazily like the Context, so a failure in its provider surfaces
   * from get() and not from this factory's constructor.
   */
  private final Provider<ShoppingListApi> shoppingListApiProvider;

  public ListWebServiceAdapter_Factory(Provider<Context> contextProvider,
      Provider<ShoppingListApi> shoppingListApiProvider) {
    this.contextProvider = contextProvider;
    this.shoppingListApiProvider = shoppingListApiProvider;
  }

  @Override
  public ListWebServiceAdapter get() {
    return newInstance(contextProvider.get(), shoppingListApiProvider.get());
  }

  public static ListWebServiceAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ShoppingListApi> shoppingListApiProvider) {
    return new ListWebServiceAdapter_Factory(contextProvider, shoppingListApiProvider);
  }

  /**
   * Builds an adapter from resolved values; the parameter order, Context then ShoppingListApi,
   * mirrors the adapter constructor.
   */
  public static ListWebServiceAdapter newInstance(Context context,
      ShoppingListApi shoppingListApi) {
    return new ListWebServiceAdapter(context, shoppingListApi);
  }
}
