/*
 * Wraps AmpAnalyticsModule.provideNavResolver so that Dagger can obtain a Pair<Class<?>,
 * FacetResolver> from it. create stores the module and a resolver provider, and get combines them
 * through the static provideNavResolver.
 */
package com.taltelin.mobile.analyticsTransforms;

import com.taltelin.telemetry.facet.FacetResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Pair;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmpAnalyticsModule_ProvideNavResolverFactory implements Factory<Pair<Class<?>, FacetResolver>> {
  /**
   * The module instance is held directly, not through a Provider, because its own instance method
   * is what produces the pair.
   */
  private final AmpAnalyticsModule module;

  private final Provider<AmpAnalyticsResolver> resolverProvider;

  public AmpAnalyticsModule_ProvideNavResolverFactory(AmpAnalyticsModule module,
      Provider<AmpAnalyticsResolver> resolverProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public Pair<Class<?>, FacetResolver> get() {
    return provideNavResolver(module, resolverProvider.get());
  }

  public static AmpAnalyticsModule_ProvideNavResolverFactory create(AmpAnalyticsModule module,
      Provider<AmpAnalyticsResolver> resolverProvider) {
    return new AmpAnalyticsModule_ProvideNavResolverFactory(module, resolverProvider);
  }

  public static Pair<Class<?>, FacetResolver> provideNavResolver(AmpAnalyticsModule instance,
      AmpAnalyticsResolver resolver) {
    // Null results are rejected here with a NullPointerException rather than returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNavResolver(resolver));
  }
}
