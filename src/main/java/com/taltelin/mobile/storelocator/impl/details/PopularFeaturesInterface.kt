package com.taltelin.mobile.storelocator.impl.details

/**
 * An interface to handle user interaction for the popular features section selection.
 */
public interface PopularFeaturesInterface {
    /**
     * Callback to be invoked when the user taps on order ahead.
     */
    public fun orderAheadClicked()

    /**
     * Callback to be invoked when the user taps on the taltelin pay card.
     */
    public fun taltelinPayClicked()

    /**
     * Callback to be invoked when the user taps to save and find items.
     */
    public fun listClicked()

    /**
     * Callback to be invoked when the user taps on fuel points.
     */
    public fun fuelPointsClicked()
}
