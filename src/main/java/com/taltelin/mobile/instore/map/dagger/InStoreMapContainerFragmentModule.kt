package com.taltelin.mobile.instore.map.dagger

import dagger.Module

/** The map container's bindings: InStoreMapContainerFragment takes no injected members. */
@Module
interface InStoreMapContainerFragmentModule
