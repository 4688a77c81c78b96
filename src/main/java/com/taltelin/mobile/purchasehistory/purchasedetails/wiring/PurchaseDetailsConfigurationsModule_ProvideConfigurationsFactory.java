/*
 * Supplies the set of BaseConfiguration entries from PurchaseDetailsConfigurationsModule.INSTANCE.
 * It has no dependencies, so one shared factory instance serves every caller.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring;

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
public final class PurchaseDetailsConfigurationsModule_ProvideConfigurationsFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideConfigurations();
  }

  public static PurchaseDetailsConfigurationsModule_ProvideConfigurationsFactory create() {
    // Returns the singleton held by InstanceHolder instead of creating a new factory object.
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideConfigurations() {
    // The module's set is requested again on every call, and a null set throws a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(PurchaseDetailsConfigurationsModule.INSTANCE.provideConfigurations());
  }

  // Holder idiom: INSTANCE is built only when InstanceHolder is first loaded, and the JVM
  // initializes the class once and thread-safely.
  private static final class InstanceHolder {
    private static final PurchaseDetailsConfigurationsModule_ProvideConfigurationsFactory INSTANCE = new PurchaseDetailsConfigurationsModule_ProvideConfigurationsFactory();
  }
}
