/*
 * Creates LoyaltyCardWidgetNavigatorImpl objects around an AuthNavigator. get() fetches the
 * navigator from its provider and passes it to newInstance, so every call asks the provider again
 * and yields a new instance.
 */
package com.taltelin.mobile.loyalty.util;

import com.taltelin.mobile.authentication.action.AuthNavigator;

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
public final class LoyaltyCardWidgetNavigatorImpl_Factory implements Factory<LoyaltyCardWidgetNavigatorImpl> {
  private final Provider<AuthNavigator> authNavigatorProvider;

  public LoyaltyCardWidgetNavigatorImpl_Factory(Provider<AuthNavigator> authNavigatorProvider) {
    this.authNavigatorProvider = authNavigatorProvider;
  }

  @Override
  public LoyaltyCardWidgetNavigatorImpl get() {
    return newInstance(authNavigatorProvider.get());
  }

  // create is equivalent to the constructor. Neither calls the provider, so the AuthNavigator is
  // resolved only in get().
  public static LoyaltyCardWidgetNavigatorImpl_Factory create(
      Provider<AuthNavigator> authNavigatorProvider) {
    return new LoyaltyCardWidgetNavigatorImpl_Factory(authNavigatorProvider);
  }

  public static LoyaltyCardWidgetNavigatorImpl newInstance(AuthNavigator authNavigator) {
    return new LoyaltyCardWidgetNavigatorImpl(authNavigator);
  }
}
