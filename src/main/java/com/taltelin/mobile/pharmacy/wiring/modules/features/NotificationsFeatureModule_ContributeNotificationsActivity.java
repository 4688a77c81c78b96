/*
 * Makes NotificationsActivity injectable. The module declares a child subcomponent and adds that
 * subcomponent's factory to a map keyed by class. A dispatching injector then finds the factory
 * for the activity's runtime class, creates a subcomponent holding the activity and fills its
 * injected members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [NotificationsActivity].
 */
@Module(subcomponents = NotificationsFeatureModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.class)
public abstract class NotificationsFeatureModule_ContributeNotificationsActivity {

    private NotificationsFeatureModule_ContributeNotificationsActivity() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * The key is the exact class, so a subclass of NotificationsActivity would not match this
     * entry. A second binding under the same key fails the build as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationsActivitySubcomponent.Factory factory);

    /**
     * Bindings from the two listed modules are visible only inside this subcomponent.
     * Activity-scoped ones live once per created subcomponent, that is, once per injected
     * activity.
     */
    @ActivityScope
    @Subcomponent(modules = {NotificationsFragmentModule.class, NotificationsModule.class})
    public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationsActivity> {
        }
    }
}
