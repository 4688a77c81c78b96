/*
 * Populates a WelcomeActivity's injected fields. The Android injector goes in through the shared
 * base-activity helper, then the view-model factory, the auth navigator and the welcome navigation
 * helper each by direct field assignment. The four providers are captured at construction, through
 * the constructor or the static create, and are only asked for values inside injectMembers. The
 * static inject methods let other code set a single field without building this injector.
 */
package com.taltelin.mobile.welcome.impl.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.authentication.action.AuthNavigator;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.welcome.nav.WelcomeNavHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Feeds the base-class injection step. The other three providers feed this class's own fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AuthNavigator> authNavigatorProvider;

  private final Provider<WelcomeNavHelper> welcomeNavHelperProvider;

  public WelcomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AuthNavigator> authNavigatorProvider,
      Provider<WelcomeNavHelper> welcomeNavHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.welcomeNavHelperProvider = welcomeNavHelperProvider;
  }

  /**
   * Same as the constructor, but returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AuthNavigator> authNavigatorProvider,
      Provider<WelcomeNavHelper> welcomeNavHelperProvider) {
    return new WelcomeActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, authNavigatorProvider, welcomeNavHelperProvider);
  }

  /**
   * Resolves the providers in a fixed order, with the base class first. An exception from any
   * provider leaves the later fields unassigned, so code that runs afterwards cannot assume all
   * four are set.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthNavigator(instance, authNavigatorProvider.get());
    injectWelcomeNavHelper(instance, welcomeNavHelperProvider.get());
  }

  /**
   * Plain assignment with no checks, so a null from the provider is stored as it is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.welcome.impl.ui.WelcomeActivity.viewModelFactory")
  public static void injectViewModelFactory(WelcomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Overwrites any existing value, so injecting the same activity twice replaces the navigator
   * with a freshly resolved one.
   */
  @InjectedFieldSignature("com.taltelin.mobile.welcome.impl.ui.WelcomeActivity.authNavigator")
  public static void injectAuthNavigator(WelcomeActivity instance, AuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }

  /**
   * Last step of injectMembers. The navigation helper is therefore the final field to be filled on
   * each injection.
   */
  @InjectedFieldSignature("com.taltelin.mobile.welcome.impl.ui.WelcomeActivity.welcomeNavHelper")
  public static void injectWelcomeNavHelper(WelcomeActivity instance,
      WelcomeNavHelper welcomeNavHelper) {
    instance.welcomeNavHelper = welcomeNavHelper;
  }
}
