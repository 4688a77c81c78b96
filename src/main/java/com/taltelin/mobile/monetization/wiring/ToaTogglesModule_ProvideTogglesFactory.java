/*
 * Supplies the set of BaseConfiguration toggles from ToaTogglesModule. The factory needs no
 * inputs, so create() always returns one shared instance.
 */
package com.taltelin.mobile.monetization.wiring;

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
public final class ToaTogglesModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static ToaTogglesModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // If the module returns a null set, this fails with NullPointerException. Each call asks the
    // module again rather than caching the set.
    return Preconditions.checkNotNullFromProvides(ToaTogglesModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final ToaTogglesModule_ProvideTogglesFactory INSTANCE = new ToaTogglesModule_ProvideTogglesFactory();
  }
}
