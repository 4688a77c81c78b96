/*
 * Builds ProvideMSALConfigImp objects for Dagger from an EnvironmentResolver provider and an
 * Android Context provider. The factory keeps both providers and resolves them only when get() is
 * called, once each per call. It then passes the values to newInstance(), which calls the
 * constructor.
 */
package com.taltelin.mobile.msalConfig;

import android.content.Context;

import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideMSALConfigImp_Factory implements Factory<ProvideMSALConfigImp> {
  private final Provider<EnvironmentResolver> environmentResolverProvider;

  private final Provider<Context> contextProvider;

  public ProvideMSALConfigImp_Factory(Provider<EnvironmentResolver> environmentResolverProvider,
      Provider<Context> contextProvider) {
    this.environmentResolverProvider = environmentResolverProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProvideMSALConfigImp get() {
    // Nothing is cached here, so each call yields a new ProvideMSALConfigImp. The environment
    // resolver is requested before the context.
    return newInstance(environmentResolverProvider.get(), contextProvider.get());
  }

  public static ProvideMSALConfigImp_Factory create(
      Provider<EnvironmentResolver> environmentResolverProvider, Provider<Context> contextProvider) {
    return new ProvideMSALConfigImp_Factory(environmentResolverProvider, contextProvider);
  }

  public static ProvideMSALConfigImp newInstance(EnvironmentResolver environmentResolver,
      Context context) {
    return new ProvideMSALConfigImp(environmentResolver, context);
  }
}
