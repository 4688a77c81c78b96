/*
 * Exposes the CashbackBalanceApi from SavingsBalanceModule to injection: get() takes a Retrofit
 * from its provider and forwards it, together with the held module instance, to the module's
 * provideCashbackBalanceApi method. The result passes through
 * Preconditions.checkNotNullFromProvides, so a null from the module ends in a NullPointerException
 * instead of being injected.
 */
package com.taltelin.mobile.savings.balance.di;

import com.taltelin.mobile.savings.balance.api.model.alayer.CashbackBalanceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavingsBalanceModule_ProvideCashbackBalanceApiFactory implements Factory<CashbackBalanceApi> {
  // Fixed at construction; every get() calls into this same module object, which decides how the
  // API is built from Retrofit.
  private final SavingsBalanceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SavingsBalanceModule_ProvideCashbackBalanceApiFactory(SavingsBalanceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CashbackBalanceApi get() {
    return provideCashbackBalanceApi(module, retrofitProvider.get());
  }

  public static SavingsBalanceModule_ProvideCashbackBalanceApiFactory create(
      SavingsBalanceModule module, Provider<Retrofit> retrofitProvider) {
    return new SavingsBalanceModule_ProvideCashbackBalanceApiFactory(module, retrofitProvider);
  }

  // Static so a caller with a module and a Retrofit already in hand can get the API without
  // building the factory.
  public static CashbackBalanceApi provideCashbackBalanceApi(SavingsBalanceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCashbackBalanceApi(retrofit));
  }
}
