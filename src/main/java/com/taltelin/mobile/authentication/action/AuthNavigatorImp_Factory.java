/*
 * Dagger factory that builds AuthNavigatorImp from a ConfigurationManager obtained through a
 * provider. get pulls a manager on every call and hands it to newInstance, so each call constructs
 * a fresh AuthNavigatorImp. create wraps a provider, and newInstance is the direct constructor
 * path for callers that already hold a manager.
 */
package com.taltelin.mobile.authentication.action;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthNavigatorImp_Factory implements Factory<AuthNavigatorImp> {
  // Resolved lazily, only inside get, not when the factory is built.
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public AuthNavigatorImp_Factory(Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public AuthNavigatorImp get() {
    return newInstance(configurationManagerProvider.get());
  }

  public static AuthNavigatorImp_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new AuthNavigatorImp_Factory(configurationManagerProvider);
  }

  public static AuthNavigatorImp newInstance(ConfigurationManager configurationManager) {
    return new AuthNavigatorImp(configurationManager);
  }
}
