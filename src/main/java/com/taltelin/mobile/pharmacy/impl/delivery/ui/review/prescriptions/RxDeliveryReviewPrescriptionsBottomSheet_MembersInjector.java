/*
 * Fills the injected fields of a RxDeliveryReviewPrescriptionsBottomSheet. injectMembers passes
 * the android injector to the BaseBottomSheetDialogFragment injector for the inherited field, then
 * assigns the sheet's own viewModelFactory through injectViewModelFactory. Both values come from
 * providers captured at construction and are fetched once per injectMembers call.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxDeliveryReviewPrescriptionsBottomSheet_MembersInjector implements MembersInjector<RxDeliveryReviewPrescriptionsBottomSheet> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxDeliveryReviewPrescriptionsBottomSheet_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RxDeliveryReviewPrescriptionsBottomSheet> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxDeliveryReviewPrescriptionsBottomSheet_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // The base dialog fragment's field is filled before the subclass field. Calling this again on
  // the same sheet overwrites both fields with newly fetched values.
  @Override
  public void injectMembers(RxDeliveryReviewPrescriptionsBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly with no null check, so a null factory is stored as given. The field
  // must stay reachable from this package for the assignment to compile.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions.RxDeliveryReviewPrescriptionsBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(RxDeliveryReviewPrescriptionsBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
