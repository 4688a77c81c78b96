/*
 * Creates SubmitReturnInteractor instances from two providers, one for ReturnsApi and one for
 * ReturnsRequestMapper. get() resolves both and passes them to newInstance, which calls the
 * two-argument constructor.
 */
package com.taltelin.mobile.returns.impl.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmitReturnInteractor_Factory implements Factory<SubmitReturnInteractor> {
  private final Provider<ReturnsApi> apiProvider;

  private final Provider<ReturnsRequestMapper> returnsRequestMapperProvider;

  public SubmitReturnInteractor_Factory(Provider<ReturnsApi> apiProvider,
      Provider<ReturnsRequestMapper> returnsRequestMapperProvider) {
    this.apiProvider = apiProvider;
    this.returnsRequestMapperProvider = returnsRequestMapperProvider;
  }

  @Override
  public SubmitReturnInteractor get() {
    // Java evaluates arguments left to right, so the API is fetched before the mapper; if the API
    // provider throws, the mapper provider is never asked and no interactor is built.
    return newInstance(apiProvider.get(), returnsRequestMapperProvider.get());
  }

  public static SubmitReturnInteractor_Factory create(Provider<ReturnsApi> apiProvider,
      Provider<ReturnsRequestMapper> returnsRequestMapperProvider) {
    return new SubmitReturnInteractor_Factory(apiProvider, returnsRequestMapperProvider);
  }

  // Static entry that takes resolved values, so a caller holding both skips the factory and its
  // providers.
  public static SubmitReturnInteractor newInstance(ReturnsApi api,
      ReturnsRequestMapper returnsRequestMapper) {
    return new SubmitReturnInteractor(api, returnsRequestMapper);
  }
}
