/*
 * Fills the injectable fields of an AmpFullScreenActivity after the activity already exists,
 * because Android rather than the object graph constructs activities. injectMembers reads one
 * value from each of three providers and writes it into the activity. The static inject methods
 * let other code set a single field, and InjectedFieldSignature ties each method to the field it
 * writes.
 */
package com.taltelin.mobile.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AmpFullScreenActivity_MembersInjector implements MembersInjector<AmpFullScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public AmpFullScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static MembersInjector<AmpFullScreenActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new AmpFullScreenActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, configurationManagerProvider);
  }

  @Override
  public void injectMembers(AmpFullScreenActivity instance) {
    // The androidInjector field is written through the BaseActivity_MembersInjector helper, so
    // this class directly writes only the two fields named in its own InjectedFieldSignature
    // annotations.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.AmpFullScreenActivity.viewModelFactory")
  public static void injectViewModelFactory(AmpFullScreenActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct assignment from another class means the field must not be private. Renaming the
    // field or making it private breaks this line.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.AmpFullScreenActivity.configurationManager")
  public static void injectConfigurationManager(AmpFullScreenActivity instance,
      ConfigurationManager configurationManager) {
    // This is overwritten on every injectMembers call, so injecting the same activity twice
    // replaces the earlier configuration manager.
    instance.configurationManager = configurationManager;
  }
}
