package com.taltelin.mobile.dagger

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module

/** The application's own bindings. */
@Module
interface AppModule {
    /** An unqualified Context is the application's. */
    @Binds
    fun bindContext(application: Application): Context
}
