package com.taltelin.mobile.returns.wiring

import com.taltelin.mobile.returns.di.ReturnsAndroidModule
import dagger.Module

/** The returns flow, for the screens that open it (its entry point, activity and view model). */
@Module(includes = [ReturnsAndroidModule::class])
interface ReturnsFeatureModule
