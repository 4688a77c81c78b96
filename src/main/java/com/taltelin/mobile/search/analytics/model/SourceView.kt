package com.taltelin.mobile.search.analytics.model

/** The screen a search was opened from, for its analytics. */
enum class SourceView {
    NONE,
    CART,
    MODIFY_ORDER,
}
