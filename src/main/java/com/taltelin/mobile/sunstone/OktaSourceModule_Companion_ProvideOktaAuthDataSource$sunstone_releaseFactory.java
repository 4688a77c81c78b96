/*
 * Supplies the OktaAuthRemoteDataSource bound under the Okta qualifier to Dagger's object graph.
 * The graph builds this factory through create with two providers. Each get call pulls a
 * WebAuthClient and a Context from those providers and passes both to the module's companion
 * provider method. Nothing is cached here, so the data source is shared only if the surrounding
 * graph or the module arranges it.
 */
package com.taltelin.mobile.sunstone;

import android.content.Context;

import com.taltelin.oktaauth.data.OktaAuthRemoteDataSource;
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
public final class OktaSourceModule_Companion_ProvideOktaAuthDataSource$sunstone_releaseFactory implements Factory<OktaAuthRemoteDataSource> {
  private final Provider<WebAuthClient> webAuthClientProvider;

  private final Provider<Context> contextProvider;

  public OktaSourceModule_Companion_ProvideOktaAuthDataSource$sunstone_releaseFactory(
      Provider<WebAuthClient> webAuthClientProvider, Provider<Context> contextProvider) {
    this.webAuthClientProvider = webAuthClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OktaAuthRemoteDataSource get() {
    // Both providers are queried again on every call, client first and then context, so repeated
    // get calls can return different data sources.
    return provideOktaAuthDataSource$sunstone_release(webAuthClientProvider.get(), contextProvider.get());
  }

  public static OktaSourceModule_Companion_ProvideOktaAuthDataSource$sunstone_releaseFactory create(
      Provider<WebAuthClient> webAuthClientProvider, Provider<Context> contextProvider) {
    return new OktaSourceModule_Companion_ProvideOktaAuthDataSource$sunstone_releaseFactory(webAuthClientProvider, contextProvider);
  }

  public static OktaAuthRemoteDataSource provideOktaAuthDataSource$sunstone_release(
      WebAuthClient webAuthClient, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here rather than later where the data source is used.
    return Preconditions.checkNotNullFromProvides(OktaSourceModule.Companion.provideOktaAuthDataSource$sunstone_release(webAuthClient, context));
  }
}
