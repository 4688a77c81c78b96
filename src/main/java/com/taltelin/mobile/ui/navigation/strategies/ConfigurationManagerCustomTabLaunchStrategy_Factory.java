/*
 * Builds a ConfigurationManagerCustomTabLaunchStrategy for Dagger from a Context and a
 * ConfigurationManager. The two providers are stored at construction and asked for values only
 * when get runs, so each get call resolves both dependencies at that moment and passes them to
 * newInstance, which calls the constructor directly. The scope metadata names dagger.Reusable,
 * which lets the component keep and reuse a built instance instead of calling get every time.
 */
package com.taltelin.mobile.ui.navigation.strategies;

import android.content.Context;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationManagerCustomTabLaunchStrategy_Factory implements Factory<ConfigurationManagerCustomTabLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ConfigurationManagerCustomTabLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.contextProvider = contextProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ConfigurationManagerCustomTabLaunchStrategy get() {
    return newInstance(contextProvider.get(), configurationManagerProvider.get());
  }

  /**
   * Static entry point used when wiring this factory; it only stores the providers and resolves
   * nothing yet.
   */
  public static ConfigurationManagerCustomTabLaunchStrategy_Factory create(
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ConfigurationManagerCustomTabLaunchStrategy_Factory(contextProvider, configurationManagerProvider);
  }

  public static ConfigurationManagerCustomTabLaunchStrategy newInstance(Context context,
      ConfigurationManager configurationManager) {
    return new ConfigurationManagerCustomTabLaunchStrategy(context, configurationManager);
  }
}
