package com.taltelin.mobile.checkout.provider.updateorder

/**
 * Represents the action that needs to be performed on the given promocode.
 */
enum class Action(val externalName: String) {

    /**
     * The action that needs to be performed for applying the given promocode.
     */
    ADD("ADD"),

    /**
     * The action that needs to be performed for removing the given promocode.
     */
    REMOVE("REMOVE")
}
