/*
 * Exposes the set of BaseConfiguration toggles from the AbacusTogglesModule object as a binding.
 * The factory has no dependencies, so create returns one shared instance held in a holder class,
 * and get() just calls the module's provideToggles.
 */
package com.taltelin.mobile.krogerabacus;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AbacusTogglesModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static AbacusTogglesModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // A null set from the module throws here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(AbacusTogglesModule.INSTANCE.provideToggles());
  }

  // In the holder idiom, the JVM initializes INSTANCE on the first create call, safely across
  // threads, with no locking in this code.
  private static final class InstanceHolder {
    private static final AbacusTogglesModule_ProvideTogglesFactory INSTANCE = new AbacusTogglesModule_ProvideTogglesFactory();
  }
}
