package com.taltelin.mobile.search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defines all the different search results types supported in UI.
 */
@Parcelize
enum class SearchResultType : Parcelable {
    /**
     * Parcelable, so entries can travel in Bundles and saved state.
     */
    WhatsNextCarrousel,
    RelatedTag,
    Partials
}
