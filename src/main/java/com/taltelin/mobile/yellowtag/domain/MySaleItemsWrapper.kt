/*
 * Inner JSON object carrying the list of sale item products.
 */
package com.taltelin.mobile.yellowtag.domain

import com.google.gson.annotations.Expose

class MySaleItemsWrapper(
    @Expose
    val mySaleItems: List<MySaleItemsProduct>,
)
