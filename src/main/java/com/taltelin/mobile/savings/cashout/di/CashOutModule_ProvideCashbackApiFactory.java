/*
 * Supplies CashbackRedemptionApi by delegating to CashOutModule.provideCashbackApi with a Retrofit
 * pulled from its provider on each get(). The static provideCashbackApi lets a caller that holds
 * both values skip the factory object.
 */
package com.taltelin.mobile.savings.cashout.di;

import com.taltelin.mobile.savings.cashout.api.alayer.api.CashbackRedemptionApi;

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
public final class CashOutModule_ProvideCashbackApiFactory implements Factory<CashbackRedemptionApi> {
  // The same module instance serves every get(), so any state it holds is shared by all lookups
  // through this factory.
  private final CashOutModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CashOutModule_ProvideCashbackApiFactory(CashOutModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CashbackRedemptionApi get() {
    return provideCashbackApi(module, retrofitProvider.get());
  }

  public static CashOutModule_ProvideCashbackApiFactory create(CashOutModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CashOutModule_ProvideCashbackApiFactory(module, retrofitProvider);
  }

  public static CashbackRedemptionApi provideCashbackApi(CashOutModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException on a null return, so a module method
    // that returns null fails here at lookup rather than later where the API is used.
    return Preconditions.checkNotNullFromProvides(instance.provideCashbackApi(retrofit));
  }
}
