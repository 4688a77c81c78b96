/*
 * Supplies a set of BaseConfiguration toggles taken from the singleton
 * EnrichedProductCatalogConfigurationModule.INSTANCE. With no dependencies, create returns one
 * factory held lazily in InstanceHolder. Each get() calls the module's provideToggles again and
 * throws on a null result instead of returning it.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrichedProductCatalogConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static EnrichedProductCatalogConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // The module is reached through its static INSTANCE field, so no module object has to be
    // passed to the factory.
    return Preconditions.checkNotNullFromProvides(EnrichedProductCatalogConfigurationModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final EnrichedProductCatalogConfigurationModule_ProvideTogglesFactory INSTANCE = new EnrichedProductCatalogConfigurationModule_ProvideTogglesFactory();
  }
}
