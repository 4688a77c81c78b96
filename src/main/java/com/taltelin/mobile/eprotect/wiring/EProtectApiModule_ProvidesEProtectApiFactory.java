/*
 * Supplies the EProtectApi binding by handing a Retrofit instance to EProtectApiModule's
 * providesEProtectApi. The EProtectRetrofit qualifier recorded on the class marks which Retrofit
 * binding this factory expects. get reads the Retrofit provider anew on each call.
 */
package com.taltelin.mobile.eprotect.wiring;

import com.taltelin.mobile.eprotect.impl.EProtectApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.http.EProtectRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EProtectApiModule_ProvidesEProtectApiFactory implements Factory<EProtectApi> {
  private final Provider<Retrofit> retrofitProvider;

  public EProtectApiModule_ProvidesEProtectApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EProtectApi get() {
    return providesEProtectApi(retrofitProvider.get());
  }

  public static EProtectApiModule_ProvidesEProtectApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EProtectApiModule_ProvidesEProtectApiFactory(retrofitProvider);
  }

  // A null result from the module causes an exception here, so consumers of EProtectApi never
  // receive null from this path.
  public static EProtectApi providesEProtectApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EProtectApiModule.INSTANCE.providesEProtectApi(retrofit));
  }
}
