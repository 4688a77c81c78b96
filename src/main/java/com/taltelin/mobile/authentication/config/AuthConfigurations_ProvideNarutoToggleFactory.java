/*
 * Dagger factory exposing the BaseConfiguration set from
 * AuthConfigurations.INSTANCE.provideNarutoToggle(). It keeps no state, so create hands out one
 * shared instance. get simply delegates to the static method.
 */
package com.taltelin.mobile.authentication.config;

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
public final class AuthConfigurations_ProvideNarutoToggleFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideNarutoToggle();
  }

  public static AuthConfigurations_ProvideNarutoToggleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideNarutoToggle() {
    // Throws instead of letting a null set from the provider method enter the graph.
    return Preconditions.checkNotNullFromProvides(AuthConfigurations.INSTANCE.provideNarutoToggle());
  }

  // Holder idiom: the JVM creates INSTANCE, thread-safely, on the first access to this nested
  // class.
  private static final class InstanceHolder {
    private static final AuthConfigurations_ProvideNarutoToggleFactory INSTANCE = new AuthConfigurations_ProvideNarutoToggleFactory();
  }
}
