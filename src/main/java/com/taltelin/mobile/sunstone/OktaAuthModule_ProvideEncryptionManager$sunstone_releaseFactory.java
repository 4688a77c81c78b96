/*
 * Supplies an EncryptionManager by passing a Context from its provider to OktaAuthModule's
 * provideEncryptionManager method on each get(), with the static helper rejecting a null result.
 * create and the constructor take the same arguments, so either one can build the factory.
 */
package com.taltelin.mobile.sunstone;

import android.content.Context;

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
public final class OktaAuthModule_ProvideEncryptionManager$sunstone_releaseFactory implements Factory<EncryptionManager> {
  private final OktaAuthModule module;

  private final Provider<Context> contextProvider;

  public OktaAuthModule_ProvideEncryptionManager$sunstone_releaseFactory(OktaAuthModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptionManager get() {
    // The Context is fetched from its provider each time, so get() uses whatever Context that
    // provider currently yields.
    return provideEncryptionManager$sunstone_release(module, contextProvider.get());
  }

  public static OktaAuthModule_ProvideEncryptionManager$sunstone_releaseFactory create(
      OktaAuthModule module, Provider<Context> contextProvider) {
    return new OktaAuthModule_ProvideEncryptionManager$sunstone_releaseFactory(module, contextProvider);
  }

  public static EncryptionManager provideEncryptionManager$sunstone_release(OktaAuthModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptionManager$sunstone_release(context));
  }
}
