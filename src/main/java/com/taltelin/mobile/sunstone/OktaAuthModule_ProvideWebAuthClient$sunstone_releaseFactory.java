/*
 * Supplies a WebAuthClient assembled by OktaAuthModule from a Context, an EncryptionManager, a
 * SharedPreferenceStorage and an OIDCConfig; the last three are the types the other factories in
 * this package supply. Each get() resolves all four providers, so building a client also triggers
 * whatever work those providers do, and the static helper then forwards to the module and rejects
 * a null result. The resulting client is in turn the input the token data source factory asks for.
 */
package com.taltelin.mobile.sunstone;

import android.content.Context;

import com.okta.oidc.OIDCConfig;
import com.okta.oidc.clients.web.WebAuthClient;
import com.okta.oidc.storage.SharedPreferenceStorage;
import com.okta.oidc.storage.security.EncryptionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OktaAuthModule_ProvideWebAuthClient$sunstone_releaseFactory implements Factory<WebAuthClient> {
  private final OktaAuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  /**
   * Provider of the OIDC configuration, resolved last in get().
   */
  private final Provider<OIDCConfig> configProvider;

  public OktaAuthModule_ProvideWebAuthClient$sunstone_releaseFactory(OktaAuthModule module,
      Provider<Context> contextProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider,
      Provider<OIDCConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WebAuthClient get() {
    // Arguments are resolved left to right: Context, then encryption manager, then storage, then
    // config, matching the module method's parameter order.
    return provideWebAuthClient$sunstone_release(module, contextProvider.get(), encryptionManagerProvider.get(), sharedPreferenceStorageProvider.get(), configProvider.get());
  }

  public static OktaAuthModule_ProvideWebAuthClient$sunstone_releaseFactory create(
      OktaAuthModule module, Provider<Context> contextProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider,
      Provider<OIDCConfig> configProvider) {
    return new OktaAuthModule_ProvideWebAuthClient$sunstone_releaseFactory(module, contextProvider, encryptionManagerProvider, sharedPreferenceStorageProvider, configProvider);
  }

  public static WebAuthClient provideWebAuthClient$sunstone_release(OktaAuthModule instance,
      Context context, EncryptionManager encryptionManager,
      SharedPreferenceStorage sharedPreferenceStorage, OIDCConfig config) {
    // A null client from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebAuthClient$sunstone_release(context, encryptionManager, sharedPreferenceStorage, config));
  }
}
