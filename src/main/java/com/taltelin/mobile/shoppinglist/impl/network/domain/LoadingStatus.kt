/*
 * Source-only IntDef that lets lint restrict annotated Int values to LOADING (0) or SUCCESS (1).
 */
package com.taltelin.mobile.shoppinglist.impl.network.domain

import androidx.annotation.IntDef

@IntDef(LoadingStatus.LOADING, LoadingStatus.SUCCESS)
@Retention(AnnotationRetention.SOURCE)
annotation class LoadingStatus {
    companion object {
        const val LOADING = 0
        const val SUCCESS = 1
    }
}
