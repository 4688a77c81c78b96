/*
 * Creates ShoppingListWebServiceInteractor objects for Dagger, each wrapping a
 * ListWebServiceAdapter taken from the held provider when get is called.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListWebServiceInteractor_Factory implements Factory<ShoppingListWebServiceInteractor> {
  private final Provider<ListWebServiceAdapter> listWebServiceAdapterProvider;

  public ShoppingListWebServiceInteractor_Factory(
      Provider<ListWebServiceAdapter> listWebServiceAdapterProvider) {
    this.listWebServiceAdapterProvider = listWebServiceAdapterProvider;
  }

  /**
   * Pulls the adapter from the provider on each call and builds a new interactor, so the factory
   * itself keeps no instance.
   */
  @Override
  public ShoppingListWebServiceInteractor get() {
    return newInstance(listWebServiceAdapterProvider.get());
  }

  public static ShoppingListWebServiceInteractor_Factory create(
      Provider<ListWebServiceAdapter> listWebServiceAdapterProvider) {
    return new ShoppingListWebServiceInteractor_Factory(listWebServiceAdapterProvider);
  }

  /**
   * Builds an interactor from an adapter the caller already holds, bypassing the provider.
   */
  public static ShoppingListWebServiceInteractor newInstance(
      ListWebServiceAdapter listWebServiceAdapter) {
    return new ShoppingListWebServiceInteractor(listWebServiceAdapter);
  }
}
