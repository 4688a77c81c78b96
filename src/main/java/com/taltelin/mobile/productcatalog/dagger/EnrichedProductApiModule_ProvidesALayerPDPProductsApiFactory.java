/*
 * Obtains an ALayerPDPProductsApi by calling EnrichedProductApiModule.providesALayerPDPProductsApi
 * with a Retrofit instance. The module object is held as is, while Retrofit is resolved from its
 * provider on each get(). The static providesALayerPDPProductsApi makes the module call and throws
 * if the result is null, so consumers never receive a null API.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ALayerPDPProductsApi;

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
public final class EnrichedProductApiModule_ProvidesALayerPDPProductsApiFactory implements Factory<ALayerPDPProductsApi> {
  /**
   * The same module instance serves every get() call, so any state it keeps is shared across all
   * APIs built here.
   */
  private final EnrichedProductApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EnrichedProductApiModule_ProvidesALayerPDPProductsApiFactory(
      EnrichedProductApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ALayerPDPProductsApi get() {
    return providesALayerPDPProductsApi(module, retrofitProvider.get());
  }

  public static EnrichedProductApiModule_ProvidesALayerPDPProductsApiFactory create(
      EnrichedProductApiModule module, Provider<Retrofit> retrofitProvider) {
    return new EnrichedProductApiModule_ProvidesALayerPDPProductsApiFactory(module, retrofitProvider);
  }

  public static ALayerPDPProductsApi providesALayerPDPProductsApi(EnrichedProductApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null and
    // otherwise passes the value through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesALayerPDPProductsApi(retrofit));
  }
}
