/*
 * Assembles the Retrofit instance qualified as EProtectRetrofit from four inputs: a base Retrofit,
 * the EProtect base URL, an OkHttpClient and the signing interceptor. get() resolves all four
 * providers in argument order and hands them, with the stored NetworkModule, to the static
 * provides method, which rejects a null result. The actual combining of these pieces happens in
 * NetworkModule; this class only wires the dependencies and checks the output.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.http.interceptors.EProtectSigningInterceptor;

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
 * Three qualifiers are recorded: EProtectRetrofit on the output, EProtectBaseUrl on the URL input,
 * and Named on one of the other inputs.
 */
@ScopeMetadata
@QualifierMetadata({
  "com.taltelin.mobile.http.EProtectRetrofit",
  "com.taltelin.mobile.http.EProtectBaseUrl",
  "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_ProvideEProtectRetrofit$http_adapter_releaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit> baseRetrofitProvider;

  // This provider must supply the HttpUrl bound under EProtectBaseUrl, not another HttpUrl
  // binding.
  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<EProtectSigningInterceptor> eProtectSigningInterceptorProvider;

  public NetworkModule_ProvideEProtectRetrofit$http_adapter_releaseFactory(NetworkModule module,
      Provider<Retrofit> baseRetrofitProvider, Provider<HttpUrl> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EProtectSigningInterceptor> eProtectSigningInterceptorProvider) {
    this.module = module;
    this.baseRetrofitProvider = baseRetrofitProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.eProtectSigningInterceptorProvider = eProtectSigningInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // All four providers are resolved on every call, so a new Retrofit may be built each time
    // unless the providers or the module reuse their results.
    return provideEProtectRetrofit$http_adapter_release(module, baseRetrofitProvider.get(), baseUrlProvider.get(), okHttpClientProvider.get(), eProtectSigningInterceptorProvider.get());
  }

  public static NetworkModule_ProvideEProtectRetrofit$http_adapter_releaseFactory create(
      NetworkModule module, Provider<Retrofit> baseRetrofitProvider,
      Provider<HttpUrl> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<EProtectSigningInterceptor> eProtectSigningInterceptorProvider) {
    return new NetworkModule_ProvideEProtectRetrofit$http_adapter_releaseFactory(module, baseRetrofitProvider, baseUrlProvider, okHttpClientProvider, eProtectSigningInterceptorProvider);
  }

  public static Retrofit provideEProtectRetrofit$http_adapter_release(NetworkModule instance,
      Retrofit baseRetrofit, HttpUrl eProtectBaseUrl, OkHttpClient okHttpClient,
      EProtectSigningInterceptor interceptor) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEProtectRetrofit$http_adapter_release(baseRetrofit, eProtectBaseUrl, okHttpClient, interceptor));
  }
}
