/*
 * Fills the injectable fields of a DeviceInfoAlertDialogFragment from two providers kept since
 * construction. injectMembers first has BaseDialogFragment_MembersInjector set the inherited
 * android injector, then sets the fragment's own build field, so the superclass member is in place
 * before the subclass one.
 */
package com.taltelin.mobile.customerfeedback.impl.domain;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DeviceInfoAlertDialogFragment_MembersInjector implements MembersInjector<DeviceInfoAlertDialogFragment> {
  /**
   * Each provider is asked once per injectMembers call and nothing is kept between calls, so
   * whether repeated injections share one Build depends on how the provider's binding is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Build> buildProvider;

  public DeviceInfoAlertDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Build> buildProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.buildProvider = buildProvider;
  }

  public static MembersInjector<DeviceInfoAlertDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Build> buildProvider) {
    return new DeviceInfoAlertDialogFragment_MembersInjector(androidInjectorProvider, buildProvider);
  }

  @Override
  public void injectMembers(DeviceInfoAlertDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBuild(instance, buildProvider.get());
  }

  /**
   * Static and stateless, so it can set the build field without an injector instance; it stores
   * the value as given, with no null check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.impl.domain.DeviceInfoAlertDialogFragment.build")
  public static void injectBuild(DeviceInfoAlertDialogFragment instance, Build build) {
    instance.build = build;
  }
}
