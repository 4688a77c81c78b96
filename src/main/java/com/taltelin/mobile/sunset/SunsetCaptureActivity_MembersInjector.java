/*
 * Fills the injected fields of a SunsetCaptureActivity. injectMembers first sets the Android
 * injector that belongs to the base activity, then sets viewModelFactory. Both providers are
 * resolved at injection time, so each injection gets whatever the providers return at that moment.
 */
package com.taltelin.mobile.sunset;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SunsetCaptureActivity_MembersInjector implements MembersInjector<SunsetCaptureActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SunsetCaptureActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SunsetCaptureActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SunsetCaptureActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SunsetCaptureActivity instance) {
    // The base-class field is set through BaseActivity_MembersInjector so the base activity's
    // injection rule stays in one place; it runs before the subclass field.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so viewModelFactory must stay visible within this package; making
  // it private would break this assignment.
  @InjectedFieldSignature("com.taltelin.mobile.sunset.SunsetCaptureActivity.viewModelFactory")
  public static void injectViewModelFactory(SunsetCaptureActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
