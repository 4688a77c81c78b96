/*
 * Supplies the search configuration set by delegating to the single SearchConfigurationsModule
 * instance and rejecting a null result. create always hands back one shared factory, held in a
 * nested class so it is built only when first requested. get does no caching and asks the module
 * again on each call.
 */
package com.taltelin.mobile.search.wiring;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SearchConfigurationsModule_ProvideConfigurationsFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideConfigurations();
  }

  public static SearchConfigurationsModule_ProvideConfigurationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideConfigurations(
      ) {
    return Preconditions.checkNotNullFromProvides(SearchConfigurationsModule.INSTANCE.provideConfigurations());
  }

  private static final class InstanceHolder {
    private static final SearchConfigurationsModule_ProvideConfigurationsFactory INSTANCE = new SearchConfigurationsModule_ProvideConfigurationsFactory();
  }
}
