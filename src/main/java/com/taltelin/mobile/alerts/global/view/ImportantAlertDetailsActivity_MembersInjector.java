/*
 * Fills the injectable fields of an ImportantAlertDetailsActivity from two providers.
 * injectMembers first passes the Android injector to BaseActivity_MembersInjector, then sets the
 * activity's own viewModelFactory field, and reads both providers on every call. The static
 * injectViewModelFactory writes that one field directly and needs no injector instance.
 */
package com.taltelin.mobile.alerts.global.view;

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
public final class ImportantAlertDetailsActivity_MembersInjector implements MembersInjector<ImportantAlertDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ImportantAlertDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor; it returns a new injector each time around the given providers.
   */
  public static MembersInjector<ImportantAlertDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ImportantAlertDetailsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ImportantAlertDetailsActivity instance) {
    // Superclass fields are filled before the activity's own field. The two writes touch different
    // fields, so the order only decides which provider is asked first.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.alerts.global.view.ImportantAlertDetailsActivity.viewModelFactory")
  public static void injectViewModelFactory(ImportantAlertDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write from this class, so viewModelFactory must be accessible from this package;
    // the annotation above records which field is targeted.
    instance.viewModelFactory = viewModelFactory;
  }
}
