/*
 * Creates EProtectSDKWrapper objects from a ConfigurationManager. get() takes the manager from the
 * stored provider and hands it to newInstance, which calls the wrapper's one-argument constructor;
 * create builds the factory from a provider.
 */
package com.taltelin.mobile.wallet.ui.eprotect;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EProtectSDKWrapper_Factory implements Factory<EProtectSDKWrapper> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public EProtectSDKWrapper_Factory(Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public EProtectSDKWrapper get() {
    // Nothing is cached here, so each get() returns a new wrapper. Any single-instance behaviour
    // must come from a scoped binding around this factory.
    return newInstance(configurationManagerProvider.get());
  }

  public static EProtectSDKWrapper_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new EProtectSDKWrapper_Factory(configurationManagerProvider);
  }

  public static EProtectSDKWrapper newInstance(ConfigurationManager configurationManager) {
    return new EProtectSDKWrapper(configurationManager);
  }
}
