/*
 * Supplies SubstitutionsApi to the dependency graph from a Retrofit instance. get() pulls a
 * Retrofit from the provider on each call and passes it through the static
 * provideSubstitutionsALayerApi, which calls the module companion's method and checks the result
 * for null. The qualifier metadata marks the Retrofit dependency as the MoshiRetrofit one.
 */
package com.taltelin.mobile.postorder.di;

import com.taltelin.mobile.substitutions.network.SubstitutionsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The empty ScopeMetadata means the binding is unscoped; the factory caches nothing and calls the
 * module method again on each get().
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.http.dagger.MoshiRetrofit")
@DaggerGenerated
public final class SubstitutionsViewModelModule_Companion_ProvideSubstitutionsALayerApiFactory implements Factory<SubstitutionsApi> {
  /**
   * Held as a Provider so the Retrofit is resolved lazily, at each get(), not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SubstitutionsViewModelModule_Companion_ProvideSubstitutionsALayerApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubstitutionsApi get() {
    return provideSubstitutionsALayerApi(retrofitProvider.get());
  }

  /**
   * Static creator used by components to wrap the Retrofit provider.
   */
  public static SubstitutionsViewModelModule_Companion_ProvideSubstitutionsALayerApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SubstitutionsViewModelModule_Companion_ProvideSubstitutionsALayerApiFactory(retrofitProvider);
  }

  public static SubstitutionsApi provideSubstitutionsALayerApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // because the binding is declared non-null.
    return Preconditions.checkNotNullFromProvides(SubstitutionsViewModelModule.Companion.provideSubstitutionsALayerApi(retrofit));
  }
}
