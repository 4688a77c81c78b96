/*
 * Supplies YellowTagApi by resolving Retrofit from its provider and delegating to
 * YellowTagModule.providesYellowTagApi. Nothing is cached here, so each get() asks the module
 * again. A null from the module is rejected rather than handed to the caller.
 */
package com.taltelin.mobile.yellowtag.di;

import com.taltelin.mobile.yellowtag.service.YellowTagApi;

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
public final class YellowTagModule_ProvidesYellowTagApiFactory implements Factory<YellowTagApi> {
  private final YellowTagModule module;

  /**
   * Same kind of Retrofit provider as the ALayer API factory uses, but this factory calls a
   * different module method.
   */
  private final Provider<Retrofit> retrofitProvider;

  public YellowTagModule_ProvidesYellowTagApiFactory(YellowTagModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public YellowTagApi get() {
    // Builds through the static helper so the null check applies on this path as well.
    return providesYellowTagApi(module, retrofitProvider.get());
  }

  public static YellowTagModule_ProvidesYellowTagApiFactory create(YellowTagModule module,
      Provider<Retrofit> retrofitProvider) {
    return new YellowTagModule_ProvidesYellowTagApiFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null.
   */
  public static YellowTagApi providesYellowTagApi(YellowTagModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesYellowTagApi(retrofit));
  }
}
