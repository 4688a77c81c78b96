/*
 * Fills the injectable fields of the activity B2CAccountRegistration. injectMembers first sets the
 * android injector declared on its base activity, then its own viewModelFactory. Both values come
 * from providers held since construction and are fetched again on each call, so sharing depends on
 * those providers. The fields stay null until injectMembers has run.
 */
package com.taltelin.mobile.registration.ui;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class B2CAccountRegistration_MembersInjector implements MembersInjector<B2CAccountRegistration> {
  // Provides the DispatchingAndroidInjector passed to the base activity's setter.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Provides the ViewModelProvider.Factory stored in the activity's viewModelFactory field.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public B2CAccountRegistration_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Builds a new injector around the given providers on every call.
  public static MembersInjector<B2CAccountRegistration> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new B2CAccountRegistration_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(B2CAccountRegistration instance) {
    // The base activity's field is set before the subclass field, matching the order of the class
    // hierarchy.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field named in the annotation directly, which needs that field to be visible within
  // the package.
  @InjectedFieldSignature("com.taltelin.mobile.registration.ui.B2CAccountRegistration.viewModelFactory")
  public static void injectViewModelFactory(B2CAccountRegistration instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
