/*
 * Supplies OrdersWithProductsDao by asking the module to derive it from an OptUpDb that the stored
 * provider yields at each get() call. Like the other DAO factories here, it keeps only the module
 * and the provider and builds nothing until asked.
 */
package com.taltelin.mobile.newoptup.wiring;

import com.taltelin.mobile.newoptup.impl.database.OptUpDb;
import com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptUpDBModule_ProvideOrdersWithProductsDaoFactory implements Factory<OrdersWithProductsDao> {
  private final OptUpDBModule module;

  private final Provider<OptUpDb> optUpDbProvider;

  public OptUpDBModule_ProvideOrdersWithProductsDaoFactory(OptUpDBModule module,
      Provider<OptUpDb> optUpDbProvider) {
    this.module = module;
    this.optUpDbProvider = optUpDbProvider;
  }

  @Override
  public OrdersWithProductsDao get() {
    // Because the provider is consulted on each call, whether repeated get() calls see one
    // database depends on the OptUpDb binding's scope, not on this class.
    return provideOrdersWithProductsDao(module, optUpDbProvider.get());
  }

  public static OptUpDBModule_ProvideOrdersWithProductsDaoFactory create(OptUpDBModule module,
      Provider<OptUpDb> optUpDbProvider) {
    return new OptUpDBModule_ProvideOrdersWithProductsDaoFactory(module, optUpDbProvider);
  }

  public static OrdersWithProductsDao provideOrdersWithProductsDao(OptUpDBModule instance,
      OptUpDb optUpDb) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrdersWithProductsDao(optUpDb));
  }
}
