/*
 * Makes the modality configuration module's toggle set available to Dagger. A single factory
 * object comes from create, and get forwards to provideToggles. That method asks
 * ModalityConfigurationModule.INSTANCE for the set on every call.
 */
package com.taltelin.mobile.modality.wiring;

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
public final class ModalityConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static ModalityConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // If the module returns null, checkNotNullFromProvides throws instead of letting the null
    // reach an injection site.
    return Preconditions.checkNotNullFromProvides(ModalityConfigurationModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final ModalityConfigurationModule_ProvideTogglesFactory INSTANCE = new ModalityConfigurationModule_ProvideTogglesFactory();
  }
}
