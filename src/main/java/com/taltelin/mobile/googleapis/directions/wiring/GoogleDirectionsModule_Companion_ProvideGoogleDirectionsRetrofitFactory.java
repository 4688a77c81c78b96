/*
 * Exposes the GoogleApi-qualified Retrofit binding to Dagger: get reads an OkHttpClient and a Gson
 * from their providers and passes them to GoogleDirectionsModule's companion
 * provideGoogleDirectionsRetrofit method. The GoogleDirectionsApi factory takes a Retrofit
 * provider as its input.
 */
package com.taltelin.mobile.googleapis.directions.wiring;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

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
public final class GoogleDirectionsModule_Companion_ProvideGoogleDirectionsRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public GoogleDirectionsModule_Companion_ProvideGoogleDirectionsRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here: every call fetches a client and a Gson from the providers, client
    // first, and calls the module method again.
    return provideGoogleDirectionsRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static GoogleDirectionsModule_Companion_ProvideGoogleDirectionsRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new GoogleDirectionsModule_Companion_ProvideGoogleDirectionsRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideGoogleDirectionsRetrofit(OkHttpClient okHttpClient, Gson gson) {
    // A null from the module method becomes a NullPointerException at this point rather than a
    // null Retrofit passed on to dependents.
    return Preconditions.checkNotNullFromProvides(GoogleDirectionsModule.Companion.provideGoogleDirectionsRetrofit(okHttpClient, gson));
  }
}
