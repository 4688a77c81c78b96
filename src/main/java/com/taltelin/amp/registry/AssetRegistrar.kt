package com.taltelin.amp.registry

/**
 * AssetRegistrar is used to register new assets to the registry at runtime
 */
interface AssetRegistrar {

    /**
     * This block runs with the given AssetRegistry as its receiver. registerIn applies it once per
     * call, so calling it twice repeats the registrations.
     */
    val registration: AssetRegistry.()->Unit

    /**
     * Adds to the given builder [assetRegistry]
     */
    fun registerIn(assetRegistry: AssetRegistry) = registration.invoke(assetRegistry)

}
