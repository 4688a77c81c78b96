/*
 * Supplies VisualNavFiltersCacheManager instances to Dagger from a provider of
 * TaltelinPreferencesManager. get pulls a preferences manager on each call and passes it to
 * newInstance, which runs the constructor, while create just wraps the provider.
 */
package com.taltelin.mobile.search.repository.visualNavFilters.cache;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VisualNavFiltersCacheManager_Factory implements Factory<VisualNavFiltersCacheManager> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public VisualNavFiltersCacheManager_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public VisualNavFiltersCacheManager get() {
    // Nothing is cached here, so every call builds a new cache manager. Whether those managers
    // share one preferences manager depends on how its provider is scoped.
    return newInstance(preferencesManagerProvider.get());
  }

  public static VisualNavFiltersCacheManager_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new VisualNavFiltersCacheManager_Factory(preferencesManagerProvider);
  }

  public static VisualNavFiltersCacheManager newInstance(
      TaltelinPreferencesManager preferencesManager) {
    return new VisualNavFiltersCacheManager(preferencesManager);
  }
}
