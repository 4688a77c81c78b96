/*
 * Supplies CaptureFragment objects to Dagger in two stages: the preferences manager is passed to
 * the constructor, then the base fragment's Android injector and the capture presenter are written
 * into the new object as members. The three providers are fixed when the factory is built, and
 * each get call asks every provider for one value, in that order.
 */
package com.taltelin.mobile.giftcard.ocr;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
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
public final class CaptureFragment_Factory implements Factory<CaptureFragment> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CaptureContract.Presenter> presenterProvider;

  public CaptureFragment_Factory(Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CaptureContract.Presenter> presenterProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CaptureFragment get() {
    // The fragment must exist before its fields can be set, so construction comes first and only
    // the preferences manager goes through the constructor.
    CaptureFragment instance = newInstance(preferencesManagerProvider.get());
    // The base-class member is set first, then the presenter declared on CaptureFragment itself,
    // and both are set on the same instance before it is returned.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CaptureFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static CaptureFragment_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CaptureContract.Presenter> presenterProvider) {
    return new CaptureFragment_Factory(preferencesManagerProvider, androidInjectorProvider, presenterProvider);
  }

  // Returns a fragment with neither the Android injector nor the presenter set, so a caller using
  // this directly must supply those itself.
  public static CaptureFragment newInstance(TaltelinPreferencesManager preferencesManager) {
    return new CaptureFragment(preferencesManager
    );
  }
}
