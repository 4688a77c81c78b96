package com.fenrolor.sfml.helpers;

import com.fenrolor.sfml.views.StorefrontImageView;
import com.fenrolor.sfml.views.StorefrontItemAtomV2ViewHolder;
import com.fenrolor.sfml.views.StorefrontItemAtomViewHolder;

/**
 * Hears every area and item-atom click of a storefront, to report them.
 */
public interface StorefrontAnalyticsManager extends StorefrontImageView.OnAreaClickListener,
        StorefrontItemAtomViewHolder.ItemAtomClickListener, StorefrontItemAtomV2ViewHolder.ItemAtomClickListener {
}
