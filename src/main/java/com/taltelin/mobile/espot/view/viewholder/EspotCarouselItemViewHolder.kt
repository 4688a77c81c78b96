package com.taltelin.mobile.espot.view.viewholder

/** A carousel's espot card: the same card as the coupons carousel's (an image that opens the espot). */
typealias EspotCarouselItemViewHolder = EspotCouponsCarouselItemViewHolder
