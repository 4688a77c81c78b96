/*
 * Wires NewNutritionInsightActivity into Dagger's Android injection by binding its subcomponent
 * factory into the class-keyed map of injector factories. The activity-scoped subcomponent
 * installs OptUpFragmentModule and OptUpBindingModule, so their bindings are resolved within the
 * activity's scope.
 */
package com.taltelin.mobile.newoptup.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.newoptup.impl.ui.NewNutritionInsightActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = {
    OptUpModule_ContributeNewNutritionInsightActivity.NewNutritionInsightActivitySubcomponent.class
  }
)
public abstract class OptUpModule_ContributeNewNutritionInsightActivity {
  private OptUpModule_ContributeNewNutritionInsightActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewNutritionInsightActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewNutritionInsightActivitySubcomponent.Factory builder);

  // Objects marked ActivityScope in these modules are created once per subcomponent, meaning once
  // for each injected activity instance.
  @ActivityScope
  @Subcomponent(
    modules = {
      OptUpFragmentModule.class,
      OptUpBindingModule.class
    }
  )
  public interface NewNutritionInsightActivitySubcomponent extends AndroidInjector<NewNutritionInsightActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewNutritionInsightActivity> {
    }
  }
}
