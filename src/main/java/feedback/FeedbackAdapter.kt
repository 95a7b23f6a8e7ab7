/*
 * Builds a feedback form as a RecyclerView whose rows are picked by the integers in viewList: 80
 * is a rating row, 81 an options row, 82 a submit row, and any other value a plain row. The rating
 * row's radio group sets feedbackStatus and notifies the listener. The options row shows text for
 * that status, lets the user pick a feedbackType, and on emptyText sends type, status and comment
 * to the listener. The three lateinit fields are shared by all rows, so a status must be chosen
 * before the options row binds or reading it throws. Close controls in each row call onCancel.
 */
package feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.res.AnimationResIds
import app.res.DrawableIds
import app.res.ResourceIds
import app.res.ResourceIds2
import app.ui.ViewHolderBase
import app.ui.binding.FilterRadioGroupBinding
import app.ui.binding.ImageFooterBinding
import app.ui.binding.LinearRowBinding
import app.ui.binding.RadioFilterBinding
import com.zalrador.evacustomer.common.view.radiogroup.RadioGroupPlus
import androidx.core.content.ContextCompat as DrawableLoader
import app.model.types.SatisfactionLevel as FeedbackStatus
import app.model.types.FeedbackCategory as FeedbackType
import tracing.ClickTracer

