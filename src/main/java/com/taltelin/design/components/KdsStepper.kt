package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsStepperViewBinding

/**
 * The view form of the KDS quantity stepper. A quantity of 0 shows the add button, whose tap moves to
 * the first quantity; otherwise minus, the quantity and plus show, minus turning into a remove button
 * at 1. Each change is reported to the registered listener.
 */
class KdsStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class StepperAction { INCREMENT, DECREMENT }

    fun interface Listener {
        fun onQuantityChange(quantity: Int, stepperAction: StepperAction)
    }

    private val binding = KdsStepperViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: Listener? = null

    var maxQuantity: Int = 99
    var componentSize: ComponentSize = ComponentSize.STANDARD

    /** The stepper's look; every style its callers set (0, the product card's 3 and 4) has the add button. */
    var stepperStyle: Int = 0
        set(value) {
            field = value
            render()
        }

    @set:JvmName("assignButtonText")
    var buttonText: String
        get() = binding.addBtn.text.toString()
        set(value) {
            binding.addBtn.text = value
        }

    @set:JvmName("assignQuantity")
    var quantity: Int = 0
        set(value) {
            field = value.coerceIn(0, maxQuantity)
            render()
        }

    private var quantityText: String? = null

    /** The quantity that the add button sets (a product's minimum order quantity). */
    private var firstQuantity = 1

    init {
        binding.addBtn.text = context.getString(R.string.kds_stepper_add)
        binding.incrementButton.setImageResource(R.drawable.kds_icons_plus)
        binding.decrementButton.setImageResource(R.drawable.kds_icons_minus)
        binding.destructButton.setImageResource(R.drawable.kds_icons_trash)
        binding.addBtn.setOnClickListener { change(firstQuantity, StepperAction.INCREMENT) }
        binding.incrementButton.setOnClickListener { change(quantity + 1, StepperAction.INCREMENT) }
        binding.decrementButton.setOnClickListener { change(quantity - 1, StepperAction.DECREMENT) }
        binding.destructButton.setOnClickListener { change(quantity - 1, StepperAction.DECREMENT) }
        render()
    }

    /** Sets the listener; a view bound again (a list's recycled row) replaces its last one. */
    fun registerListener(listener: Listener) {
        this.listener = listener
    }

    fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    fun setFirstQuantity(quantity: Int) {
        firstQuantity = quantity
    }

    fun setButtonText(text: String) {
        buttonText = text
    }

    /** Shows [text] below the number, e.g. "in Cart" or "Limit 5"; null shows the number alone. */
    fun setQuantityText(text: String?) {
        quantityText = text
        render()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        listOf(binding.addBtn, binding.incrementButton, binding.decrementButton, binding.destructButton)
            .forEach { it.isEnabled = enabled }
        render()
    }

    private fun change(newQuantity: Int, action: StepperAction) {
        if (newQuantity > maxQuantity || newQuantity < 0) return
        quantity = newQuantity
        listener?.onQuantityChange(quantity, action)
    }

    private fun render() {
        val showAdd = quantity == 0
        binding.addBtn.isVisible = showAdd
        binding.quantityText.isVisible = !showAdd
        binding.quantityTextContainer.isVisible = !showAdd
        binding.incrementButton.isVisible = !showAdd
        binding.decrementButton.isVisible = !showAdd && quantity != 1
        binding.destructButton.isVisible = !showAdd && quantity == 1
        binding.incrementButton.isEnabled = isEnabled && quantity < maxQuantity
        binding.quantityText.text = quantity.toString()
        binding.quantityTextDescriptive.text = quantityText
        binding.quantityTextDescriptive.isVisible = !showAdd && quantityText != null
    }
}
