/*
 * Supplies the ITokenDataSource bound under the Okta qualifier, built from the same two inputs as
 * the auth data source. create wraps a WebAuthClient provider and a Context provider. Each get
 * resolves both and delegates to the module's companion method, which must not return null.
 */
package com.taltelin.mobile.sunstone;

import android.content.Context;

import com.example.coreauthlib.ITokenDataSource;
import com.okta.oidc.clients.web.WebAuthClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.sunstone.Okta")
@DaggerGenerated
public final class OktaSourceModule_Companion_ProvideTokenDatasource$sunstone_releaseFactory implements Factory<ITokenDataSource> {
  private final Provider<WebAuthClient> webAuthClientProvider;

  private final Provider<Context> contextProvider;

  public OktaSourceModule_Companion_ProvideTokenDatasource$sunstone_releaseFactory(
      Provider<WebAuthClient> webAuthClientProvider, Provider<Context> contextProvider) {
    this.webAuthClientProvider = webAuthClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ITokenDataSource get() {
    // The providers are resolved per call with no caching, so whether callers share one token
    // source depends on how those providers and the module method behave.
    return provideTokenDatasource$sunstone_release(webAuthClientProvider.get(), contextProvider.get());
  }

  public static OktaSourceModule_Companion_ProvideTokenDatasource$sunstone_releaseFactory create(
      Provider<WebAuthClient> webAuthClientProvider, Provider<Context> contextProvider) {
    return new OktaSourceModule_Companion_ProvideTokenDatasource$sunstone_releaseFactory(webAuthClientProvider, contextProvider);
  }

  public static ITokenDataSource provideTokenDatasource$sunstone_release(WebAuthClient webAuthClient,
      Context context) {
    // A null result from the module throws NullPointerException immediately, so a missing token
    // source is caught at injection time.
    return Preconditions.checkNotNullFromProvides(OktaSourceModule.Companion.provideTokenDatasource$sunstone_release(webAuthClient, context));
  }
}
