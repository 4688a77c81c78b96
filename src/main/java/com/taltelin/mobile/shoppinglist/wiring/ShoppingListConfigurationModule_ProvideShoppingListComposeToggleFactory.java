/*
 * Exposes the set of configurations returned by ShoppingListConfigurationModule's
 * provideShoppingListComposeToggle() as a Dagger Factory. The static method calls the module's
 * shared INSTANCE and throws if that call returns null. get() only delegates, so every call asks
 * the module again.
 */
package com.taltelin.mobile.shoppinglist.wiring;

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
public final class ShoppingListConfigurationModule_ProvideShoppingListComposeToggleFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideShoppingListComposeToggle();
  }

  public static ShoppingListConfigurationModule_ProvideShoppingListComposeToggleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideShoppingListComposeToggle() {
    return Preconditions.checkNotNullFromProvides(ShoppingListConfigurationModule.INSTANCE.provideShoppingListComposeToggle());
  }

  /**
   * Lazy holder: the one stateless factory is created when create() first touches this class, and
   * later calls return that same object.
   */
  private static final class InstanceHolder {
    private static final ShoppingListConfigurationModule_ProvideShoppingListComposeToggleFactory INSTANCE = new ShoppingListConfigurationModule_ProvideShoppingListComposeToggleFactory();
  }
}
