package com.taltelin.mobile.startmycart.wiring

import androidx.annotation.WorkerThread
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.pdp.impl.CarouselVariantAttributes
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.startmycart.impl.view.StartMyCartHelper
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Answers StartMyCart's feature and list questions by delegating to configuration and shopping
 * list services.
 */
class StartMyCartHelperImpl @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val shoppingListInteractor: ShoppingListInteractor
) : StartMyCartHelper {

    /**
     * returns if carousel-variant feature is enabled or not.
     */
    override fun isCarouselVariantInformationEnable(): Boolean =
        configurationManager.getConfiguration(CarouselVariantAttributes).isEnabled

    /**
     * returns true if the clicked item list should be created.
     */
    override fun shouldListBeCreated(itemAction: ItemAction): Boolean =
        runBlocking {
            // runBlocking blocks the calling thread until the interactor answers, so calling this
            // from the main thread stalls the UI for that time.
            shoppingListInteractor.shouldListBeCreated(itemAction)
        }

    /**
     * returns true if the default list should be created.
     */
    @WorkerThread
    override fun shouldDefaultListBeCreated(itemAction: ItemAction): Boolean =
        shoppingListInteractor.shouldDefaultListBeCreated(itemAction)
}
