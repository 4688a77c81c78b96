/*
 * Provides ALayerYellowTagApi by passing the Retrofit instance from its provider to
 * YellowTagModule.providesALayerYellowTagApi. Retrofit is resolved only when get() runs, and a
 * null result from the module method raises an exception instead of being returned.
 */
package com.taltelin.mobile.yellowtag.di;

import com.taltelin.mobile.yellowtag.service.ALayerYellowTagApi;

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
public final class YellowTagModule_ProvidesALayerYellowTagApiFactory implements Factory<ALayerYellowTagApi> {
  /**
   * The module whose method builds the API. Every get() calls it again.
   */
  private final YellowTagModule module;

  private final Provider<Retrofit> retrofitProvider;

  public YellowTagModule_ProvidesALayerYellowTagApiFactory(YellowTagModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ALayerYellowTagApi get() {
    // Resolves Retrofit freshly on each call before delegating.
    return providesALayerYellowTagApi(module, retrofitProvider.get());
  }

  public static YellowTagModule_ProvidesALayerYellowTagApiFactory create(YellowTagModule module,
      Provider<Retrofit> retrofitProvider) {
    return new YellowTagModule_ProvidesALayerYellowTagApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry point for callers that already hold a Retrofit. The null check turns a null from
   * the module into an immediate NullPointerException.
   */
  public static ALayerYellowTagApi providesALayerYellowTagApi(YellowTagModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesALayerYellowTagApi(retrofit));
  }
}
