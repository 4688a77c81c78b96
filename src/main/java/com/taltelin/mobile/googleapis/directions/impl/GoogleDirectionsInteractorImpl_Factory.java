/*
 * Creates GoogleDirectionsInteractorImpl objects for Dagger by taking a GoogleDirectionsApi and an
 * Android Context from their providers and passing both to the constructor. No member injection
 * follows, so the object is complete once constructed.
 */
package com.taltelin.mobile.googleapis.directions.impl;

import android.content.Context;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoogleDirectionsInteractorImpl_Factory implements Factory<GoogleDirectionsInteractorImpl> {
  private final Provider<GoogleDirectionsApi> apiProvider;

  private final Provider<Context> contextProvider;

  public GoogleDirectionsInteractorImpl_Factory(Provider<GoogleDirectionsApi> apiProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleDirectionsInteractorImpl get() {
    // Both providers are asked again on every call, and a new interactor is built each time.
    return newInstance(apiProvider.get(), contextProvider.get());
  }

  public static GoogleDirectionsInteractorImpl_Factory create(
      Provider<GoogleDirectionsApi> apiProvider, Provider<Context> contextProvider) {
    return new GoogleDirectionsInteractorImpl_Factory(apiProvider, contextProvider);
  }

  // Builds the interactor from ready values without touching any provider.
  public static GoogleDirectionsInteractorImpl newInstance(GoogleDirectionsApi api,
      Context context) {
    return new GoogleDirectionsInteractorImpl(api, context);
  }
}
