/*
 * Supplies AuthInterceptor instances for injection: get() fetches an ITokenDataSource from its
 * provider and hands it to OktaAuthModule's provideAuthInterceptor method, going through a static
 * helper that rejects a null result. The qualifier metadata records that the binding uses a Named
 * qualifier.
 */
package com.taltelin.mobile.sunstone;

import com.example.authinterceptor.AuthInterceptor;
import com.example.coreauthlib.ITokenDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OktaAuthModule_ProvideAuthInterceptor$sunstone_releaseFactory implements Factory<AuthInterceptor> {
  private final OktaAuthModule module;

  private final Provider<ITokenDataSource> dataSourceProvider;

  public OktaAuthModule_ProvideAuthInterceptor$sunstone_releaseFactory(OktaAuthModule module,
      Provider<ITokenDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The data source is requested afresh on every get(), before the module method runs.
    return provideAuthInterceptor$sunstone_release(module, dataSourceProvider.get());
  }

  public static OktaAuthModule_ProvideAuthInterceptor$sunstone_releaseFactory create(
      OktaAuthModule module, Provider<ITokenDataSource> dataSourceProvider) {
    return new OktaAuthModule_ProvideAuthInterceptor$sunstone_releaseFactory(module, dataSourceProvider);
  }

  public static AuthInterceptor provideAuthInterceptor$sunstone_release(OktaAuthModule instance,
      ITokenDataSource dataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor$sunstone_release(dataSource));
  }
}
