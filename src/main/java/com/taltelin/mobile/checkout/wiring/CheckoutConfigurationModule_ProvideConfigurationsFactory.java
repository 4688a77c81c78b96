/*
 * Exposes the set of BaseConfiguration entries from CheckoutConfigurationModule's static INSTANCE.
 * The factory has no dependencies, so create returns one shared factory. Each get() asks the
 * module for the set again.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckoutConfigurationModule_ProvideConfigurationsFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideConfigurations();
  }

  public static CheckoutConfigurationModule_ProvideConfigurationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideConfigurations() {
    return Preconditions.checkNotNullFromProvides(CheckoutConfigurationModule.INSTANCE.provideConfigurations());
  }

  // Holder idiom: INSTANCE is built when this class is first touched, on the first create call.
  // JVM class initialisation makes that happen once across threads.
  private static final class InstanceHolder {
    private static final CheckoutConfigurationModule_ProvideConfigurationsFactory INSTANCE = new CheckoutConfigurationModule_ProvideConfigurationsFactory();
  }
}
