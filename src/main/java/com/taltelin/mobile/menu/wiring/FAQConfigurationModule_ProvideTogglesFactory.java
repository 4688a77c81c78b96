/*
 * Exposes the FAQ configuration module's set of BaseConfiguration entries to Dagger. create hands
 * out one shared factory, and get delegates to the static provideToggles. That method calls the
 * module's single INSTANCE and refuses a null result.
 */
package com.taltelin.mobile.menu.wiring;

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
public final class FAQConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static FAQConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null set. An empty set passes through unchanged.
    return Preconditions.checkNotNullFromProvides(FAQConfigurationModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final FAQConfigurationModule_ProvideTogglesFactory INSTANCE = new FAQConfigurationModule_ProvideTogglesFactory();
  }
}
