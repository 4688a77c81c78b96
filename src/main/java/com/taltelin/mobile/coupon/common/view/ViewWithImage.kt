package com.taltelin.mobile.coupon.common.view

/** A view that shows the image at [imageUrl]. */
interface ViewWithImage {
    var imageUrl: String?
}
