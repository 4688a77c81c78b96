/*
 * Registers each product details ViewModel in a Dagger map multibinding of ViewModel keyed by its
 * class through ViewModelKey, so code holding a ViewModel class can look up how to build it. Every
 * entry is a Binds alias from the concrete class to ViewModel, so each concrete class must be
 * constructible by Dagger from the graph. The included modules bring in RecommendationsApi, the
 * BVConversationsClient and the espot bindings that those constructors may need.
 * ProductDetailsModule lists this module on the ProductDetailsActivity injector, so the map exists
 * inside that activity's subcomponent and is visible to its child fragment subcomponents.
 */
package com.taltelin.mobile.pdp.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.espot.di.ESpotToaModule
import com.taltelin.mobile.pdp.impl.ui.basic.BasicInfoViewModel
import com.taltelin.mobile.pdp.impl.ui.coupon.ProductCouponViewModel
import com.taltelin.mobile.pdp.impl.ui.espot.ProductDetailsEspotViewModel
import com.taltelin.mobile.pdp.impl.ui.headingtostore.HeadingToStoreViewModel
import com.taltelin.mobile.pdp.impl.ui.instoreitemdetails.InStoreItemDetailsViewModel
import com.taltelin.mobile.pdp.impl.ui.itemdetails.ItemDetailsViewModel
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsMainViewModel
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorViewModel
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySheetViewModel
import com.taltelin.mobile.pdp.impl.ui.optup.OptUpViewModel
import com.taltelin.mobile.pdp.impl.ui.rating.AllReviewsViewModel
import com.taltelin.mobile.pdp.impl.ui.rating.RatingReviewViewModel
import com.taltelin.mobile.pdp.impl.ui.sellerinfo.SellerInfoViewModel
import com.taltelin.mobile.pdp.impl.ui.similaritems.SimilarItemsViewModel
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductRatingsViewModel
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductTopSectionViewModel
import com.taltelin.mobile.pdp.impl.ui.variants.ProductVariantsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger Configuration module for ProductDetail ViewModels.
 */
@Module(
    includes = [
        ProductDetailsApiModule::class,
        BVClientModule::class,
        ESpotToaModule::class
    ]
)
/**
 * An interface is enough because every member is an abstract Binds method; Dagger generates the
 * map entries and never creates an instance of this type.
 */
interface ProductDetailsBindingModule {

    /**
     * The ViewModelKey value is the map key; two bindings with the same key in one component make
     * Dagger fail at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RatingReviewViewModel::class)
    fun bindRatingReviewViewModel(ratingReviewViewModel: RatingReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductDetailsEspotViewModel::class)
    fun bindProductDetailsEspotViewModel(
        productDetailsEspotViewModel: ProductDetailsEspotViewModel
    ): ViewModel

    /**
     * Binds creates no object here, it only tells Dagger to satisfy the ViewModel entry with
     * whatever the graph supplies for the parameter type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SimilarItemsViewModel::class)
    fun bindSimilarItemsViewModel(similarItemsViewModel: SimilarItemsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AllReviewsViewModel::class)
    fun bindAllReviewsViewModel(allReviewSViewModel: AllReviewsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductDetailsMainViewModel::class)
    fun bindProductDetailsMainViewModel(
        productDetailsMainViewModel: ProductDetailsMainViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductTopSectionViewModel::class)
    fun bindProductTopSectionViewModel(
        productTopSectionViewModel: ProductTopSectionViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductVariantsViewModel::class)
    fun bindProductVariantsViewModel(
        productVariantsViewModel: ProductVariantsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SellerInfoViewModel::class)
    fun bindSellerInfoViewModel(sellerInfoViewModel: SellerInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductCouponViewModel::class)
    fun bindProductCouponViewModel(productCouponViewModel: ProductCouponViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OptUpViewModel::class)
    fun bindOptUpViewModel(optUpViewModel: OptUpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductRatingsViewModel::class)
    fun bindProductRatingsViewModel(
        productRatingsViewModel: ProductRatingsViewModel
    ): ViewModel

    /**
     * The selector and the sheet use separate keys, so each resolves to its own class even though
     * they come from the same package.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProductModalitySelectorViewModel::class)
    fun bindProductModalitySelectorViewModel(
        productModalitySelectorViewModel: ProductModalitySelectorViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductModalitySheetViewModel::class)
    fun bindProductModalitySheetViewModel(
        productModalitySheetViewModel: ProductModalitySheetViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HeadingToStoreViewModel::class)
    fun bindHeadingToStoreViewModel(
        headingToStoreViewModel: HeadingToStoreViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BasicInfoViewModel::class)
    fun bindBasicInfoViewModel(
        basicInfoViewModel: BasicInfoViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ItemDetailsViewModel::class)
    fun bindItemDetailsViewModel(
        itemDetailsViewModel: ItemDetailsViewModel
    ): ViewModel

    /**
     * Dagger ignores the method name, so the entry is keyed by InStoreItemDetailsViewModel even
     * though the name says InStore.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InStoreItemDetailsViewModel::class)
    fun bindInStoreViewModel(
        inStoreItemDetailsViewModel: InStoreItemDetailsViewModel
    ): ViewModel
}
