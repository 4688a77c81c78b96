/*
 * Supplies the set of BaseConfiguration toggles from the NativeAmpToggles singleton. The factory
 * has no dependencies, so one shared factory instance serves every caller. get forwards to
 * provideToggles, which calls NativeAmpToggles.INSTANCE.provideToggles and rejects a null set.
 */
package com.taltelin.mobile.amp;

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
public final class NativeAmpToggles_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  // Returns the single shared factory from the holder class.
  public static NativeAmpToggles_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws NullPointerException if NativeAmpToggles returns a null set.
  public static Set<BaseConfiguration<?>> provideToggles() {
    return Preconditions.checkNotNullFromProvides(NativeAmpToggles.INSTANCE.provideToggles());
  }

  // The holder class is initialized, and INSTANCE created, only on the first create call, and that
  // happens once.
  private static final class InstanceHolder {
    private static final NativeAmpToggles_ProvideTogglesFactory INSTANCE = new NativeAmpToggles_ProvideTogglesFactory();
  }
}
