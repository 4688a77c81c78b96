/*
 * Supplies an OIDCConfig built by OktaAuthModule's provideOIDCConfig method from a Context and an
 * okhttp HttpUrl base URL, both pulled from providers inside get(). The static helper can be
 * called directly with concrete values, bypassing the providers, and applies the same non-null
 * check.
 */
package com.taltelin.mobile.sunstone;

import android.content.Context;

import com.okta.oidc.OIDCConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OktaAuthModule_ProvideOIDCConfig$sunstone_releaseFactory implements Factory<OIDCConfig> {
  private final OktaAuthModule module;

  private final Provider<Context> contextProvider;

  /**
   * Base URL as a parsed okhttp HttpUrl; the Retrofit factory in this package also takes a
   * provider of this type.
   */
  private final Provider<HttpUrl> baseUrlProvider;

  public OktaAuthModule_ProvideOIDCConfig$sunstone_releaseFactory(OktaAuthModule module,
      Provider<Context> contextProvider, Provider<HttpUrl> baseUrlProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public OIDCConfig get() {
    // Every get() rebuilds the config from a freshly provided Context and base URL; nothing is
    // cached here.
    return provideOIDCConfig$sunstone_release(module, contextProvider.get(), baseUrlProvider.get());
  }

  public static OktaAuthModule_ProvideOIDCConfig$sunstone_releaseFactory create(
      OktaAuthModule module, Provider<Context> contextProvider, Provider<HttpUrl> baseUrlProvider) {
    return new OktaAuthModule_ProvideOIDCConfig$sunstone_releaseFactory(module, contextProvider, baseUrlProvider);
  }

  public static OIDCConfig provideOIDCConfig$sunstone_release(OktaAuthModule instance,
      Context context, HttpUrl baseUrl) {
    // Fails with NullPointerException when the module method returns null instead of a config.
    return Preconditions.checkNotNullFromProvides(instance.provideOIDCConfig$sunstone_release(context, baseUrl));
  }
}
