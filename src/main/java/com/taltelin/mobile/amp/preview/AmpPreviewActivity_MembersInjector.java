/*
 * Fills the injectable fields of an AmpPreviewActivity: the Android injector it inherits from the
 * base activity, the ViewModel factory and the configuration manager. injectMembers takes one
 * value from each provider and writes it straight into the activity's fields. The static inject
 * methods let another injector set one field on its own.
 */
package com.taltelin.mobile.amp.preview;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AmpPreviewActivity_MembersInjector implements MembersInjector<AmpPreviewActivity> {
  /**
   * This provider feeds a base-activity field, so its value is handed to
   * BaseActivity_MembersInjector and not set in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public AmpPreviewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  /**
   * Only wraps the three providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<AmpPreviewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new AmpPreviewActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, configurationManagerProvider);
  }

  @Override
  public void injectMembers(AmpPreviewActivity instance) {
    // The base-class field is set first and the subclass fields after it, so superclass members
    // are injected before subclass members.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's field must be visible from this package; the
   * annotation records which field is the target.
   */
  @InjectedFieldSignature("com.taltelin.mobile.amp.preview.AmpPreviewActivity.viewModelFactory")
  public static void injectViewModelFactory(AmpPreviewActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like injectViewModelFactory, this sets only one field and leaves the others unchanged, so a
   * caller that uses it alone must set the remaining fields itself.
   */
  @InjectedFieldSignature("com.taltelin.mobile.amp.preview.AmpPreviewActivity.configurationManager")
  public static void injectConfigurationManager(AmpPreviewActivity instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
