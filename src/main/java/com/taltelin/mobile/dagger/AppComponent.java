package com.taltelin.mobile.dagger;

import android.app.Application;

import com.taltelin.mobile.TaltelinApplication;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app component. Java, so that the Kotlin code compiles against it before the Dagger pass of
 * the build (app/dagger_javac.py) generates DaggerAppComponent.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        DispatcherModule.class
})
public interface AppComponent extends AndroidInjector<TaltelinApplication> {

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application);
    }

    static AppComponent create(Application application) {
        return DaggerAppComponent.factory().create(application);
    }
}
