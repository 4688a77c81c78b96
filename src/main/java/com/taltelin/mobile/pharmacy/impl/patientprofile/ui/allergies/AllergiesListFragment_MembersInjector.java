/*
 * Fills the injectable fields of an AllergiesListFragment. injectMembers pulls one value from each
 * of its two providers and writes them into the fragment. The Android injector goes first, set
 * through the bottom-sheet base class's own injector, and the fragment's viewModelFactory field
 * follows. The providers are only queried when injectMembers runs, not when this injector is
 * built, so one injector can serve many fragment instances.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.allergies;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AllergiesListFragment_MembersInjector implements MembersInjector<AllergiesListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AllergiesListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AllergiesListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AllergiesListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The inherited field is written before the subclass's own field, so the base-class part is
   * ready first. Each call asks both providers again rather than reusing earlier values.
   */
  @Override
  public void injectMembers(AllergiesListFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay reachable from this package. Being
   * static, it can be called with an already-resolved factory and no injector object.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.patientprofile.ui.allergies.AllergiesListFragment.viewModelFactory")
  public static void injectViewModelFactory(AllergiesListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
