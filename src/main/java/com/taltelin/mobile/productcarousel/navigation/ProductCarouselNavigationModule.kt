/*
 * Dagger module that supplies ProductCarouselNavigationHelperImp, built through its @Inject
 * constructor, wherever ProductCarouselNavigationHelper is injected. It also includes
 * ProductCarouselModule's bindings.
 */
package com.taltelin.mobile.productcarousel.navigation

import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper
import com.taltelin.mobile.productcarousel.wiring.ProductCarouselModule
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        ProductCarouselModule::class
    ]
)
interface ProductCarouselNavigationModule{

    @Binds
    fun ProductCarouselNavigationHelper(
        productCarouselNavigationHelper: ProductCarouselNavigationHelperImp
    ) : ProductCarouselNavigationHelper
}
