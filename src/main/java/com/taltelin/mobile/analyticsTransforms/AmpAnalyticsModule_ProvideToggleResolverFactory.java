/*
 * Feeds an AmpAnalyticsResolver obtained from its provider into the module's provideToggleResolver
 * and returns the resulting Pair<Class<?>, FacetResolver>. The static provideToggleResolver can be
 * called directly with a module and a resolver. get reduces to that call after reading the
 * provider.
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
public final class AmpAnalyticsModule_ProvideToggleResolverFactory implements Factory<Pair<Class<?>, FacetResolver>> {
  private final AmpAnalyticsModule module;

  private final Provider<AmpAnalyticsResolver> resolverProvider;

  public AmpAnalyticsModule_ProvideToggleResolverFactory(AmpAnalyticsModule module,
      Provider<AmpAnalyticsResolver> resolverProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public Pair<Class<?>, FacetResolver> get() {
    return provideToggleResolver(module, resolverProvider.get());
  }

  public static AmpAnalyticsModule_ProvideToggleResolverFactory create(AmpAnalyticsModule module,
      Provider<AmpAnalyticsResolver> resolverProvider) {
    return new AmpAnalyticsModule_ProvideToggleResolverFactory(module, resolverProvider);
  }

  public static Pair<Class<?>, FacetResolver> provideToggleResolver(AmpAnalyticsModule instance,
      AmpAnalyticsResolver resolver) {
    // checkNotNullFromProvides throws if the module returns null, so a missing pair surfaces when
    // this factory is used rather than when the pair is consumed.
    return Preconditions.checkNotNullFromProvides(instance.provideToggleResolver(resolver));
  }
}
