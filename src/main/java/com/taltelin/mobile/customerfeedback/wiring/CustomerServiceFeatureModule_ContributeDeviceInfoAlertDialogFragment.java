/*
 * Lets dagger.android inject DeviceInfoAlertDialogFragment. Its subcomponent factory is bound into
 * the class-keyed injector map. This is the only subcomponent here marked @FragmentScope, so
 * bindings carrying that scope can be held within it.
 */
package com.taltelin.mobile.customerfeedback.wiring;

import com.taltelin.mobile.customerfeedback.impl.domain.DeviceInfoAlertDialogFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        CustomerServiceFeatureModule_ContributeDeviceInfoAlertDialogFragment
            .DeviceInfoAlertDialogFragmentSubcomponent.class)
public abstract class CustomerServiceFeatureModule_ContributeDeviceInfoAlertDialogFragment {
  private CustomerServiceFeatureModule_ContributeDeviceInfoAlertDialogFragment() {}

  /**
   * The map key ties DeviceInfoAlertDialogFragment to this factory. Without the entry, the dialog
   * fragment could not be injected.
   */
  @Binds
  @ClassKey(DeviceInfoAlertDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceInfoAlertDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DeviceInfoAlertDialogFragmentSubcomponent
      extends AndroidInjector<DeviceInfoAlertDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceInfoAlertDialogFragment> {}
  }
}
