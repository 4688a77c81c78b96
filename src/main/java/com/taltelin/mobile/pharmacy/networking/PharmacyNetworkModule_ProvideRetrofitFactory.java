/*
 * Creates the pharmacy Retrofit instance from an OkHttpClient, a base HttpUrl, a Moshi and an
 * ErrorHandlingCallAdapter.Factory; the first three are the same types the other pharmacy
 * factories here produce. get() resolves all four providers, then the static provideRetrofit
 * passes them to PharmacyNetworkModule.provideRetrofit and rejects a null result.
 */
package com.taltelin.mobile.pharmacy.networking;

import com.taltelin.mobile.http.ErrorHandlingCallAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The Pharmacy qualifier metadata means this Retrofit is only injected where that qualifier is
 * requested.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@DaggerGenerated
public final class PharmacyNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PharmacyNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider;

  public PharmacyNetworkModule_ProvideRetrofitFactory(PharmacyNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider,
      Provider<Moshi> moshiProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.moshiProvider = moshiProvider;
    this.errorHandlingCallAdapterProvider = errorHandlingCallAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // Because nothing is cached here, each call resolves the client, URL, Moshi and adapter
    // factory again and builds a new Retrofit; whether those dependencies are themselves shared
    // depends on how the component scopes them.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get(), moshiProvider.get(), errorHandlingCallAdapterProvider.get());
  }

  public static PharmacyNetworkModule_ProvideRetrofitFactory create(PharmacyNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider,
      Provider<Moshi> moshiProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider) {
    return new PharmacyNetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, baseUrlProvider, moshiProvider, errorHandlingCallAdapterProvider);
  }

  public static Retrofit provideRetrofit(PharmacyNetworkModule module, OkHttpClient okHttpClient,
      HttpUrl baseUrl, Moshi moshi, ErrorHandlingCallAdapter.Factory errorHandlingCallAdapter) {
    // A null from the module becomes a NullPointerException here, so injected Retrofit values are
    // never null.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(okHttpClient, baseUrl, moshi, errorHandlingCallAdapter));
  }
}
