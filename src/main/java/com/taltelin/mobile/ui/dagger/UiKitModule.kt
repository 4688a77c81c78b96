package com.taltelin.mobile.ui.dagger

import dagger.Module

/** The app component's module for the shared UI kit; the kit's classes need no bindings of their own yet. */
@Module
object UiKitModule
