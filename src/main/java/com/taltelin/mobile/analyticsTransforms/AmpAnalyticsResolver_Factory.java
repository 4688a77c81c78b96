/*
 * Creates AmpAnalyticsResolver instances through the resolver's no-argument constructor. The
 * factory holds no state, so create hands out a single holder-backed factory, while get builds a
 * new resolver on every call.
 */
package com.taltelin.mobile.analyticsTransforms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmpAnalyticsResolver_Factory implements Factory<AmpAnalyticsResolver> {
  @Override
  public AmpAnalyticsResolver get() {
    return newInstance();
  }

  public static AmpAnalyticsResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmpAnalyticsResolver newInstance() {
    return new AmpAnalyticsResolver();
  }

  private static final class InstanceHolder {
    private static final AmpAnalyticsResolver_Factory INSTANCE = new AmpAnalyticsResolver_Factory();
  }
}
