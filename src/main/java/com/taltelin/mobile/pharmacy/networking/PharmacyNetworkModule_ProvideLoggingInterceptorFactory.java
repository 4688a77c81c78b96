/*
 * Supplies the pharmacy HttpLoggingInterceptor by passing the Build value from its provider to
 * PharmacyNetworkModule.provideLoggingInterceptor. get() resolves Build only when it runs, not at
 * construction, and the static helper turns a null return from the module into an exception.
 */
package com.taltelin.mobile.pharmacy.networking;

import com.taltelin.mobile.Build;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@DaggerGenerated
public final class PharmacyNetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final PharmacyNetworkModule module;

  private final Provider<Build> buildProvider;

  public PharmacyNetworkModule_ProvideLoggingInterceptorFactory(PharmacyNetworkModule module,
      Provider<Build> buildProvider) {
    this.module = module;
    this.buildProvider = buildProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call goes back to the module, and any effect Build has on logging is decided there, not
    // here.
    return provideLoggingInterceptor(module, buildProvider.get());
  }

  public static PharmacyNetworkModule_ProvideLoggingInterceptorFactory create(
      PharmacyNetworkModule module, Provider<Build> buildProvider) {
    return new PharmacyNetworkModule_ProvideLoggingInterceptorFactory(module, buildProvider);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(PharmacyNetworkModule module,
      Build build) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null interceptor.
    return Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor(build));
  }
}
