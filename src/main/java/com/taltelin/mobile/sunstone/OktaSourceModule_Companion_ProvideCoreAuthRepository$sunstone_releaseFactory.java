/*
 * Supplies a CoreAuthRepository from an OktaAuthRemoteDataSource by calling the
 * provideCoreAuthRepository method on OktaSourceModule's Companion object. Unlike the
 * OktaAuthModule factories, it holds no module instance, because the method is reached through the
 * static Companion reference. get() pulls the data source from its provider and delegates to the
 * static helper, which rejects a null result.
 */
package com.taltelin.mobile.sunstone;

import com.example.coreauthlib.CoreAuthRepository;
import com.taltelin.oktaauth.data.OktaAuthRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OktaSourceModule_Companion_ProvideCoreAuthRepository$sunstone_releaseFactory implements Factory<CoreAuthRepository> {
  private final Provider<OktaAuthRemoteDataSource> oktaAuthDataSourceProvider;

  public OktaSourceModule_Companion_ProvideCoreAuthRepository$sunstone_releaseFactory(
      Provider<OktaAuthRemoteDataSource> oktaAuthDataSourceProvider) {
    this.oktaAuthDataSourceProvider = oktaAuthDataSourceProvider;
  }

  @Override
  public CoreAuthRepository get() {
    // The data source is requested on every call, before the repository is built.
    return provideCoreAuthRepository$sunstone_release(oktaAuthDataSourceProvider.get());
  }

  public static OktaSourceModule_Companion_ProvideCoreAuthRepository$sunstone_releaseFactory create(
      Provider<OktaAuthRemoteDataSource> oktaAuthDataSourceProvider) {
    return new OktaSourceModule_Companion_ProvideCoreAuthRepository$sunstone_releaseFactory(oktaAuthDataSourceProvider);
  }

  public static CoreAuthRepository provideCoreAuthRepository$sunstone_release(
      OktaAuthRemoteDataSource oktaAuthDataSource) {
    // Calls through OktaSourceModule.Companion rather than an injected module instance; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(OktaSourceModule.Companion.provideCoreAuthRepository$sunstone_release(oktaAuthDataSource));
  }
}
