/*
 * Injects a DispatchingAndroidInjector into the androidInjector field of a
 * BaseBottomSheetDialogFragment. The provider is stored at construction. Each injectMembers call
 * asks it for a value and hands that value to the static injectAndroidInjector, which assigns the
 * field directly, so the field cannot be private.
 */
package com.taltelin.mobile.ui.dialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    // Provider.get runs on every injection, so whether fragments share one dispatcher depends on
    // the binding behind the provider.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment.androidInjector")
  public static void injectAndroidInjector(BaseBottomSheetDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Plain assignment with no null check: whatever is passed, null included, replaces the current
    // field value.
    instance.androidInjector = androidInjector;
  }
}
