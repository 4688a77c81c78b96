/*
 * Constructs a SunsetManager from five dependencies: a ConfigurationManager, a
 * BootstrapRepository, a Context and two exclusion sets. One set holds activity classes qualified
 * by SunsetExclusions, and the other holds strings qualified by SunsetNameExclusions. get resolves
 * the providers in constructor order and builds a new SunsetManager each time. newInstance takes
 * values already resolved.
 */
package com.taltelin.mobile.sunset;

import android.app.Activity;
import android.content.Context;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.bootstrap.BootstrapRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

import kotlin.reflect.KClass;

@ScopeMetadata
@QualifierMetadata({"com.taltelin.mobile.sunset.SunsetExclusions",
    "com.taltelin.mobile.sunset.SunsetNameExclusions"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SunsetManager_Factory implements Factory<SunsetManager> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<BootstrapRepository> bootstrapRepoProvider;

  private final Provider<Context> contextProvider;

  // Set of Activity KClasses bound under the SunsetExclusions qualifier, the same qualifier the
  // single-class factories in this package carry.
  private final Provider<Set<KClass<? extends Activity>>> excludedActivitiesProvider;

  // Set of strings bound under SunsetNameExclusions, matching the qualifier on the config-editor
  // string factory.
  private final Provider<Set<String>> excludedActivityNamesProvider;

  public SunsetManager_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<BootstrapRepository> bootstrapRepoProvider, Provider<Context> contextProvider,
      Provider<Set<KClass<? extends Activity>>> excludedActivitiesProvider,
      Provider<Set<String>> excludedActivityNamesProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.bootstrapRepoProvider = bootstrapRepoProvider;
    this.contextProvider = contextProvider;
    this.excludedActivitiesProvider = excludedActivitiesProvider;
    this.excludedActivityNamesProvider = excludedActivityNamesProvider;
  }

  @Override
  public SunsetManager get() {
    // Providers run left to right in constructor order. If any one throws, no SunsetManager is
    // created and the later providers are not called.
    return newInstance(configurationManagerProvider.get(), bootstrapRepoProvider.get(), contextProvider.get(), excludedActivitiesProvider.get(), excludedActivityNamesProvider.get());
  }

  public static SunsetManager_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<BootstrapRepository> bootstrapRepoProvider, Provider<Context> contextProvider,
      Provider<Set<KClass<? extends Activity>>> excludedActivitiesProvider,
      Provider<Set<String>> excludedActivityNamesProvider) {
    // Only stores the five providers; none is resolved until get.
    return new SunsetManager_Factory(configurationManagerProvider, bootstrapRepoProvider, contextProvider, excludedActivitiesProvider, excludedActivityNamesProvider);
  }

  public static SunsetManager newInstance(ConfigurationManager configurationManager,
      BootstrapRepository bootstrapRepo, Context context,
      Set<KClass<? extends Activity>> excludedActivities, Set<String> excludedActivityNames) {
    // The argument order must match SunsetManager's constructor; the two Set parameters differ
    // only in element type.
    return new SunsetManager(configurationManager, bootstrapRepo, context, excludedActivities, excludedActivityNames);
  }
}
