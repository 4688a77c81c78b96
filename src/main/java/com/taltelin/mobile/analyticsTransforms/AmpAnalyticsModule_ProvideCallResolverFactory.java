/*
 * Produces a Pair of a Class and a FacetResolver by calling provideCallResolver on a stored
 * AmpAnalyticsModule, passing an AmpAnalyticsResolver taken from a provider. The companion-based
 * factories call static companion methods. This one must keep the module object itself, because
 * provideCallResolver is an instance method on it.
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
public final class AmpAnalyticsModule_ProvideCallResolverFactory implements Factory<Pair<Class<?>, FacetResolver>> {
  private final AmpAnalyticsModule module;

  private final Provider<AmpAnalyticsResolver> resolverProvider;

  public AmpAnalyticsModule_ProvideCallResolverFactory(AmpAnalyticsModule module,
      Provider<AmpAnalyticsResolver> resolverProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public Pair<Class<?>, FacetResolver> get() {
    // The resolver is obtained before the module method runs, so any failure in the provider
    // surfaces before the module is touched.
    return provideCallResolver(module, resolverProvider.get());
  }

  public static AmpAnalyticsModule_ProvideCallResolverFactory create(AmpAnalyticsModule module,
      Provider<AmpAnalyticsResolver> resolverProvider) {
    return new AmpAnalyticsModule_ProvideCallResolverFactory(module, resolverProvider);
  }

  public static Pair<Class<?>, FacetResolver> provideCallResolver(AmpAnalyticsModule instance,
      AmpAnalyticsResolver resolver) {
    // A null pair from the module method is turned into a NullPointerException here by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCallResolver(resolver));
  }
}
