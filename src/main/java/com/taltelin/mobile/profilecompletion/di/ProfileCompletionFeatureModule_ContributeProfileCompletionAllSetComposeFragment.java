/*
 * Adds ProfileCompletionAllSetComposeFragment to dagger.android's class-keyed map of injector
 * factories. Each injection of that fragment creates its own FragmentScope subcomponent, and that
 * subcomponent sets the fragment's fields.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionAllSetComposeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionAllSetComposeFragment.ProfileCompletionAllSetComposeFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionAllSetComposeFragment {
  /**
   * Private constructor: the module is abstract and is used only for its binding annotations.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionAllSetComposeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionAllSetComposeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionAllSetComposeFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FragmentScope are shared only within one subcomponent, so each fragment
   * injection gets its own copies.
   */
  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionAllSetComposeFragmentSubcomponent extends
      AndroidInjector<ProfileCompletionAllSetComposeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionAllSetComposeFragment> {}
  }
}
