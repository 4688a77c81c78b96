/*
 * Sets the two injectable fields of a SignInAndCreateAccountFragment: injectMembers takes the
 * dispatching Android injector and the AuthNavigator from providers passed at construction, and
 * assigns the base fragment's field before the fragment's own.
 */
package com.taltelin.mobile.home.fragments;

import com.taltelin.mobile.authentication.action.AuthNavigator;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SignInAndCreateAccountFragment_MembersInjector implements MembersInjector<SignInAndCreateAccountFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthNavigator> authNavigatorProvider;

  public SignInAndCreateAccountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthNavigator> authNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authNavigatorProvider = authNavigatorProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the injector as its
   * interface type.
   */
  public static MembersInjector<SignInAndCreateAccountFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthNavigator> authNavigatorProvider) {
    return new SignInAndCreateAccountFragment_MembersInjector(androidInjectorProvider, authNavigatorProvider);
  }

  @Override
  public void injectMembers(SignInAndCreateAccountFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the base-class step, so by the time authNavigator is set the fragment already
    // holds its android injector.
    injectAuthNavigator(instance, authNavigatorProvider.get());
  }

  /**
   * Assigns the field directly with no checks, so calling it again replaces any earlier navigator;
   * it can be used without an injector instance.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.fragments.SignInAndCreateAccountFragment.authNavigator")
  public static void injectAuthNavigator(SignInAndCreateAccountFragment instance,
      AuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }
}
