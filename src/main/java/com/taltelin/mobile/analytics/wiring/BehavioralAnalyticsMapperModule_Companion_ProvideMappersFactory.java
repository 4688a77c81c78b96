/*
 * Supplies the map from Kotlin classes to BehavioralAnalyticsMapper instances by calling the
 * module companion's provideMappers, which takes no inputs. The factory has no fields, so create
 * returns one shared instance kept in InstanceHolder instead of allocating a new factory each
 * time.
 */
package com.taltelin.mobile.analytics.wiring;

import com.taltelin.mobile.analytics.app.mapper.BehavioralAnalyticsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import kotlin.reflect.KClass;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BehavioralAnalyticsMapperModule_Companion_ProvideMappersFactory implements Factory<Map<KClass<?>, BehavioralAnalyticsMapper<?, ?>>> {
  @Override
  public Map<KClass<?>, BehavioralAnalyticsMapper<?, ?>> get() {
    return provideMappers();
  }

  public static BehavioralAnalyticsMapperModule_Companion_ProvideMappersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Map<KClass<?>, BehavioralAnalyticsMapper<?, ?>> provideMappers() {
    return Preconditions.checkNotNullFromProvides(BehavioralAnalyticsMapperModule.Companion.provideMappers());
  }

  /**
   * The JVM initializes this holder class only when create first reads INSTANCE, and class
   * initialization runs once. Concurrent first calls therefore all receive the same factory
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final BehavioralAnalyticsMapperModule_Companion_ProvideMappersFactory INSTANCE = new BehavioralAnalyticsMapperModule_Companion_ProvideMappersFactory();
  }
}
