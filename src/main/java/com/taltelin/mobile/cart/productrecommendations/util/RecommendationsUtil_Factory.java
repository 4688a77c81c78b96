/*
 * Creates RecommendationsUtil objects for the dependency graph from a single
 * ConfigurationComponent provider, resolving it only when get is called.
 */
package com.taltelin.mobile.cart.productrecommendations.util;

import com.taltelin.mobile.configuration.ConfigurationComponent;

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
public final class RecommendationsUtil_Factory implements Factory<RecommendationsUtil> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public RecommendationsUtil_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public RecommendationsUtil get() {
    // Resolves the configuration component on every call and builds a new RecommendationsUtil,
    // with no caching.
    return newInstance(configurationComponentProvider.get());
  }

  public static RecommendationsUtil_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    // Only wraps the provider; the static newInstance below skips providers entirely for callers
    // holding a component.
    return new RecommendationsUtil_Factory(configurationComponentProvider);
  }

  public static RecommendationsUtil newInstance(
      ConfigurationComponent configurationComponent) {
    return new RecommendationsUtil(configurationComponent);
  }
}
