/*
 * Exposes the GoogleApi-qualified GoogleDirectionsApi binding to Dagger: get takes a Retrofit
 * instance from its provider, hands it to GoogleDirectionsModule's companion
 * provideGoogleDirectionsApi method, and returns that method's result after a null check.
 */
package com.taltelin.mobile.googleapis.directions.wiring;

import com.taltelin.mobile.googleapis.directions.impl.GoogleDirectionsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.googleapis.directions.wiring.GoogleApi")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoogleDirectionsModule_Companion_ProvideGoogleDirectionsApiFactory implements Factory<GoogleDirectionsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public GoogleDirectionsModule_Companion_ProvideGoogleDirectionsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleDirectionsApi get() {
    // The Retrofit provider is read on every call, and this factory keeps no api of its own
    // between calls.
    return provideGoogleDirectionsApi(retrofitProvider.get());
  }

  public static GoogleDirectionsModule_Companion_ProvideGoogleDirectionsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new GoogleDirectionsModule_Companion_ProvideGoogleDirectionsApiFactory(retrofitProvider);
  }

  public static GoogleDirectionsApi provideGoogleDirectionsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null api fails here instead of reaching the code that asked for it.
    return Preconditions.checkNotNullFromProvides(GoogleDirectionsModule.Companion.provideGoogleDirectionsApi(retrofit));
  }
}
