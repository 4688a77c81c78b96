package com.taltelin.mobile.shoppinglist.impl.action

/**
 * The blocking variant declares InterruptedException, so Java callers must catch it.
 */
internal interface ShoppingListReset {

    /**
     * Synchronously removes all shopping lists.
     */
    @Throws(InterruptedException::class)
    fun removeAllListsSynchronously()

    /**
     * Removes all shopping lists.
     */
    suspend fun removeAllLists()
}
