/*
 * Displays a list of eligibility content: questions, bullet points, and descriptions with or
 * without a title. setItems replaces the whole list, getItemViewType maps each item class to an
 * integer type, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * item and holder back using the same mapping. The two description kinds share one holder class
 * that has an overloaded bind for each kind.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.eligibility

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsBullet
import com.taltelin.mobile.pharmacy.impl.databinding.RxTrackerEligibilityBulletPointViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxTrackerEligibilityDescriptionViewBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxTrackerEligibilityQuestionViewHolderBinding

internal class RxTrackerEligibilityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<RxTrackerEligibilityItem> = ArrayList()

    init {
        // With stable ids on, RecyclerView relies on getItemId to match rows across updates.
        setHasStableIds(true)
    }

    companion object {
        /**
         * The view types are 1001 to 1004 in order: question 1001, answer 1002, description with
         * title 1003, plain description 1004.
         */
        private const val QUESTION_VIEW_HOLDER = 1001
        private const val ANSWER_VIEW_HOLDER = QUESTION_VIEW_HOLDER + 1
        private const val DESCRIPTION_WITH_TITLE_VIEW_HOLDER = ANSWER_VIEW_HOLDER + 1
        private const val DESCRIPTION_VIEW_HOLDER = DESCRIPTION_WITH_TITLE_VIEW_HOLDER + 1
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not affect what is shown until setItems is called again. notifyDataSetChanged then rebinds
     * every row.
     */
    fun setItems(newItems: List<RxTrackerEligibilityItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            QUESTION_VIEW_HOLDER -> {
                val binding = RxTrackerEligibilityQuestionViewHolderBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                EligibilityQuestionViewHolder(binding)
            }

            ANSWER_VIEW_HOLDER -> {
                val binding = RxTrackerEligibilityBulletPointViewBinding.inflate(inflater, parent, false)

                EligibilityPointViewHolder(binding)
            }

            // Both description types inflate the same layout and holder. Only the bind overload
            // chosen in onBindViewHolder differs.
            DESCRIPTION_VIEW_HOLDER,
            DESCRIPTION_WITH_TITLE_VIEW_HOLDER -> {
                val binding = RxTrackerEligibilityDescriptionViewBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                EligibilityDescriptionViewHolder(binding)
            }
            else -> {
                // This is reached only if a view type outside 1001 to 1004 arrives, which
                // getItemViewType never returns.
                throw IllegalStateException("ViewType not Supported")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position leaves the holder unbound instead of throwing.
        val item = items.getOrNull(position) ?: return
        // The casts hold because this dispatch and onCreateViewHolder use the same type codes. For
        // example, type 1002 always pairs an EligibilityPointViewHolder with an EligibilityPoint.
        when (getItemViewType(position)) {
            QUESTION_VIEW_HOLDER -> {
                (holder as EligibilityQuestionViewHolder).bind(
                    item as RxTrackerEligibilityItem.EligibilityQuestion
                )
            }
            ANSWER_VIEW_HOLDER -> {
                (holder as EligibilityPointViewHolder).bind(
                    item as RxTrackerEligibilityItem.EligibilityPoint
                )
            }
            DESCRIPTION_WITH_TITLE_VIEW_HOLDER -> {
                (holder as EligibilityDescriptionViewHolder).bind(
                    item as RxTrackerEligibilityItem.EligibilityDescriptionWithTitle
                )
            }
            DESCRIPTION_VIEW_HOLDER -> {
                (holder as EligibilityDescriptionViewHolder).bind(
                    item as RxTrackerEligibilityItem.EligibilityDescription
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long, so a hash of -5 gives -5L. Items that are
        // equal under hashCode share an id.
        return items[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so the compiler requires these four cases to cover every kind
        // of RxTrackerEligibilityItem.
        return when (items[position]) {
            is RxTrackerEligibilityItem.EligibilityQuestion -> {
                QUESTION_VIEW_HOLDER
            }
            is RxTrackerEligibilityItem.EligibilityPoint -> {
                ANSWER_VIEW_HOLDER
            }
            is RxTrackerEligibilityItem.EligibilityDescription -> {
                DESCRIPTION_VIEW_HOLDER
            }
            is RxTrackerEligibilityItem.EligibilityDescriptionWithTitle -> {
                DESCRIPTION_WITH_TITLE_VIEW_HOLDER
            }
        }
    }

    inner class EligibilityQuestionViewHolder(binding: RxTrackerEligibilityQuestionViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

        private val questionText = binding.question

        fun bind(questionWrapper: RxTrackerEligibilityItem.EligibilityQuestion) {
            val question = questionWrapper.question
            // The question text is resolved with the row's own context at bind time.
            questionText.text = question.asString(itemView.context)
        }
    }

    inner class EligibilityPointViewHolder(binding: RxTrackerEligibilityBulletPointViewBinding) : RecyclerView.ViewHolder(binding.root) {

        private val pointText: KdsBullet = binding.point

        fun bind(pointWrapper: RxTrackerEligibilityItem.EligibilityPoint) {
            val point = pointWrapper.point
            // The point text is resolved to a String before it is handed to the bullet component.
            pointText.setBulletText(point.asString(itemView.context))
        }
    }

    inner class EligibilityDescriptionViewHolder(binding: RxTrackerEligibilityDescriptionViewBinding) : RecyclerView.ViewHolder(binding.root) {

        private val descriptionText = binding.description

        fun bind(descriptionWrapper: RxTrackerEligibilityItem.EligibilityDescriptionWithTitle) {
            // The titled variant builds its own text through getText, while the plain variant
            // below resolves only its body.
            descriptionText.text = descriptionWrapper.getText(itemView.context)
        }

        fun bind(description: RxTrackerEligibilityItem.EligibilityDescription) {
            val descText = description.body
            descriptionText.text = descText.asString(itemView.context)
        }
    }
}
