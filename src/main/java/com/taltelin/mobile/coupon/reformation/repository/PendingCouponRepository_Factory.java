/*
 * Supplies PendingCouponRepository objects to Dagger by pairing a PendingCouponDao with an
 * Executor. get() draws one value from each provider, DAO first and then executor, and passes both
 * to newInstance, which calls the constructor; create wraps the two providers into a factory.
 */
package com.taltelin.mobile.coupon.reformation.repository;

import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get() yields a distinct repository and asks both providers again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PendingCouponRepository_Factory implements Factory<PendingCouponRepository> {
  private final Provider<PendingCouponDao> pendingCouponDaoProvider;

  private final Provider<Executor> executorProvider;

  public PendingCouponRepository_Factory(Provider<PendingCouponDao> pendingCouponDaoProvider,
      Provider<Executor> executorProvider) {
    this.pendingCouponDaoProvider = pendingCouponDaoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public PendingCouponRepository get() {
    return newInstance(pendingCouponDaoProvider.get(), executorProvider.get());
  }

  public static PendingCouponRepository_Factory create(
      Provider<PendingCouponDao> pendingCouponDaoProvider, Provider<Executor> executorProvider) {
    return new PendingCouponRepository_Factory(pendingCouponDaoProvider, executorProvider);
  }

  // Callable without a factory, for example to construct the repository by hand with a chosen DAO
  // and executor.
  public static PendingCouponRepository newInstance(PendingCouponDao pendingCouponDao,
      Executor executor) {
    return new PendingCouponRepository(pendingCouponDao, executor);
  }
}
