/*
 * Registers the checkout fragments with Dagger Android so each one can be injected. Each method
 * generates a small subcomponent for its fragment type. CheckoutFeatureModule installs this module
 * inside CheckoutActivity's subcomponent, so these fragment subcomponents are its children and can
 * read the activity's bindings, such as the ViewModel map filled by CheckoutModule and
 * CreateOrderModule. The methods are abstract and are only read by Dagger's annotation processor.
 * The return type, not the method name, is the key Dagger uses for each injector.
 */
package com.taltelin.mobile.checkout.wiring

import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteFragment
import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderFragment
import com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout.ItemFalloutFragment
import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutFragment
import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.CheckoutPriceChangeFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview.CheckoutItemReviewBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview.ItemWarningAndReviewBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.LegacyPromoFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.ordersummaryreview.OrderReviewFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentCardFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2.PaymentCardListFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.promos.PromosFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding.SnapOnBoardingBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.TippingBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount.SNAPAmountUpdateBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo.ContactInfoFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture.DateOfBirthCaptureFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryAdditionalSchedulingStepsFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryQuotesFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuotesFragment
import com.taltelin.mobile.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * All Fragments for checkout.
 */
@Module
internal abstract class CheckoutFragmentsModule {

    /**
     * FragmentScope here means a scoped binding is created once per injection of
     * CheckoutPriceChangeFragment and is not shared with other fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCheckoutPriceChangeFragment(): CheckoutPriceChangeFragment

    /**
     * OrderCompleteViewModel, bound into the map in CheckoutModule, is reachable from this
     * fragment's subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeOrderCompleteFragment(): OrderCompleteFragment

    /**
     * CreateOrderViewModel from CreateOrderModule is reachable here through the parent activity
     * subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCreateOrderFragment(): CreateOrderFragment

    /**
     * The legacy payment review screen gets its own injector, separate from
     * PaymentReviewFragment's.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLegacyPaymentReviewFragment(): LegacyPaymentReviewFragment

    /**
     * Only the return type PromosFragment matters to Dagger; the method name has no effect on the
     * binding.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeNewPromosFragment(): PromosFragment

    /**
     * A new checkout fragment needs a method like this one; injecting a fragment that is not
     * listed fails at runtime.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeOrderReviewFragment(): OrderReviewFragment

    /**
     * Has its own subcomponent, so no scoped instance is shared with the legacy payment review
     * fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePaymentReviewFragment(): PaymentReviewFragment

    /**
     * Its scoped objects are unique within one injection of this PaymentCardListFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePaymentCardListFragment(): PaymentCardListFragment

    /**
     * Kept separate from PaymentCardListFragment, so a card fragment never reuses the list
     * fragment's scoped objects.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePaymentCardFragment(): PaymentCardFragment

    /**
     * Bottom sheet fragments are registered the same way as full-screen fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeItemWarningAndReviewBottomSheetFragment(): ItemWarningAndReviewBottomSheetFragment

    /**
     * Parent bindings such as the ViewModel map are visible here, but the FragmentScope bindings
     * of sibling fragments are not.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePlaceOrderFragment(): PlaceOrderFragment

    /**
     * Dagger keys this injector by ItemFalloutFragment; its ItemFalloutViewModel is bound in
     * CreateOrderModule.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeV2ItemFalloutFragment(): ItemFalloutFragment

    /**
     * Despite the shorter method name, this registers LegacyItemFalloutFragment, whose view model
     * CreateOrderModule also binds.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeItemFalloutFragment(): LegacyItemFalloutFragment

    /**
     * Scheduling fragments share no scoped state through this module; each gets its own
     * subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSchedulingFragment(): SchedulingFragment

    /**
     * There is one subcomponent per fragment type, so shipping, pickup and delivery quotes are
     * kept apart.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeShippingQuotesFragment(): ShippingQuotesFragment

    /**
     * A new subcomponent instance is built on each injection of a PickupQuotesFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePickupQuotesFragment(): PickupQuotesFragment

    /**
     * Delivery quotes draw only on activity-level bindings plus their own FragmentScope ones.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDeliveryQuotesFragment(): DeliveryQuotesFragment

    /**
     * Registers DeliveryAdditionalSchedulingStepsFragment; the shorter method name does not change
     * the key.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDeliveryAdditionalStepsFragment(): DeliveryAdditionalSchedulingStepsFragment

    /**
     * This injector receives nothing from other fragment subcomponents, only from the activity
     * parent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDateOfBirthCaptureFragment(): DateOfBirthCaptureFragment

    /**
     * The contact info step uses the same activity-level bindings as the other scheduling
     * fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeContactInfoFragment(): ContactInfoFragment

    /**
     * Registers QuoteItemsBottomSheetFragment from the shared quotes package, even though the
     * method name mentions shipping.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeShippingQuoteItemsFragment(): QuoteItemsBottomSheetFragment

    /**
     * This item review sheet's injector is independent from
     * ItemWarningAndReviewBottomSheetFragment's.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCheckoutItemReviewBottomSheetFragment(): CheckoutItemReviewBottomSheetFragment

    /**
     * Scoped objects for the tipping sheet are unique only within one injection of this fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTippingBottomSheetFragment(): TippingBottomSheetFragment

    /**
     * SnapAmountUpdateViewModel, bound in CheckoutModule's map, is reachable here through the
     * parent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSnapAmountUpdateBottomSheetFragment():
        SNAPAmountUpdateBottomSheetFragment

    /**
     * Returns LegacyPromoFragment, so this method, not contributeNewPromosFragment, serves the
     * legacy promos screen.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePromoFragment(): LegacyPromoFragment

    /**
     * SnapOnBoardingViewModel, bound in CheckoutModule, is available to this sheet through the
     * activity parent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSnapOnboardingBottomSheetFragment(): SnapOnBoardingBottomSheetFragment
}
