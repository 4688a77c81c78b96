/*
 * One error entry whose code, source and message may each be null.
 */
package com.alronex.fis.sdk.api.model

import androidx.annotation.Keep

@Keep
data class LvtError(
    val errorCode: String?,
    val source: String?,
    val message: String?
)
