/*
 * Supplies the product card view holder for items that qualify for a weekly ad offer by extending
 * the enriched product holder and its builder. The builder takes the user manager, configuration,
 * parent view and other dependencies and hands them to the base builder. Callers get the holder
 * through create() rather than calling the constructor.
 */
package com.taltelin.mobile.weeklyads.circulars.adapter

import android.view.ViewGroup
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.weeklyads.view.R

/**
 * Product card view holder for items that qualify for a weekly ad offer.
 */
class WAItemQualifyingProductViewHolder(
    builder: Builder
) : EnrichedProductViewHolder(
    builder
) {

  /**
   * Implementation of [EnrichedProductViewHolder.Builder]
   */
  class Builder(
    userManager: TaltelinUserManagerComponent,
    config: ConfigurationComponent,
    parent: ViewGroup,
    isOcadoMarketOnly: Boolean,
    abacus: Abacus,
    configurationManager: ConfigurationManager
  ) : EnrichedProductViewHolder.Builder<WAItemQualifyingProductViewHolder.Builder>(
      userManager,
      config,
      parent,
      isOcadoMarketOnly,
      abacus,
      configurationManager
  ) {

    /**
     * Passes the builder itself so the base holder is built from the dependencies it collected.
     */
    override fun create(): WAItemQualifyingProductViewHolder {
      return WAItemQualifyingProductViewHolder(this)
    }

    /**
     * Reuses the shared product card layout rather than a weekly-ad-specific one.
     */
    override fun getDefaultLayout(): Int {
      return R.layout.product_card_view
    }
  }
}
