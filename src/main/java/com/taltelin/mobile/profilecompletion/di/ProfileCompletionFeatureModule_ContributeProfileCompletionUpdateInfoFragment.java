/*
 * Supplies dagger.android with an injector factory for ProfileCompletionUpdateInfoFragment. The
 * factory is keyed by that class in a map. Each injection of the fragment creates a new
 * FragmentScope subcomponent that sets its fields.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionUpdateInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionUpdateInfoFragment.ProfileCompletionUpdateInfoFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionUpdateInfoFragment {
  /**
   * Never instantiated; only the module's annotations are read.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionUpdateInfoFragment() {}

  /**
   * The ClassKey must match the fragment's runtime class for the lookup at injection time to reach
   * this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionUpdateInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionUpdateInfoFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionUpdateInfoFragmentSubcomponent extends
      AndroidInjector<ProfileCompletionUpdateInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionUpdateInfoFragment> {}
  }
}
