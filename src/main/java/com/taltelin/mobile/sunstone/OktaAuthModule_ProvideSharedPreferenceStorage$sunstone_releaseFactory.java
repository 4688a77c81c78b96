/*
 * Supplies a SharedPreferenceStorage by passing a Context from its provider to OktaAuthModule's
 * provideSharedPreferenceStorage method each time get() runs; the static helper forwards the call
 * and rejects a null result. The WebAuthClient factory in this package takes a provider of this
 * same type as one of its inputs.
 */
package com.taltelin.mobile.sunstone;

import android.content.Context;

import com.okta.oidc.storage.SharedPreferenceStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OktaAuthModule_ProvideSharedPreferenceStorage$sunstone_releaseFactory implements Factory<SharedPreferenceStorage> {
  private final OktaAuthModule module;

  private final Provider<Context> contextProvider;

  public OktaAuthModule_ProvideSharedPreferenceStorage$sunstone_releaseFactory(
      OktaAuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceStorage get() {
    // No instance is kept here; every call asks the module for storage again.
    return provideSharedPreferenceStorage$sunstone_release(module, contextProvider.get());
  }

  public static OktaAuthModule_ProvideSharedPreferenceStorage$sunstone_releaseFactory create(
      OktaAuthModule module, Provider<Context> contextProvider) {
    return new OktaAuthModule_ProvideSharedPreferenceStorage$sunstone_releaseFactory(module, contextProvider);
  }

  public static SharedPreferenceStorage provideSharedPreferenceStorage$sunstone_release(
      OktaAuthModule instance, Context context) {
    // checkNotNullFromProvides turns a null storage into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferenceStorage$sunstone_release(context));
  }
}
