/*
 * Fills the two injected fields of a ReviewPrescriptionsBottomSheet: the Android injector declared
 * on its bottom-sheet dialog base type, and the ViewModelProvider.Factory declared on the sheet
 * itself. A component obtains the injector through create and calls injectMembers for each sheet
 * instance, while the static injectViewModelFactory can also be used on its own.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.review.prescriptionsreview;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReviewPrescriptionsBottomSheet_MembersInjector implements MembersInjector<ReviewPrescriptionsBottomSheet> {
  /**
   * Supplies the DispatchingAndroidInjector that the base dialog's injector writes, and get() is
   * called again on every injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReviewPrescriptionsBottomSheet_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReviewPrescriptionsBottomSheet> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReviewPrescriptionsBottomSheet_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReviewPrescriptionsBottomSheet instance) {
    // The base dialog fragment's field is filled first, by delegating to its own injector, and
    // only then is the sheet's own factory field set.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.refills.ui.review.prescriptionsreview.ReviewPrescriptionsBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(ReviewPrescriptionsBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Because this class assigns the field directly, viewModelFactory must not be private in
    // ReviewPrescriptionsBottomSheet.
    instance.viewModelFactory = viewModelFactory;
  }
}