class FeedbackAdapter(
    private val viewList: List<Int>,
    private val dialogActionsListener: FeedbackActionsListener
) : RecyclerView.Adapter<ViewHolderBase>() {
    /**
     * Written only by the rating row's radio group. It is read when the options row binds and on
     * submit, and reading it before any rating is checked throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedbackStatus: FeedbackStatus
    /**
     * Written only by the options row's radio group, and only for its three known radio ids.
     */
    private lateinit var feedbackType: FeedbackType
    /**
     * Filled from searchEdit at submit time and passed straight to onFeedbackSubmitted.
     */
    private lateinit var feedbackComment: String

    companion object {
        /**
         * Alpha for the two options that are not chosen; the chosen option gets 1f.
         */
        private const val NOT_SELECTED_ALPHA = 0.3f
    }

    inner class RatingViewHolder(val binding: FilterRadioGroupBinding) : ViewHolderBase(binding.root)

    inner class OptionsViewHolder(val binding: RadioFilterBinding) : ViewHolderBase(binding.root)

    inner class SubmitViewHolder(val binding: ImageFooterBinding) : ViewHolderBase(binding.root)

    /**
     * Used for any view type other than 80, 81 or 82. onBindViewHolder binds nothing into it.
     */
    inner class DefaultViewHolder(itemView: LinearRowBinding) : ViewHolderBase(itemView.root)

    /**
     * Each viewList entry is itself the view type, so the list both orders the rows and picks
     * their layouts. For example, [80, 81, 82] gives rating, options, then submit.
     */
    override fun getItemViewType(position: Int): Int {
        return viewList[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderBase {
        when (viewType) {
            // rating row
            80 ->{
                val binding = FilterRadioGroupBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return RatingViewHolder(binding)
            }
            // options row
            81 ->{
                val binding = RadioFilterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return OptionsViewHolder(binding)
            }
            // submit row
            82 ->{
                val binding = ImageFooterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return SubmitViewHolder(binding)
            }
            else -> {
                val binding = LinearRowBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return DefaultViewHolder(binding)
            }
        }
    }

    /**
     * Only firstImage is handled; a click on it cancels the dialog.
     */
    inner class OnRatingClick {
        fun onClick(view: View, holder: RatingViewHolder) = with(holder) {
            when (view.id) {
                binding.firstImage.id -> {

                    dialogActionsListener.onCancel()
                }
            }
        }
    }

    /**
     * A fresh instance is made on every bind of the options row, so isGroupPressed starts false
     * again whenever that row is rebound.
     */
    inner class OnOptionsClick {
        // becomes true once an option of the radio group has been checked
        var isGroupPressed = false

        fun onClick(view: View, holder: OptionsViewHolder) = with(holder) {
            when (view.id) {
                binding.clearIcon.id -> {
                    dialogActionsListener.onCancel()
                }

                // emptyText acts as the submit button for the options row.
                binding.emptyText.id -> {
                    // Only a checked option lets the feedback go out. isGroupPressed is set before
                    // the branch on checkedId, so it is true even for an id outside the three
                    // handled ones.
                    if (isGroupPressed) {
                        feedbackComment =  binding.searchEdit.text.toString()
                        dialogActionsListener.onFeedbackSubmitted(feedbackType,feedbackStatus,feedbackComment)
                    } else {
                        // With no option checked, a dialog with only a cancel button is shown and
                        // nothing is sent.
                        AlertDialog.Builder(itemView.context).apply {

                            setTitle(itemView.context.resources.getString(ResourceIds2.dialogTitle))
                            setMessage(itemView.context.resources.getString(ResourceIds2.dialogMessage))
                            setNegativeButton(itemView.context.resources.getString(ResourceIds2.cancelButton)) { dialog, _ ->
                                dialog.cancel()
                            }
                        }.show()
                    }
                }

            }
        }

        /**
         * Sets the radio group's listener, replacing any earlier one on this holder.
         */
        fun watchOptions(holder: OptionsViewHolder) = with(holder) {
            binding.radioGroup.setOnCheckedChangeListener(object : RadioGroupPlus.OnCheckedIdChangeListener {
                override fun onCheckedIdChanged(group: RadioGroupPlus, checkedId: Int) {
                    isGroupPressed = true
                    // Each branch lights up one radio and dims the other two. deliveryTimeRadio
                    // highlights thirdRadio, qualityPackingRadio highlights secondRadio, and
                    // orderTrackingRadio highlights firstRadio. Any other id changes nothing.
                    when (checkedId) {
                        ResourceIds.deliveryTimeRadio -> with(binding) {
                            val context = itemView.context
                            // Both backgrounds are loaded again in each branch from the item
                            // view's context.
                            val newRadioCheckBg =
                                DrawableLoader.getDrawable(context, DrawableIds.selectedBackground)
                            val oldRadioCheckBg =
                                DrawableLoader.getDrawable(context, DrawableIds.unselectedBackground)

                            thirdRadio.setAlpha(1f)
                            firstRadio.setAlpha(NOT_SELECTED_ALPHA)
                            secondRadio.setAlpha(NOT_SELECTED_ALPHA)

                            thirdRadio.setBackground(newRadioCheckBg)
                            firstRadio.setBackground(oldRadioCheckBg)
                            secondRadio.setBackground(oldRadioCheckBg)

                            feedbackType = FeedbackType.DELIVERY_TIME
                        }

                        ResourceIds.qualityPackingRadio -> with(binding) {
                            val context = itemView.context
                            val newRadioCheckBg =
                                DrawableLoader.getDrawable(context, DrawableIds.selectedBackground)
                            val oldRadioCheckBg =
                                DrawableLoader.getDrawable(context, DrawableIds.unselectedBackground)

                            thirdRadio.setAlpha(NOT_SELECTED_ALPHA)
                            firstRadio.setAlpha(NOT_SELECTED_ALPHA)
                            secondRadio.setAlpha(1f)

                            thirdRadio.setBackground(oldRadioCheckBg)
                            firstRadio.setBackground(oldRadioCheckBg)
                            secondRadio.setBackground(newRadioCheckBg)
                            feedbackType = FeedbackType.QUALITY_PACKING
                        }

                        ResourceIds.orderTrackingRadio -> with(binding) {
                            val context = itemView.context
                            val newRadioCheckBg =
                                DrawableLoader.getDrawable(context, DrawableIds.selectedBackground)
                            val oldRadioCheckBg =
                                DrawableLoader.getDrawable(context, DrawableIds.unselectedBackground)

                            thirdRadio.setAlpha(NOT_SELECTED_ALPHA)
                            firstRadio.setAlpha(1f)
                            secondRadio.setAlpha(NOT_SELECTED_ALPHA)

                            thirdRadio.setBackground(oldRadioCheckBg)
                            firstRadio.setBackground(newRadioCheckBg)
                            secondRadio.setBackground(oldRadioCheckBg)

                            feedbackType = FeedbackType.ORDER_TRACKING
                        }

                    }
                }

            })

        }
    }

    /**
     * Only leftImage is handled, and it cancels the dialog.
     */
    inner class OnSubmitClick {
        fun onClick(view: View, holder: SubmitViewHolder) {
            when (view.id) {
                holder.binding.leftImage.id -> {
                    dialogActionsListener.onCancel()
                }
            }
        }
    }

    /**
     * One row per viewList entry, including repeated types.
     */
    override fun getItemCount(): Int {
        return viewList.size
    }

    /**
     * Picks a local bind function by the type stored at position. The casts inside rely on
     * onCreateViewHolder having built the matching holder for that same type.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        fun bindRatingViewHolder() = with(holder as RatingViewHolder) {
            // The slide-in animation restarts every time this row is bound.
            val slideIn = AnimationUtils.loadAnimation(itemView.context, AnimationResIds.slideIn)
            binding.radioGroup.startAnimation(slideIn)

            // Setting the listener at each bind replaces the one left by an earlier bind of a
            // recycled holder.
            binding.radioGroup.setOnCheckedChangeListener(object :
                RadioGroupPlus.OnCheckedIdChangeListener {
                override fun onCheckedIdChanged(group: RadioGroupPlus, checkedId: Int) {
                    // An id outside the three ratings leaves feedbackStatus as it was, but
                    // onStatusChanged is still called.
                    when (checkedId) {
                        ResourceIds.verySatisfiedRadio -> {
                            feedbackStatus = FeedbackStatus.VERY_SATISFIED
                        }

                        ResourceIds.satisfiedRadio -> {
                            feedbackStatus = FeedbackStatus.SATISFIED
                        }

                        ResourceIds.notSatisfiedRadio -> {
                            feedbackStatus = FeedbackStatus.NOT_SATISFIED
                        }
                    }
                    // Called after the status is stored, so the listener sees the new value if it
                    // rebinds the options row.
                    dialogActionsListener.onStatusChanged()
                }
            })
            // The try/finally makes sure onClickExit runs even if the click handler throws.
            binding.firstImage.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    OnRatingClick().onClick(it,this@with)
                } finally {
                    ClickTracer.onClickExit()
                }
          }
        }

        fun bindOptionsViewHolder() = with(holder as OptionsViewHolder) {
            val slideIn = AnimationUtils.loadAnimation(itemView.context, AnimationResIds.slideIn)
            binding.radioGroup.startAnimation(slideIn)

            // Reading the lateinit status here throws if no rating has been checked yet. The else
            // branch leaves the text as it is.
            when(feedbackStatus) {
                FeedbackStatus.VERY_SATISFIED -> {
                    binding.resultCountText.setText(holder.itemView.resources.getString(ResourceIds2.verySatisfiedText))
                }

                FeedbackStatus.SATISFIED -> {
                    binding.resultCountText.setText(holder.itemView.resources.getString(ResourceIds2.satisfiedText))
                }

                FeedbackStatus.NOT_SATISFIED ->{
                    binding.resultCountText.setText(holder.itemView.resources.getString(ResourceIds2.notSatisfiedText))
                }
                else -> {

                }
            }

            // The radio listener and both click handlers share this one instance, so the flag set
            // by a radio check is seen by the emptyText click.
            val optionsClick = OnOptionsClick()
            optionsClick.watchOptions(this@with)

            // clearIcon cancels the dialog through the shared handler.
            binding.clearIcon.setOnClickListener{
                ClickTracer.onClickEnter(it)
                try {
                    optionsClick.onClick(it,this@with)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            // Routes a submit click through the same OnOptionsClick instance that watchOptions
            // updated.
            binding.emptyText.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    optionsClick.onClick(it,this@with)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

        }

        fun bindSubmitViewHolder() = with(holder as SubmitViewHolder) {
            // The submit row only wires leftImage, which cancels.
            holder.binding.leftImage.setOnClickListener{
                ClickTracer.onClickEnter(it)
                try {
                    OnSubmitClick().onClick(it,this@with)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
        // Types other than 80, 81 and 82 fall through with no binding.
        when (viewList[position]) {
            80 -> bindRatingViewHolder()
            81 -> bindOptionsViewHolder()
            82 -> bindSubmitViewHolder()
        }
    }

    /**
     * Implemented by the screen hosting this adapter. onCancel comes from the close controls in
     * the rating, options and submit rows. onStatusChanged follows each rating change.
     * onFeedbackSubmitted carries the chosen type, the status and the comment text.
     */
    interface FeedbackActionsListener {
        fun onCancel()
        fun onStatusChanged()
        fun onFeedbackSubmitted(feedbackType: FeedbackType,status : FeedbackStatus, comment : String)
    }

}
