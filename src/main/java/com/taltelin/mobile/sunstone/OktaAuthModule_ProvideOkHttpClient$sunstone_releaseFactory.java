/*
 * Supplies an OkHttpClient produced by OktaAuthModule from an input OkHttpClient and an
 * AuthInterceptor, both taken from providers when get() runs. The qualifier metadata lists the
 * Okta qualifier and Named, which keep the client this factory consumes and the one it supplies
 * apart as bindings. The static helper forwards to the module and rejects a null result.
 */
package com.taltelin.mobile.sunstone;

import com.example.authinterceptor.AuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata({
    "com.taltelin.mobile.sunstone.Okta",
    "javax.inject.Named"
})
@DaggerGenerated
public final class OktaAuthModule_ProvideOkHttpClient$sunstone_releaseFactory implements Factory<OkHttpClient> {
  private final OktaAuthModule module;

  // Source of the client passed to the module alongside the interceptor.
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public OktaAuthModule_ProvideOkHttpClient$sunstone_releaseFactory(OktaAuthModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The client is requested before the interceptor, matching the argument order of the module
    // method.
    return provideOkHttpClient$sunstone_release(module, httpClientProvider.get(), authInterceptorProvider.get());
  }

  public static OktaAuthModule_ProvideOkHttpClient$sunstone_releaseFactory create(
      OktaAuthModule module, Provider<OkHttpClient> httpClientProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new OktaAuthModule_ProvideOkHttpClient$sunstone_releaseFactory(module, httpClientProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient$sunstone_release(OktaAuthModule instance,
      OkHttpClient httpClient, AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$sunstone_release(httpClient, authInterceptor));
  }
}
