/*
 * Supplies the modify-order configuration module's set of BaseConfiguration values through
 * Dagger's Factory interface. create returns the one lazily built factory. Both get and the static
 * provideToggles end in a call to ModifyConfigurationModule.INSTANCE, so the set is whatever the
 * module returns on that call.
 */
package com.taltelin.mobile.modifyorder.pub;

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
public final class ModifyConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static ModifyConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    return Preconditions.checkNotNullFromProvides(ModifyConfigurationModule.INSTANCE.provideToggles());
  }

  // Holder class initialization delays building the factory until create is first called.
  private static final class InstanceHolder {
    private static final ModifyConfigurationModule_ProvideTogglesFactory INSTANCE = new ModifyConfigurationModule_ProvideTogglesFactory();
  }
}
