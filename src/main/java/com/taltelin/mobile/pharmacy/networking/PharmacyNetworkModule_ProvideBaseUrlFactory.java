/*
 * Supplies the pharmacy networking HttpUrl to Dagger by delegating to
 * PharmacyNetworkModule.provideBaseUrl with the current ApplicationEnvironmentComponent. The
 * instance get() fetches the environment from its provider at call time, then hands both values to
 * the static provideBaseUrl, which rejects a null result from the module.
 */
package com.taltelin.mobile.pharmacy.networking;

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.HttpUrl;

/**
 * The qualifier metadata ties this binding to the Pharmacy qualifier, so it only satisfies HttpUrl
 * requests marked with that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@DaggerGenerated
public final class PharmacyNetworkModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final PharmacyNetworkModule module;

  private final Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider;

  public PharmacyNetworkModule_ProvideBaseUrlFactory(PharmacyNetworkModule module,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider) {
    this.module = module;
    this.applicationEnvironmentComponentProvider = applicationEnvironmentComponentProvider;
  }

  @Override
  public HttpUrl get() {
    // Nothing is cached here: every call asks the provider again and rebuilds the URL through the
    // module.
    return provideBaseUrl(module, applicationEnvironmentComponentProvider.get());
  }

  public static PharmacyNetworkModule_ProvideBaseUrlFactory create(PharmacyNetworkModule module,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider) {
    return new PharmacyNetworkModule_ProvideBaseUrlFactory(module, applicationEnvironmentComponentProvider);
  }

  public static HttpUrl provideBaseUrl(PharmacyNetworkModule module,
      ApplicationEnvironmentComponent applicationEnvironmentComponent) {
    return Preconditions.checkNotNullFromProvides(module.provideBaseUrl(applicationEnvironmentComponent));
  }
}
