package com.taltelin.mobile.dagger

import android.app.Application
import android.content.Context
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.modality.LAFChangedAction
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.Multibinds

/** The application's own bindings. */
@Module
interface AppModule {
    /** An unqualified Context is the application's. */
    @Binds
    fun bindContext(application: Application): Context

    /** Facts about the running build come from its package. */
    @Binds
    fun bindBuild(build: ApplicationBuild): Build

    /** The app's preferences live in its shared preferences. */
    @Binds
    fun bindPreferencesManager(preferencesManager: SharedPreferencesManager): TaltelinPreferencesManager

    /** The actions run on a location and fulfillment change; features add theirs, none is needed. */
    @Multibinds
    fun lafChangedActions(): Set<LAFChangedAction>

    companion object {
        /** This app (com.taltelin.mobile) is the Taltelin banner's. */
        @Provides
        fun provideBanner(): TaltelinBanner = Banners.TALTELIN
    }
}
