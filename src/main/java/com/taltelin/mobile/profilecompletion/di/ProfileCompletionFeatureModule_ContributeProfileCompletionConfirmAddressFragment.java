/*
 * Contributes an injector for ProfileCompletionConfirmAddressFragment. The binding stores the
 * subcomponent's factory in a class-keyed map. On injection, dagger.android finds the factory by
 * the fragment's class and builds a new FragmentScope subcomponent for that instance.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionConfirmAddressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionConfirmAddressFragment.ProfileCompletionConfirmAddressFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionConfirmAddressFragment {
  /**
   * The private constructor keeps the module from being instantiated; only its annotations matter.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionConfirmAddressFragment() {}

  /**
   * ClassKey must name exactly the fragment class being injected, or the lookup by that class will
   * not find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionConfirmAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionConfirmAddressFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionConfirmAddressFragmentSubcomponent extends
      AndroidInjector<ProfileCompletionConfirmAddressFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionConfirmAddressFragment> {}
  }
}
