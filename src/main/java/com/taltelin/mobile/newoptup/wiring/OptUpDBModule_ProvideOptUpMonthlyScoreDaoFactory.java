/*
 * Exposes the monthly score DAO to Dagger: each get() pulls an OptUpDb from its provider and asks
 * the module to derive the DAO from it. The DAO's lifetime therefore follows the OptUpDb binding,
 * and this factory holds no DAO or database instance itself.
 */
package com.taltelin.mobile.newoptup.wiring;

import com.taltelin.mobile.newoptup.impl.database.OptUpDb;
import com.taltelin.mobile.newoptup.impl.database.score.OptUpMonthlyScoreDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptUpDBModule_ProvideOptUpMonthlyScoreDaoFactory implements Factory<OptUpMonthlyScoreDao> {
  private final OptUpDBModule module;

  private final Provider<OptUpDb> optUpDbProvider;

  public OptUpDBModule_ProvideOptUpMonthlyScoreDaoFactory(OptUpDBModule module,
      Provider<OptUpDb> optUpDbProvider) {
    this.module = module;
    this.optUpDbProvider = optUpDbProvider;
  }

  @Override
  public OptUpMonthlyScoreDao get() {
    // The provider is read at call time rather than in the constructor, so building this factory
    // never creates the database; that waits until a DAO is actually requested.
    return provideOptUpMonthlyScoreDao(module, optUpDbProvider.get());
  }

  public static OptUpDBModule_ProvideOptUpMonthlyScoreDaoFactory create(OptUpDBModule module,
      Provider<OptUpDb> optUpDbProvider) {
    return new OptUpDBModule_ProvideOptUpMonthlyScoreDaoFactory(module, optUpDbProvider);
  }

  public static OptUpMonthlyScoreDao provideOptUpMonthlyScoreDao(OptUpDBModule instance,
      OptUpDb optUpDb) {
    return Preconditions.checkNotNullFromProvides(instance.provideOptUpMonthlyScoreDao(optUpDb));
  }
}
