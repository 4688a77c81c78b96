/*
 * Supplies the cart module's set of BaseConfiguration entries to the dependency graph through a
 * single stateless factory. The instance method get and the static provideConfigurations both
 * delegate to CartConfigurations.INSTANCE.provideConfigurations().
 */
package com.taltelin.mobile.cart.injection;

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
public final class CartConfigurations_ProvideConfigurationsFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    // Holds no fields, so every call simply asks the module again.
    return provideConfigurations();
  }

  public static CartConfigurations_ProvideConfigurationsFactory create() {
    // Always returns the same instance; the nested holder class defers creating it until first
    // use, and class initialisation makes that lazy set-up thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideConfigurations() {
    // checkNotNullFromProvides throws if the module returns null, so a null set never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(CartConfigurations.INSTANCE.provideConfigurations());
  }

  private static final class InstanceHolder {
    private static final CartConfigurations_ProvideConfigurationsFactory INSTANCE = new CartConfigurations_ProvideConfigurationsFactory();
  }
}
