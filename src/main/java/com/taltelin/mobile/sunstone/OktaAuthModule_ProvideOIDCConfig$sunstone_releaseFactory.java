package com.taltelin.mobile.sunstone;

import android.content.Context;

import com.okta.oidc.OIDCConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the OIDCConfig from OktaAuthModule, matched by type alone because it has no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OktaAuthModule_ProvideOIDCConfig$sunstone_releaseFactory implements Factory<OIDCConfig> {
  private final OktaAuthModule module;

  private final Provider<Context> contextProvider;

  public OktaAuthModule_ProvideOIDCConfig$sunstone_releaseFactory(OktaAuthModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OIDCConfig get() {
    // Every get() rebuilds the config from a freshly provided Context; nothing is cached here.
    return provideOIDCConfig$sunstone_release(module, contextProvider.get());
  }

  public static OktaAuthModule_ProvideOIDCConfig$sunstone_releaseFactory create(
      OktaAuthModule module, Provider<Context> contextProvider) {
    return new OktaAuthModule_ProvideOIDCConfig$sunstone_releaseFactory(module, contextProvider);
  }

  public static OIDCConfig provideOIDCConfig$sunstone_release(OktaAuthModule instance,
      Context context) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOIDCConfig$sunstone_release(context));
  }
}
