/*
 * Fills the injectable fields of a B2CAuthenticationActivity from six providers. The providers are
 * handed over once, through the constructor or create, and kept in final fields. Each
 * injectMembers call asks every provider for a value and writes it into the activity. The Android
 * injector goes through the base-activity injector first, then the five activity fields follow in
 * a fixed order through the static inject methods, which other code can also call to set a single
 * field.
 */
package com.taltelin.mobile.authentication.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.deeplink.DeepLinkRegistry;
import com.taltelin.mobile.authentication.action.AuthenticationCouponRefreshAction;
import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and no other state, so one injector can serve many
 * activity instances in turn.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class B2CAuthenticationActivity_MembersInjector implements MembersInjector<B2CAuthenticationActivity> {
  // Supplies the injector that the base activity receives; no field declared on the authentication
  // activity itself is written from it.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<DeepLinkRegistry> registryProvider;

  private final Provider<ModernDeepLinkLaunchHandler> deepLinkLaunchHandlerProvider;

  private final Provider<AuthenticationCouponRefreshAction> authenticationCouponRefreshActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Only stores the providers without calling any of them, so no dependency is created until
  // injectMembers runs.
  public B2CAuthenticationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<DeepLinkRegistry> registryProvider,
      Provider<ModernDeepLinkLaunchHandler> deepLinkLaunchHandlerProvider,
      Provider<AuthenticationCouponRefreshAction> authenticationCouponRefreshActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.registryProvider = registryProvider;
    this.deepLinkLaunchHandlerProvider = deepLinkLaunchHandlerProvider;
    this.authenticationCouponRefreshActionProvider = authenticationCouponRefreshActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Works the same as the constructor and returns a new injector on each call rather than sharing
  // one.
  public static MembersInjector<B2CAuthenticationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<DeepLinkRegistry> registryProvider,
      Provider<ModernDeepLinkLaunchHandler> deepLinkLaunchHandlerProvider,
      Provider<AuthenticationCouponRefreshAction> authenticationCouponRefreshActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new B2CAuthenticationActivity_MembersInjector(androidInjectorProvider, preferencesManagerProvider, registryProvider, deepLinkLaunchHandlerProvider, authenticationCouponRefreshActionProvider, viewModelFactoryProvider);
  }

  // Calls get on each provider anew for every activity, so whether two activities share a
  // dependency depends on how that provider was bound, not on this method. No value is checked, so
  // a null from a provider is stored in the field as is.
  @Override
  public void injectMembers(B2CAuthenticationActivity instance) {
    // The base-class field is set before the subclass fields.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectRegistry(instance, registryProvider.get());
    injectDeepLinkLaunchHandler(instance, deepLinkLaunchHandlerProvider.get());
    injectAuthenticationCouponRefreshAction(instance, authenticationCouponRefreshActionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly, so preferencesManager and the fields set below must stay
  // non-private and visible from this package; the annotation string names the exact field
  // targeted and must change with any rename.
  @InjectedFieldSignature("com.taltelin.mobile.authentication.ui.B2CAuthenticationActivity.preferencesManager")
  public static void injectPreferencesManager(B2CAuthenticationActivity instance,
      TaltelinPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.authentication.ui.B2CAuthenticationActivity.registry")
  public static void injectRegistry(B2CAuthenticationActivity instance, DeepLinkRegistry registry) {
    instance.registry = registry;
  }

  @InjectedFieldSignature("com.taltelin.mobile.authentication.ui.B2CAuthenticationActivity.deepLinkLaunchHandler")
  public static void injectDeepLinkLaunchHandler(B2CAuthenticationActivity instance,
      ModernDeepLinkLaunchHandler deepLinkLaunchHandler) {
    instance.deepLinkLaunchHandler = deepLinkLaunchHandler;
  }

  @InjectedFieldSignature("com.taltelin.mobile.authentication.ui.B2CAuthenticationActivity.authenticationCouponRefreshAction")
  public static void injectAuthenticationCouponRefreshAction(B2CAuthenticationActivity instance,
      AuthenticationCouponRefreshAction authenticationCouponRefreshAction) {
    instance.authenticationCouponRefreshAction = authenticationCouponRefreshAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.authentication.ui.B2CAuthenticationActivity.viewModelFactory")
  public static void injectViewModelFactory(B2CAuthenticationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
