/*
 * Fills the injectable fields of an AbstractMenuFragmentActivity with values from ten providers.
 * injectMembers first sets four fields declared on AbstractFragmentActivity through that class's
 * injector, then sets the six fields this class declares through the static inject methods below.
 * Each provider is called once per injectMembers call, so a provider that returns a new object
 * gives each activity its own instance. The static methods write fields directly, so those fields
 * cannot be private and this class must stay in their package.
 */
package com.taltelin.mobile.fragments.common;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.banner.BannerHelper;
import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.bootstrap.BootstrapRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.dev.DevMode;
import com.taltelin.mobile.instore.utils.InStorePreferences;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AbstractMenuFragmentActivity_MembersInjector implements MembersInjector<AbstractMenuFragmentActivity> {
  /**
   * The first four providers feed fields of the parent activity class; the last six feed fields of
   * AbstractMenuFragmentActivity.
   */
  private final Provider<InStorePreferences> inStorePreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<DevMode> devModeProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * Separate from devModeProvider because the parent class and this class each declare a field
   * named devMode; the parent's field is written from devModeProvider and this class's own field
   * from this one.
   */
  private final Provider<DevMode> devModeProvider2;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BannerHelper> bannerHelperProvider;

  public AbstractMenuFragmentActivity_MembersInjector(
      Provider<InStorePreferences> inStorePreferencesProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<DevMode> devModeProvider, Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<DevMode> devModeProvider2, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BannerHelper> bannerHelperProvider) {
    this.inStorePreferencesProvider = inStorePreferencesProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.devModeProvider = devModeProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.devModeProvider2 = devModeProvider2;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerHelperProvider = bannerHelperProvider;
  }

  /**
   * Wraps the ten providers without calling them; the parameter order must match the
   * constructor's, since the two DevMode providers have the same type and a swap would still
   * compile.
   */
  public static MembersInjector<AbstractMenuFragmentActivity> create(
      Provider<InStorePreferences> inStorePreferencesProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<DevMode> devModeProvider, Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<DevMode> devModeProvider2, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BannerHelper> bannerHelperProvider) {
    return new AbstractMenuFragmentActivity_MembersInjector(inStorePreferencesProvider, androidInjectorProvider, userManagerComponentProvider, devModeProvider, bootstrapNotifierProvider, bootstrapRepositoryProvider, configurationComponentProvider, devModeProvider2, viewModelFactoryProvider, bannerHelperProvider);
  }

  @Override
  public void injectMembers(AbstractMenuFragmentActivity instance) {
    // Parent-class fields are set before this class's fields, in the same order an injector for
    // the parent would use; if a provider throws, every field after it stays unset.
    AbstractFragmentActivity_MembersInjector.injectInStorePreferences(instance, inStorePreferencesProvider.get());
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragmentActivity_MembersInjector.injectUserManagerComponent(instance, userManagerComponentProvider.get());
    AbstractFragmentActivity_MembersInjector.injectDevMode(instance, devModeProvider.get());
    // From here on, each value goes into a field declared on AbstractMenuFragmentActivity itself.
    injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    injectBootstrapRepository(instance, bootstrapRepositoryProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    // Writes this class's devMode field, which hides the parent's field of the same name; the
    // parent's field was already set earlier in this method.
    injectDevMode(instance, devModeProvider2.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBannerHelper(instance, bannerHelperProvider.get());
  }

  /**
   * The annotation records which field the method writes; each static inject method is a plain
   * assignment with no null check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity.bootstrapNotifier")
  public static void injectBootstrapNotifier(AbstractMenuFragmentActivity instance,
      BootstrapNotifier bootstrapNotifier) {
    instance.bootstrapNotifier = bootstrapNotifier;
  }

  @InjectedFieldSignature("com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity.bootstrapRepository")
  public static void injectBootstrapRepository(AbstractMenuFragmentActivity instance,
      BootstrapRepository bootstrapRepository) {
    instance.bootstrapRepository = bootstrapRepository;
  }

  @InjectedFieldSignature("com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity.configurationComponent")
  public static void injectConfigurationComponent(AbstractMenuFragmentActivity instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity.devMode")
  public static void injectDevMode(AbstractMenuFragmentActivity instance, DevMode devMode) {
    instance.devMode = devMode;
  }

  @InjectedFieldSignature("com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity.viewModelFactory")
  public static void injectViewModelFactory(AbstractMenuFragmentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Subclasses presumably use this factory to create their view models; it is set after the
    // bootstrap and configuration fields, but each assignment is independent of the others.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity.bannerHelper")
  public static void injectBannerHelper(AbstractMenuFragmentActivity instance,
      BannerHelper bannerHelper) {
    instance.bannerHelper = bannerHelper;
  }
}
