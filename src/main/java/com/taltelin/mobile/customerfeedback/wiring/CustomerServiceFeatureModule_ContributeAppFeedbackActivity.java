/*
 * Registers an AndroidInjector subcomponent for AppFeedbackActivity. The @Binds method puts the
 * subcomponent's factory into a map keyed by the activity class. When an AppFeedbackActivity
 * requests injection, that key picks this factory, which builds a subcomponent to inject it.
 */
package com.taltelin.mobile.customerfeedback.wiring;

import com.taltelin.mobile.customerfeedback.impl.view.AppFeedbackActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        CustomerServiceFeatureModule_ContributeAppFeedbackActivity.AppFeedbackActivitySubcomponent
            .class)
public abstract class CustomerServiceFeatureModule_ContributeAppFeedbackActivity {
  /**
   * This module is never instantiated. Dagger reads only its annotations and abstract bindings.
   */
  private CustomerServiceFeatureModule_ContributeAppFeedbackActivity() {}

  @Binds
  @ClassKey(AppFeedbackActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppFeedbackActivitySubcomponent.Factory builder);

  /**
   * No modules or scope are declared, so the activity gets only bindings inherited from the parent
   * component.
   */
  @Subcomponent
  public interface AppFeedbackActivitySubcomponent
      extends AndroidInjector<AppFeedbackActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppFeedbackActivity> {}
  }
}
