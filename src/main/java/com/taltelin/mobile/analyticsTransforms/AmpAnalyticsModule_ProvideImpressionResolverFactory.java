/*
 * Produces a Pair<Class<?>, FacetResolver> by handing an AmpAnalyticsResolver from its provider to
 * the module's provideImpressionResolver. It has the same shape as the call, nav and toggle
 * factories beside it. Only the module method it invokes differs, and all four take the same
 * resolver provider type.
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
public final class AmpAnalyticsModule_ProvideImpressionResolverFactory implements Factory<Pair<Class<?>, FacetResolver>> {
  private final AmpAnalyticsModule module;

  private final Provider<AmpAnalyticsResolver> resolverProvider;

  public AmpAnalyticsModule_ProvideImpressionResolverFactory(AmpAnalyticsModule module,
      Provider<AmpAnalyticsResolver> resolverProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public Pair<Class<?>, FacetResolver> get() {
    // The resolver is fetched on each get before the module method runs, so the module receives
    // whatever instance the provider yields at that moment.
    return provideImpressionResolver(module, resolverProvider.get());
  }

  public static AmpAnalyticsModule_ProvideImpressionResolverFactory create(AmpAnalyticsModule module,
      Provider<AmpAnalyticsResolver> resolverProvider) {
    return new AmpAnalyticsModule_ProvideImpressionResolverFactory(module, resolverProvider);
  }

  public static Pair<Class<?>, FacetResolver> provideImpressionResolver(AmpAnalyticsModule instance,
      AmpAnalyticsResolver resolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideImpressionResolver(resolver));
  }
}
