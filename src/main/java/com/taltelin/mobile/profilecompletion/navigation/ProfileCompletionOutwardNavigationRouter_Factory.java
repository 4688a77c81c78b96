/*
 * Supplies ProfileCompletionOutwardNavigationRouter objects from a single AuthNavigator provider.
 * The constructor, or create, stores the provider; get() resolves it and hands the result to
 * newInstance, which calls the router constructor.
 */
package com.taltelin.mobile.profilecompletion.navigation;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileCompletionOutwardNavigationRouter_Factory implements Factory<ProfileCompletionOutwardNavigationRouter> {
  private final Provider<AuthNavigator> authNavigatorProvider;

  public ProfileCompletionOutwardNavigationRouter_Factory(
      Provider<AuthNavigator> authNavigatorProvider) {
    this.authNavigatorProvider = authNavigatorProvider;
  }

  @Override
  public ProfileCompletionOutwardNavigationRouter get() {
    // Asks the provider on every call, so each call builds a new router. Whether the AuthNavigator
    // is shared is decided by the provider.
    return newInstance(authNavigatorProvider.get());
  }

  public static ProfileCompletionOutwardNavigationRouter_Factory create(
      Provider<AuthNavigator> authNavigatorProvider) {
    return new ProfileCompletionOutwardNavigationRouter_Factory(authNavigatorProvider);
  }

  // Lets callers that already hold an AuthNavigator build a router without a provider.
  public static ProfileCompletionOutwardNavigationRouter newInstance(
      AuthNavigator authNavigator) {
    return new ProfileCompletionOutwardNavigationRouter(authNavigator);
  }
}
