package com.taltelin.mobile.modality

import com.taltelin.design.R

/**
 * The icon that the address book's modality headers show for this way of shopping.
 */
val ModalityType.icon: Int
    get() = when (this) {
        ModalityType.PICKUP -> R.drawable.kds_icons_pickup
        ModalityType.DELIVERY -> R.drawable.kds_icons_delivery
        ModalityType.SHIP -> R.drawable.kds_icons_ship
        ModalityType.IN_STORE -> R.drawable.kds_icons_store
    }
