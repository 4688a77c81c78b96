/*
 * Builds StoreDetailsClickActionImpl objects for Dagger from four dependencies, each held as a
 * Provider until get is called. create stores the providers in a factory, get reads one value from
 * each in declaration order, and newInstance passes the four values to the constructor in that
 * same order.
 */
package com.taltelin.mobile.storelocator;

import android.content.Context;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.service.FakeHandler;
import com.taltelin.mobile.shoppinglist.ShoppingListEntryPoint;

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
public final class StoreDetailsClickActionImpl_Factory implements Factory<StoreDetailsClickActionImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FakeHandler> fakeHandlerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  // Supplies the ShoppingListEntryPoint that newInstance passes on as its navController argument,
  // the constructor's fourth parameter.
  private final Provider<ShoppingListEntryPoint> navControllerProvider;

  public StoreDetailsClickActionImpl_Factory(Provider<Context> contextProvider,
      Provider<FakeHandler> fakeHandlerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListEntryPoint> navControllerProvider) {
    this.contextProvider = contextProvider;
    this.fakeHandlerProvider = fakeHandlerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.navControllerProvider = navControllerProvider;
  }

  // Every call constructs a new action; the four providers are read left to right before the
  // constructor runs, so an exception from any of them leaves no instance behind and skips the
  // providers after it.
  @Override
  public StoreDetailsClickActionImpl get() {
    return newInstance(contextProvider.get(), fakeHandlerProvider.get(), lafSelectorsProvider.get(), navControllerProvider.get());
  }

  public static StoreDetailsClickActionImpl_Factory create(Provider<Context> contextProvider,
      Provider<FakeHandler> fakeHandlerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListEntryPoint> navControllerProvider) {
    return new StoreDetailsClickActionImpl_Factory(contextProvider, fakeHandlerProvider, lafSelectorsProvider, navControllerProvider);
  }

  public static StoreDetailsClickActionImpl newInstance(Context context, FakeHandler fakeHandler,
      LAFSelectors lafSelectors, ShoppingListEntryPoint navController) {
    return new StoreDetailsClickActionImpl(context, fakeHandler, lafSelectors, navController);
  }
}
