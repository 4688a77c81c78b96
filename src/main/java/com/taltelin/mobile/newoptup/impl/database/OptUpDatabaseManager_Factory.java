/*
 * Supplies OptUpDatabaseManager to the dependency graph from four DAO providers: monthly scores,
 * order details, orders with products, and products. create stores the providers. get asks each
 * provider for a DAO on every call and passes the results to newInstance, which invokes the
 * manager's constructor in the same positional order. The factory holds no instance of its own, so
 * any sharing of the manager or its DAOs comes from how the providers are scoped.
 */
package com.taltelin.mobile.newoptup.impl.database;

import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsDao;
import com.taltelin.mobile.newoptup.impl.database.orderswithproducts.OrdersWithProductsDao;
import com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsDao;
import com.taltelin.mobile.newoptup.impl.database.score.OptUpMonthlyScoreDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, so the manager has no scope and none of its inputs need a
 * qualified binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptUpDatabaseManager_Factory implements Factory<OptUpDatabaseManager> {
  private final Provider<OptUpMonthlyScoreDao> monthlyScoreProvider;

  private final Provider<OptUpOrderDetailsDao> orderDetailsProvider;

  private final Provider<OrdersWithProductsDao> ordersWithProductsProvider;

  private final Provider<OptUpProductsDao> productsProvider;

  public OptUpDatabaseManager_Factory(Provider<OptUpMonthlyScoreDao> monthlyScoreProvider,
      Provider<OptUpOrderDetailsDao> orderDetailsProvider,
      Provider<OrdersWithProductsDao> ordersWithProductsProvider,
      Provider<OptUpProductsDao> productsProvider) {
    this.monthlyScoreProvider = monthlyScoreProvider;
    this.orderDetailsProvider = orderDetailsProvider;
    this.ordersWithProductsProvider = ordersWithProductsProvider;
    this.productsProvider = productsProvider;
  }

  @Override
  public OptUpDatabaseManager get() {
    // Builds a new manager on every call. Whether each provider returns a fresh DAO or a shared
    // one depends on that provider's binding.
    return newInstance(monthlyScoreProvider.get(), orderDetailsProvider.get(), ordersWithProductsProvider.get(), productsProvider.get());
  }

  public static OptUpDatabaseManager_Factory create(
      Provider<OptUpMonthlyScoreDao> monthlyScoreProvider,
      Provider<OptUpOrderDetailsDao> orderDetailsProvider,
      Provider<OrdersWithProductsDao> ordersWithProductsProvider,
      Provider<OptUpProductsDao> productsProvider) {
    return new OptUpDatabaseManager_Factory(monthlyScoreProvider, orderDetailsProvider, ordersWithProductsProvider, productsProvider);
  }

  public static OptUpDatabaseManager newInstance(OptUpMonthlyScoreDao monthlyScore,
      OptUpOrderDetailsDao orderDetails, OrdersWithProductsDao ordersWithProducts,
      OptUpProductsDao products) {
    return new OptUpDatabaseManager(monthlyScore, orderDetails, ordersWithProducts, products);
  }
}
