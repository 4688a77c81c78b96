package com.taltelin.mobile.checkout.model

import com.google.gson.annotations.Expose

/**
 * The body of a promise call; the promise made for the chosen options sits under data.promises.
 */
data class PromisesResponse(
    @Expose val data: Data?
) {
    data class Data(
        @Expose val promises: Promise?
    )
}
