/*
 * Creates UserAgent objects for a Dagger graph by calling the UserAgent constructor with a Build
 * fetched from the provider on each get() call. newInstance lets callers build one directly from a
 * Build they already hold.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.Build;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAgent_Factory implements Factory<UserAgent> {
  private final Provider<Build> buildProvider;

  public UserAgent_Factory(Provider<Build> buildProvider) {
    this.buildProvider = buildProvider;
  }

  @Override
  public UserAgent get() {
    return newInstance(buildProvider.get());
  }

  public static UserAgent_Factory create(Provider<Build> buildProvider) {
    return new UserAgent_Factory(buildProvider);
  }

  public static UserAgent newInstance(Build build) {
    return new UserAgent(build);
  }
}
