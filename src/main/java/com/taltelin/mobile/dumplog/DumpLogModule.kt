package com.taltelin.mobile.dumplog

import dagger.Module

/** Brings the support log's toggle into the app component. */
@Module(includes = [DumpLogConfigurationModule::class])
object DumpLogModule
