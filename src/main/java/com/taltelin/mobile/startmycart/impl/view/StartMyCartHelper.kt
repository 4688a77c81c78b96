/*
 * Declares checks on carousel variant information and on whether an item action should create a
 * list or a default list.
 */
package com.taltelin.mobile.startmycart.impl.view

import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

interface StartMyCartHelper {
    fun isCarouselVariantInformationEnable(): Boolean

    fun shouldListBeCreated(itemAction: ItemAction): Boolean

    fun shouldDefaultListBeCreated(itemAction: ItemAction): Boolean
}
