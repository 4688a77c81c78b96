/*
 * Assembles the pharmacy OkHttpClient from seven collaborators: token, pharmacy and Akamai header
 * interceptors, the logging interceptor, the Chucker and Cuckoo interceptors, and a DataSource.
 * Each is held as a Provider and resolved only when get() runs, then passed with the module to the
 * static provideOkHttpClient, which delegates to PharmacyNetworkModule.provideOkHttpClient and
 * rejects a null client. How the interceptors are ordered or attached to the client is decided
 * inside the module, not in this class.
 */
package com.taltelin.mobile.pharmacy.networking;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.taltelin.cuckoo.CuckooInterceptor;
import com.taltelin.cuckoo.conditionalmock.DataSource;
import com.taltelin.mobile.http.interceptors.AkamaiHeaderInterceptor;
import com.taltelin.mobile.http.interceptors.TokenHeaderInterceptor;
import com.taltelin.mobile.pharmacy.networking.interceptors.NewPharmacyHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The qualifier metadata marks this binding with the Pharmacy qualifier, so only OkHttpClient
 * requests carrying that qualifier are served by it.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@DaggerGenerated
public final class PharmacyNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final PharmacyNetworkModule module;

  /**
   * The provider fields are assigned once in the constructor and never changed; each one yields
   * its instance only when get() is called.
   */
  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<NewPharmacyHeaderInterceptor> pharmacyHeaderInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AkamaiHeaderInterceptor> akamaiHeaderInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<CuckooInterceptor> cuckooInterceptorProvider;

  /**
   * The DataSource is the only dependency that is not an interceptor; it is passed straight
   * through to the module unchanged.
   */
  private final Provider<DataSource> dataSourceProvider;

  public PharmacyNetworkModule_ProvideOkHttpClientFactory(PharmacyNetworkModule module,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<NewPharmacyHeaderInterceptor> pharmacyHeaderInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AkamaiHeaderInterceptor> akamaiHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<CuckooInterceptor> cuckooInterceptorProvider,
      Provider<DataSource> dataSourceProvider) {
    this.module = module;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.pharmacyHeaderInterceptorProvider = pharmacyHeaderInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.akamaiHeaderInterceptorProvider = akamaiHeaderInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.cuckooInterceptorProvider = cuckooInterceptorProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public OkHttpClient get() {
    // All seven providers are called on every get(), in the order the parameters are declared,
    // even if the module ignores some of them; an exception from any provider stops the client
    // from being built. Each call also builds a new client through the module, since nothing is
    // cached here.
    return provideOkHttpClient(module, tokenHeaderInterceptorProvider.get(), pharmacyHeaderInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), akamaiHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get(), cuckooInterceptorProvider.get(), dataSourceProvider.get());
  }

  public static PharmacyNetworkModule_ProvideOkHttpClientFactory create(
      PharmacyNetworkModule module,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<NewPharmacyHeaderInterceptor> pharmacyHeaderInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AkamaiHeaderInterceptor> akamaiHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<CuckooInterceptor> cuckooInterceptorProvider,
      Provider<DataSource> dataSourceProvider) {
    return new PharmacyNetworkModule_ProvideOkHttpClientFactory(module, tokenHeaderInterceptorProvider, pharmacyHeaderInterceptorProvider, httpLoggingInterceptorProvider, akamaiHeaderInterceptorProvider, chuckerInterceptorProvider, cuckooInterceptorProvider, dataSourceProvider);
  }

  public static OkHttpClient provideOkHttpClient(PharmacyNetworkModule module,
      TokenHeaderInterceptor tokenHeaderInterceptor,
      NewPharmacyHeaderInterceptor pharmacyHeaderInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor,
      AkamaiHeaderInterceptor akamaiHeaderInterceptor,
      ChuckerInterceptor chuckerInterceptor, CuckooInterceptor cuckooInterceptor,
      DataSource dataSource) {
    // The argument order here must match the parameters of
    // PharmacyNetworkModule.provideOkHttpClient; a null return raises NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(tokenHeaderInterceptor, pharmacyHeaderInterceptor, httpLoggingInterceptor, akamaiHeaderInterceptor, chuckerInterceptor, cuckooInterceptor, dataSource));
  }
}
