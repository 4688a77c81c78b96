/*
 * Supplies the coupon feature's set of BaseConfiguration entries by delegating every request to
 * CouponConfigurationsModule.provideConfigurations. The instance get path and the static path both
 * end in the same static method, so a component may call either one. The null check there makes a
 * null set fail at injection time rather than when the set is first read.
 */
package com.taltelin.mobile.coupon.config;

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
public final class CouponConfigurationsModule_ProvideConfigurationsFactory implements Factory<Set<BaseConfiguration<?>>> {
  // Held for the factory's whole lifetime; every get call reuses this one module instance.
  private final CouponConfigurationsModule module;

  public CouponConfigurationsModule_ProvideConfigurationsFactory(CouponConfigurationsModule module) {
    this.module = module;
  }

  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideConfigurations(module);
  }

  public static CouponConfigurationsModule_ProvideConfigurationsFactory create(
      CouponConfigurationsModule module) {
    return new CouponConfigurationsModule_ProvideConfigurationsFactory(module);
  }

  // Throws a NullPointerException if the module returns null. Nothing is cached, so each call asks
  // the module again.
  public static Set<BaseConfiguration<?>> provideConfigurations(CouponConfigurationsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurations());
  }
}
