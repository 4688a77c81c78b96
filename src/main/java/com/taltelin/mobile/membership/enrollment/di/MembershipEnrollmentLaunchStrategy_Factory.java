/*
 * Builds MembershipEnrollmentLaunchStrategy objects for Dagger. The factory keeps one Provider for
 * each constructor argument. Each get() call takes a Context and a SelectedNavigationItem from
 * those providers and passes them to the constructor through newInstance.
 */
package com.taltelin.mobile.membership.enrollment.di;

import android.content.Context;

import com.taltelin.mobile.ui.navigation.SelectedNavigationItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipEnrollmentLaunchStrategy_Factory implements Factory<MembershipEnrollmentLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<SelectedNavigationItem> selectedNavigationItemProvider;

  public MembershipEnrollmentLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider) {
    this.contextProvider = contextProvider;
    this.selectedNavigationItemProvider = selectedNavigationItemProvider;
  }

  // Both providers are read again on every call rather than once when the factory is built.
  // Whether two strategies share a Context or navigation item therefore depends on how those
  // providers are scoped.
  @Override
  public MembershipEnrollmentLaunchStrategy get() {
    return newInstance(contextProvider.get(), selectedNavigationItemProvider.get());
  }

  public static MembershipEnrollmentLaunchStrategy_Factory create(
      Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider) {
    return new MembershipEnrollmentLaunchStrategy_Factory(contextProvider, selectedNavigationItemProvider);
  }

  // Static path that bypasses the providers, for callers that already hold both arguments.
  public static MembershipEnrollmentLaunchStrategy newInstance(Context context,
      SelectedNavigationItem selectedNavigationItem) {
    return new MembershipEnrollmentLaunchStrategy(context, selectedNavigationItem);
  }
}
