/*
 * Shows a list of split-fulfilment choices in a RecyclerView and reports a tap on a row to an
 * optional listener, together with the full list. The host must call setupAnimator with a non-null
 * RecyclerView before any row is created, because onCreateViewHolder attaches every inflated row
 * to the slide animator. Data then arrives through setChoices. onBindViewHolder draws each row in
 * one of two states chosen by the model's enabled flag: when it is true the row is dimmed and
 * shows an error line, otherwise it shows the shipping price and sub-header. Only rows whose flag
 * is false forward clicks.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentViewModel
import java.util.ArrayList
import jh.AnimationDirection
import jh.SlideAnimator
import app.ui.ViewHolderBase
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringIds
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.ui.binding.GuidelineListBinding
import tracing.ClickTracer

class SplitOrderChoiceAdapter(
	private val context: Context,
	private val listener: AddressChoiceListener?,
) : RecyclerView.Adapter<ViewHolderBase>() {

	/**
	 * Created once by setupAnimator; reading it before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var mAnimator: SlideAnimator
	/**
	 * Replaced, not copied, by setChoices; adapter positions index straight into it.
	 */
	private var choices: ArrayList<SplitFulfilmentViewModel> = ArrayList()

	inner class ChoiceViewHolder(val binding: GuidelineListBinding) :
		ViewHolderBase(binding.root) {

		// Captured from the freshly inflated row, so a recycled holder last bound as dimmed can
		// get its original sub-header look back.
		val defaultSubHeaderBackground = binding.label4.background
		val defaultSubHeaderColors = binding.label4.textColors

		init {
			binding.root.setOnClickListener { view -> handleClickTraced(view) }
		}

		private fun handleClick(view: View) {
			val position = bindingAdapterPosition
			// bindingAdapterPosition is NO_POSITION (-1) while the holder is unbound or being
			// removed, so such clicks are dropped.
			if (position > -1) {
				// Only rows whose enabled flag is false are selectable, matching the footer and
				// icon being enabled only in that case.
				if (!choices[position].enabled) {
					listener?.let {
						val model = choices[position]
						it.onChoiceSelected(model, choices)
					}
				}
			}
		}

		// Wraps the click handling between the tracer's enter and exit calls.
		private fun handleClickTraced(view: View) {
			ClickTracer.onClickEnter(view)
			try {
				handleClick(view)
			} finally {
				ClickTracer.onClickExit()
			}
		}
	}

	override fun onBindViewHolder(holder: ViewHolderBase, i: Int) {
		val model = choices[i]
		val choiceHolder = holder as ChoiceViewHolder
		val binding = choiceHolder.binding
		binding.label1.text = model.header ?: ""
		binding.label2.visibility = if (model.enabled) View.VISIBLE else View.GONE
		binding.label3.visibility = if (!model.enabled) View.VISIBLE else View.GONE
		choiceHolder.binding.footer.isEnabled = !model.enabled
		choiceHolder.binding.icon.isEnabled = !model.enabled
		// Both branches set alpha, background and text colour explicitly because holders are
		// recycled between the two states.
		if (model.enabled) {
			binding.footer.alpha = 0.5f
			binding.icon.alpha = 0.5f
			// View.foreground exists only from API 23.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.content.foreground = null
			}
			binding.label4.background =
				ContextCompat.getDrawable(
					context,
					DrawableIds.disabledSubHeaderBackground
				)
			// A null or blank message falls back to the default error string.
			binding.label2.text =
				if (model.errorMessage.isNullOrBlank()) context.getString(StringIds.defaultErrorMessage) else model.errorMessage

			binding.label4.text = context.getString(StringIds.disabledSubHeader)
			binding.label4.setTextColor(
				ContextCompat.getColor(
					context,
					ColorIds.disabledSubHeaderColor
				)
			)
		} else {
			binding.footer.alpha = 1f
			binding.icon.alpha = 1f
			binding.label4.background = choiceHolder.defaultSubHeaderBackground
			binding.label4.setTextColor(choiceHolder.defaultSubHeaderColors)

			// A zero or negative cost takes the free branch.
			if (model.shippingCost > 0) {
				ViewUtils.applyTextColor(
					ContextCompat.getColor(context, ColorIds.paidShippingColor),
					binding.label3
				)

				val costText = AppUtils.formatRupees(model.shippingCost)
				// A null old cost counts as zero, so no struck-through old price is shown.
				if ((model.oldShippingCost ?: 0.0) > 0) {
					val builder = SpannableStringBuilder("$costText ${AppUtils.formatRupees(model.oldShippingCost ?: 0.0)}")
					// The span starts one past the formatted price, skipping the separating space,
					// so only the old cost is struck through. Example: costText = "$5.00" (5 chars) gives
					// a span from 6 to the end.
					builder.setSpan(StrikethroughSpan(), costText.length + 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					binding.label3.text = builder
				} else binding.label3.text = costText
			} else {
				ViewUtils.applyTextColor(
					ContextCompat.getColor(context, ColorIds.freeShippingColor),
					binding.label3
				)

				if ((model.oldShippingCost ?: 0.0) > 0) {
					val builder = SpannableStringBuilder("Free ${AppUtils.formatRupees(model.oldShippingCost ?: 0.0)}")
					// Index 5 is the length of "Free ", so the strike covers only the formatted
					// old price that follows.
					builder.setSpan(StrikethroughSpan(), 5, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					binding.label3.text = builder
				}
				else binding.label3.text = context.getString(StringIds.freeShipping)
			}

			// INVISIBLE rather than GONE keeps the sub-header's space in the layout.
			if (model.subHeader.isNullOrBlank()) {
				binding.label4.visibility = View.INVISIBLE
			} else {
				binding.label4.visibility = View.VISIBLE
				binding.label4.text = model.subHeader
			}

		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {

		val mBinding = GuidelineListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		// Fails if setupAnimator has not yet created the animator.
		mAnimator.attach(mBinding.root)
		return ChoiceViewHolder(mBinding)
	}

	/**
	 * The list is kept by reference and later handed to the listener, so changes the caller makes
	 * to it show through; notifyDataSetChanged rebinds every row.
	 */
	fun setChoices(choiceList: ArrayList<SplitFulfilmentViewModel>) {
		this.choices = choiceList
		notifyDataSetChanged()
	}

	fun setupAnimator(recyclerView: RecyclerView?) {
		// Only the first call with a non-null view creates the animator; later calls leave it
		// unchanged.
		if (!::mAnimator.isInitialized && recyclerView != null) {
			mAnimator = SlideAnimator(recyclerView)
			mAnimator.setDirection(AnimationDirection.SLIDE_FROM_BOTTOM)
			mAnimator.setTiming(85, 15)
		}
	}

	override fun getItemCount(): Int = choices.size

	/**
	 * The returned type is passed to onCreateViewHolder, which inflates the same layout for every
	 * type.
	 */
	override fun getItemViewType(position: Int): Int {
		return choices[position].viewType
	}

	interface AddressChoiceListener {
		fun onChoiceSelected(model: SplitFulfilmentViewModel, choices: ArrayList<SplitFulfilmentViewModel>)
	}
}
