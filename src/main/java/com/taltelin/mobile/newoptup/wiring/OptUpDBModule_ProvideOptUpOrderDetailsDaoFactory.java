/*
 * Provides OptUpOrderDetailsDao through two steps on every get(): obtaining the OptUpDb from its
 * provider, then calling the module's provideOptUpOrderDetailsDao with it. Creating the factory
 * touches neither the module's methods nor the database.
 */
package com.taltelin.mobile.newoptup.wiring;

import com.taltelin.mobile.newoptup.impl.database.OptUpDb;
import com.taltelin.mobile.newoptup.impl.database.orders.OptUpOrderDetailsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptUpDBModule_ProvideOptUpOrderDetailsDaoFactory implements Factory<OptUpOrderDetailsDao> {
  private final OptUpDBModule module;

  private final Provider<OptUpDb> optUpDbProvider;

  public OptUpDBModule_ProvideOptUpOrderDetailsDaoFactory(OptUpDBModule module,
      Provider<OptUpDb> optUpDbProvider) {
    this.module = module;
    this.optUpDbProvider = optUpDbProvider;
  }

  @Override
  public OptUpOrderDetailsDao get() {
    return provideOptUpOrderDetailsDao(module, optUpDbProvider.get());
  }

  public static OptUpDBModule_ProvideOptUpOrderDetailsDaoFactory create(OptUpDBModule module,
      Provider<OptUpDb> optUpDbProvider) {
    return new OptUpDBModule_ProvideOptUpOrderDetailsDaoFactory(module, optUpDbProvider);
  }

  public static OptUpOrderDetailsDao provideOptUpOrderDetailsDao(OptUpDBModule instance,
      OptUpDb optUpDb) {
    // A null DAO from the module stops here with a NullPointerException; this static method can
    // also be called directly when the module and database are already in hand.
    return Preconditions.checkNotNullFromProvides(instance.provideOptUpOrderDetailsDao(optUpDb));
  }
}
