/*
 * Injects three fields into a WebViewSignInInformationFragment: the base fragment's android
 * injector, a view model factory and a preferences manager. The three providers are kept in final
 * fields from construction. On each injectMembers call they are read in a fixed order: base class
 * first, then this fragment's two fields in declaration order. The static setters let other code
 * assign a single field without the provider step.
 */
package com.taltelin.mobile.myaccount.ui.webviewui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WebViewSignInInformationFragment_MembersInjector implements MembersInjector<WebViewSignInInformationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * This is the one extra provider compared with the other sign-in fragment injectors, matching
   * the fragment's additional preferences field.
   */
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public WebViewSignInInformationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  public static MembersInjector<WebViewSignInInformationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new WebViewSignInInformationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, taltelinPreferencesManagerProvider);
  }

  /**
   * Each call reads all three providers in turn, so a provider that throws stops injection
   * partway, leaving earlier fields set and later ones untouched.
   */
  @Override
  public void injectMembers(WebViewSignInInformationFragment instance) {
    // The base fragment's field goes first, before anything specific to this fragment.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The preferences manager is set last, after the view model factory; both are separate plain
    // field writes.
    injectTaltelinPreferencesManager(instance, taltelinPreferencesManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInInformationFragment.viewModelFactory")
  public static void injectViewModelFactory(WebViewSignInInformationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The value is written straight into the field, so the field must be at least package-visible.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInInformationFragment.taltelinPreferencesManager")
  public static void injectTaltelinPreferencesManager(WebViewSignInInformationFragment instance,
      TaltelinPreferencesManager taltelinPreferencesManager) {
    // A null argument is stored without a check, and a later call simply overwrites the field.
    instance.taltelinPreferencesManager = taltelinPreferencesManager;
  }
}
