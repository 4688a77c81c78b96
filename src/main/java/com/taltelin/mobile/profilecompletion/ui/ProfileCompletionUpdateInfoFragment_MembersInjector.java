/*
 * Fills the injectable fields of a ProfileCompletionUpdateInfoFragment that has already been
 * constructed. injectMembers resolves three providers and writes the results in a fixed order. The
 * Android injector declared on the base fragment comes first, through
 * BaseFragment_MembersInjector, then the outward navigator, then the view model factory. Each
 * static inject method writes one field and can be called on its own.
 */
package com.taltelin.mobile.profilecompletion.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.profilecompletion.navigator.ProfileCompletionOutwardNavigator;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileCompletionUpdateInfoFragment_MembersInjector implements MembersInjector<ProfileCompletionUpdateInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProfileCompletionOutwardNavigator> profileCompletionOutwardNavigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProfileCompletionUpdateInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProfileCompletionOutwardNavigator> profileCompletionOutwardNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.profileCompletionOutwardNavigatorProvider = profileCompletionOutwardNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns the injector as the MembersInjector interface, so callers see only injectMembers and
  // not the concrete type.
  public static MembersInjector<ProfileCompletionUpdateInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProfileCompletionOutwardNavigator> profileCompletionOutwardNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProfileCompletionUpdateInfoFragment_MembersInjector(androidInjectorProvider, profileCompletionOutwardNavigatorProvider, viewModelFactoryProvider);
  }

  // Each call asks every provider again and overwrites the fragment's fields, so a second call
  // replaces the earlier values. If a provider throws, the fields set before it stay set and the
  // later ones are left as they were.
  @Override
  public void injectMembers(ProfileCompletionUpdateInfoFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProfileCompletionOutwardNavigator(instance, profileCompletionOutwardNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so the fragment's field must be visible to this package and cannot
  // be private. The annotation records which field this method writes.
  @InjectedFieldSignature("com.taltelin.mobile.profilecompletion.ui.ProfileCompletionUpdateInfoFragment.profileCompletionOutwardNavigator")
  public static void injectProfileCompletionOutwardNavigator(
      ProfileCompletionUpdateInfoFragment instance,
      ProfileCompletionOutwardNavigator profileCompletionOutwardNavigator) {
    instance.profileCompletionOutwardNavigator = profileCompletionOutwardNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.profilecompletion.ui.ProfileCompletionUpdateInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileCompletionUpdateInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
