/*
 * Supplies the set of configuration toggles declared by DumpLogConfigurationModule's
 * provideToggles, through one shared factory instance that holds no state.
 */
package com.taltelin.mobile.dumplog;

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
    "rawtypes"
})
public final class DumpLogConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  // Returns the holder's single instance; since the factory has no fields, one instance serves
  // every caller.
  public static DumpLogConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Calls the module on every call, without caching, and throws if the module returns null instead
  // of passing null on.
  public static Set<BaseConfiguration<?>> provideToggles() {
    return Preconditions.checkNotNullFromProvides(DumpLogConfigurationModule.INSTANCE.provideToggles());
  }

  // The holder delays building the instance until create first reads it, and class initialization
  // ensures it is built only once.
  private static final class InstanceHolder {
    private static final DumpLogConfigurationModule_ProvideTogglesFactory INSTANCE = new DumpLogConfigurationModule_ProvideTogglesFactory();
  }
}
