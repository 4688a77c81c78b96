/*
 * Contributes an injector for B2CAuthenticationLoadingFragment. It binds the factory of a
 * fragment-scoped subcomponent into the class-keyed injector map. That subcomponent installs
 * AuthenticationModule, so the fragment draws its dependencies from that module plus whatever the
 * parent component exposes.
 */
package com.taltelin.mobile.authentication.config;

import com.taltelin.mobile.authentication.ui.B2CAuthenticationLoadingFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationFeatureModule_B2CAuthenticationFragmentModule_ContributeB2CAuthenticationSelectionFragment.B2CAuthenticationLoadingFragmentSubcomponent.class)
public abstract class AuthenticationFeatureModule_B2CAuthenticationFragmentModule_ContributeB2CAuthenticationSelectionFragment {
  private AuthenticationFeatureModule_B2CAuthenticationFragmentModule_ContributeB2CAuthenticationSelectionFragment(
      ) {}

  /**
   * The key is the fragment class, so injection of that fragment resolves to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(B2CAuthenticationLoadingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      B2CAuthenticationLoadingFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings live once per subcomponent instance, and a new instance is built for
   * each fragment injected.
   */
  @FragmentScope
  @Subcomponent(
      modules = AuthenticationModule.class
  )
  public interface B2CAuthenticationLoadingFragmentSubcomponent extends AndroidInjector<B2CAuthenticationLoadingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<B2CAuthenticationLoadingFragment> {
    }
  }
}
