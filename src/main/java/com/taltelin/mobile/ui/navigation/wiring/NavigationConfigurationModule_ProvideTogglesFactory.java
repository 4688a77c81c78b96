/*
 * Supplies the set of BaseConfiguration toggles declared by NavigationConfigurationModule. The
 * module is reached through its static INSTANCE, so the factory holds no state and create always
 * returns one shared factory object.
 */
package com.taltelin.mobile.ui.navigation.wiring;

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
public final class NavigationConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static NavigationConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // set.
    return Preconditions.checkNotNullFromProvides(NavigationConfigurationModule.INSTANCE.provideToggles());
  }

  /**
   * Holder idiom: the single factory object is built the first time create touches this class,
   * under the JVM's class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final NavigationConfigurationModule_ProvideTogglesFactory INSTANCE = new NavigationConfigurationModule_ProvideTogglesFactory();
  }
}
