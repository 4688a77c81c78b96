/*
 * Fills the injected fields of a DisclosureActivity. The shared base-activity helper sets the
 * Android injector first, and then the view-model factory field is assigned directly. The two
 * providers are kept from construction and only asked for values when injectMembers runs.
 */
package com.taltelin.mobile.welcome.impl.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DisclosureActivity_MembersInjector implements MembersInjector<DisclosureActivity> {
  /**
   * Read once per injectMembers call, so each injection gets whatever this provider returns at
   * that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DisclosureActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DisclosureActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DisclosureActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Base-class fields are set before this class's own field. If either provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(DisclosureActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly without a null check, so the field must be at least package-visible
   * in DisclosureActivity. The annotation records exactly which field this setter targets.
   */
  @InjectedFieldSignature("com.taltelin.mobile.welcome.impl.ui.DisclosureActivity.viewModelFactory")
  public static void injectViewModelFactory(DisclosureActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
