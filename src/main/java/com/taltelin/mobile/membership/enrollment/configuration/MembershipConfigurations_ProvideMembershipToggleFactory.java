/*
 * Contributes the membership configurations set to the dependency graph by calling the shared
 * MembershipConfigurations.INSTANCE, with no other inputs.
 */
package com.taltelin.mobile.membership.enrollment.configuration;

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
public final class MembershipConfigurations_ProvideMembershipToggleFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideMembershipToggle();
  }

  public static MembershipConfigurations_ProvideMembershipToggleFactory create() {
    // The factory holds no state, so one instance is reused, and the nested holder class builds it
    // on the first call to create().
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideMembershipToggle() {
    // A null from the module becomes a NullPointerException here instead of flowing to whoever
    // consumes the set.
    return Preconditions.checkNotNullFromProvides(MembershipConfigurations.INSTANCE.provideMembershipToggle());
  }

  private static final class InstanceHolder {
    private static final MembershipConfigurations_ProvideMembershipToggleFactory INSTANCE = new MembershipConfigurations_ProvideMembershipToggleFactory();
  }
}
