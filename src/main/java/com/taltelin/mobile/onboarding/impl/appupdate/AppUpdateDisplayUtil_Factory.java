/*
 * Builds the app-update display helper from a preferences manager, a configuration manager and a
 * Build object. The presenter factory and the app-update feature factory in this package both take
 * this helper as input. get reads each of the three providers once and passes the values straight
 * to newInstance, which calls the helper's constructor.
 */
package com.taltelin.mobile.onboarding.impl.appupdate;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.Build;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * One factory instance serves every request for the helper. It caches nothing, so each get call
 * returns a new helper built from whatever the three providers return at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUpdateDisplayUtil_Factory implements Factory<AppUpdateDisplayUtil> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<Build> buildProvider;

  public AppUpdateDisplayUtil_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider, Provider<Build> buildProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.buildProvider = buildProvider;
  }

  @Override
  public AppUpdateDisplayUtil get() {
    return newInstance(taltelinPreferencesManagerProvider.get(), configurationManagerProvider.get(), buildProvider.get());
  }

  public static AppUpdateDisplayUtil_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider, Provider<Build> buildProvider) {
    return new AppUpdateDisplayUtil_Factory(taltelinPreferencesManagerProvider, configurationManagerProvider, buildProvider);
  }

  public static AppUpdateDisplayUtil newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager,
      ConfigurationManager configurationManager, Build build) {
    return new AppUpdateDisplayUtil(taltelinPreferencesManager, configurationManager, build);
  }
}
