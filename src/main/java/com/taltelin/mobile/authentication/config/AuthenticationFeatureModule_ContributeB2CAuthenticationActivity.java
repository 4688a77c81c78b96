/*
 * Registers the injector for B2CAuthenticationActivity through an activity-scoped subcomponent
 * whose factory is bound under the activity's class key. The subcomponent installs
 * B2CAuthenticationFragmentModule and AuthenticationModule. Bindings from both are available while
 * injecting the activity, and any subcomponents those modules declare become its children.
 */
package com.taltelin.mobile.authentication.config;

import com.taltelin.mobile.authentication.ui.B2CAuthenticationActivity;
import com.taltelin.mobile.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthenticationFeatureModule_ContributeB2CAuthenticationActivity.B2CAuthenticationActivitySubcomponent.class)
public abstract class AuthenticationFeatureModule_ContributeB2CAuthenticationActivity {
  private AuthenticationFeatureModule_ContributeB2CAuthenticationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(B2CAuthenticationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      B2CAuthenticationActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are created once per activity subcomponent and shared with any child
   * subcomponents built from it.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
          AuthenticationFeatureModule.B2CAuthenticationFragmentModule.class,
          AuthenticationModule.class
      }
  )
  public interface B2CAuthenticationActivitySubcomponent extends AndroidInjector<B2CAuthenticationActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<B2CAuthenticationActivity> {
    }
  }
}
