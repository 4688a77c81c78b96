package com.taltelin.mobile.storelocator.impl.details

/**
 * A stubbed implementation to handle user interaction for the popular features section selection.
 */
public object PopularFeaturesInterfaceStub : PopularFeaturesInterface {
    /**
     * Every callback is empty, so taps do nothing when this stub is used.
     */
    override fun orderAheadClicked() {}

    override fun taltelinPayClicked() {}

    override fun listClicked() {}

    override fun fuelPointsClicked() {}
}
