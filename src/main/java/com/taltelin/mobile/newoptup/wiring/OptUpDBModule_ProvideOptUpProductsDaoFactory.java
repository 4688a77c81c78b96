/*
 * Makes OptUpProductsDao available to Dagger: get() resolves OptUpDb through the stored provider
 * and passes it, with the module, to the static provideOptUpProductsDao, which delegates to the
 * module and refuses a null return.
 */
package com.taltelin.mobile.newoptup.wiring;

import com.taltelin.mobile.newoptup.impl.database.OptUpDb;
import com.taltelin.mobile.newoptup.impl.database.products.OptUpProductsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptUpDBModule_ProvideOptUpProductsDaoFactory implements Factory<OptUpProductsDao> {
  private final OptUpDBModule module;

  private final Provider<OptUpDb> optUpDbProvider;

  /**
   * Both fields are final and set only here, so the same module instance serves every DAO request
   * made through this factory.
   */
  public OptUpDBModule_ProvideOptUpProductsDaoFactory(OptUpDBModule module,
      Provider<OptUpDb> optUpDbProvider) {
    this.module = module;
    this.optUpDbProvider = optUpDbProvider;
  }

  @Override
  public OptUpProductsDao get() {
    return provideOptUpProductsDao(module, optUpDbProvider.get());
  }

  public static OptUpDBModule_ProvideOptUpProductsDaoFactory create(OptUpDBModule module,
      Provider<OptUpDb> optUpDbProvider) {
    return new OptUpDBModule_ProvideOptUpProductsDaoFactory(module, optUpDbProvider);
  }

  public static OptUpProductsDao provideOptUpProductsDao(OptUpDBModule instance, OptUpDb optUpDb) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideOptUpProductsDao(optUpDb));
  }
}
