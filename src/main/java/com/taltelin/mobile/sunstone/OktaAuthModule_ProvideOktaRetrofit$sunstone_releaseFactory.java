/*
 * Supplies a Retrofit instance by gathering four inputs from providers, namely an OkHttpClient, an
 * HttpUrl base URL, a Converter.Factory and an ErrorHandlingCallAdapter.Factory, and passing them
 * to OktaAuthModule's provideOktaRetrofit method. get() resolves all four providers on every call
 * and then delegates to the static helper, which applies the non-null check. The qualifier
 * metadata names the Okta qualifier, and create is a static alternative to the constructor with
 * the same arguments.
 */
package com.taltelin.mobile.sunstone;

import com.taltelin.mobile.http.ErrorHandlingCallAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.sunstone.Okta")
@DaggerGenerated
public final class OktaAuthModule_ProvideOktaRetrofit$sunstone_releaseFactory implements Factory<Retrofit> {
  private final OktaAuthModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  /**
   * Supplies the ErrorHandlingCallAdapter.Factory passed as the module method's last argument.
   */
  private final Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider;

  public OktaAuthModule_ProvideOktaRetrofit$sunstone_releaseFactory(OktaAuthModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<HttpUrl> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.errorHandlingCallAdapterProvider = errorHandlingCallAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved left to right in argument order, so an exception from an earlier
    // provider stops the later ones from running.
    return provideOktaRetrofit$sunstone_release(module, httpClientProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get(), errorHandlingCallAdapterProvider.get());
  }

  public static OktaAuthModule_ProvideOktaRetrofit$sunstone_releaseFactory create(
      OktaAuthModule module, Provider<OkHttpClient> httpClientProvider,
      Provider<HttpUrl> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider) {
    return new OktaAuthModule_ProvideOktaRetrofit$sunstone_releaseFactory(module, httpClientProvider, baseUrlProvider, converterFactoryProvider, errorHandlingCallAdapterProvider);
  }

  public static Retrofit provideOktaRetrofit$sunstone_release(OktaAuthModule instance,
      OkHttpClient httpClient, HttpUrl baseUrl, Converter.Factory converterFactory,
      ErrorHandlingCallAdapter.Factory errorHandlingCallAdapterFactory) {
    // A null Retrofit from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideOktaRetrofit$sunstone_release(httpClient, baseUrl, converterFactory, errorHandlingCallAdapterFactory));
  }
}
