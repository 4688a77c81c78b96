/*
 * Sync progress of a list: in progress, finished, or not syncing.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

enum class ListSync {
    SYNCING,
    SYNCED,
    IDLE,
}
