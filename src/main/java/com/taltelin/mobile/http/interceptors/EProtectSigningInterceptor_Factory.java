/*
 * Constructs EProtectSigningInterceptor by calling its constructor with a ConfigurationManager
 * taken from a provider. Unlike the InterceptorModule provides path, this route calls the
 * constructor directly and applies no null check, since a constructor cannot return null.
 */
package com.taltelin.mobile.http.interceptors;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EProtectSigningInterceptor_Factory implements Factory<EProtectSigningInterceptor> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public EProtectSigningInterceptor_Factory(
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public EProtectSigningInterceptor get() {
    // Each get() builds a new interceptor, so any sharing of instances must come from scoping
    // outside this factory.
    return newInstance(configurationManagerProvider.get());
  }

  public static EProtectSigningInterceptor_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new EProtectSigningInterceptor_Factory(configurationManagerProvider);
  }

  public static EProtectSigningInterceptor newInstance(ConfigurationManager configurationManager) {
    return new EProtectSigningInterceptor(configurationManager);
  }
}
