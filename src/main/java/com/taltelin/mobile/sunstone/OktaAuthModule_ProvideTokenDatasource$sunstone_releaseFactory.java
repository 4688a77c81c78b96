/*
 * Supplies an ITokenDataSource, the type the AuthInterceptor factory consumes, built by
 * OktaAuthModule from a WebAuthClient and a Context that get() fetches from providers on each
 * call. Like the interceptor binding, it carries Named qualifier metadata. The static helper can
 * be called with ready-made values and applies the same non-null check.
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
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OktaAuthModule_ProvideTokenDatasource$sunstone_releaseFactory implements Factory<ITokenDataSource> {
  private final OktaAuthModule module;

  private final Provider<WebAuthClient> webAuthClientProvider;

  private final Provider<Context> contextProvider;

  public OktaAuthModule_ProvideTokenDatasource$sunstone_releaseFactory(OktaAuthModule module,
      Provider<WebAuthClient> webAuthClientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.webAuthClientProvider = webAuthClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ITokenDataSource get() {
    // The web auth client is obtained before the Context, so any failure while building the client
    // surfaces before the Context provider is touched.
    return provideTokenDatasource$sunstone_release(module, webAuthClientProvider.get(), contextProvider.get());
  }

  public static OktaAuthModule_ProvideTokenDatasource$sunstone_releaseFactory create(
      OktaAuthModule module, Provider<WebAuthClient> webAuthClientProvider,
      Provider<Context> contextProvider) {
    return new OktaAuthModule_ProvideTokenDatasource$sunstone_releaseFactory(module, webAuthClientProvider, contextProvider);
  }

  public static ITokenDataSource provideTokenDatasource$sunstone_release(OktaAuthModule instance,
      WebAuthClient webAuthClient, Context context) {
    // Null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenDatasource$sunstone_release(webAuthClient, context));
  }
}
