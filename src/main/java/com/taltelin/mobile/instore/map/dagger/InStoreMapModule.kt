package com.taltelin.mobile.instore.map.dagger

import dagger.Module

/** The store map activity's own bindings: the map screen needs none beyond the app's yet. */
@Module
interface InStoreMapModule
