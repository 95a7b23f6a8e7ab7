/*
 * Renders a single eligibility card for the cart from a CartEligibility record, the cart totals
 * and two EMI flags given at construction. bindEligibility toggles the Axio row, fills the EMI and
 * free-shipping texts through bindEmi and bindFreeShipping, and then hides the whole card unless
 * one of three conditions holds. Those conditions are the same tests the helpers use to decide
 * whether to show their own text. All state lives in mutable fields, which updateData replaces
 * together before a full redraw.
 */
package app.cart.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tracing.ClickTracer
import app.res.ColorIds
import app.res.ResourceIds2
import app.ui.binding.FlowListBinding
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import java.util.regex.Pattern

/**
 * Adapter that renders the single cart eligibility block: Axio, free-shipping and
 * EMI eligibility information.
 */
class EligibilityAdapter(
    private val context: Context,
    private var cartEligibility: CartItem.CartEligibility,
    private var deliveryType: String,
    private var itemTotal: Double,
    private var cartTotal: Double,
    private var emiEligible: Boolean?,
    private var noCostEmi: Boolean?,
    private var axioEnabled: Boolean,
    private val onCartViewDetails: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inflates the row without attaching it to parent, since RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EligibilityViewHolder {
        val binding = FlowListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EligibilityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindEligibility(holder as EligibilityViewHolder, position)
    }

    /**
     * There is exactly one row whatever the data; hiding happens inside the row by collapsing
     * mainConstraintLay.
     */
    override fun getItemCount(): Int = 1

    fun bindEligibility(holder: EligibilityViewHolder, position: Int) {
        val mainLayout = holder.binding.mainConstraintLay
        // The comparison is strict, so a cartTotal of 999.0 hides the Axio row and the details
        // link, while 999.01 shows them.
        if (axioEnabled && cartTotal > 999) {
            holder.binding.linAxio.setVisibility(View.VISIBLE)
            holder.binding.txtViewDetails.setVisibility(View.VISIBLE)
        } else {
            holder.binding.linAxio.setVisibility(View.GONE)
            holder.binding.txtViewDetails.setVisibility(View.GONE)
        }
        // lytEligibility is collapsed first, and each helper reopens it only when it shows its own
        // message, so it stays GONE when neither EMI nor free shipping qualifies. The two branches
        // differ only in which helper runs first.
        if (cartEligibility.isTakeAwayAvailable) {
            holder.binding.lytEligibility.setVisibility(View.GONE)
            bindEmi(holder.binding.lytEligibility, holder.binding.txvEmi)
            bindFreeShipping(holder.binding.lytEligibility, holder.binding.txvDeliveryFree)
        } else {
            holder.binding.lytEligibility.setVisibility(View.GONE)
            bindFreeShipping(holder.binding.lytEligibility, holder.binding.txvDeliveryFree)
            bindEmi(holder.binding.lytEligibility, holder.binding.txvEmi)
        }
        // The details link invokes the onCartViewDetails callback inside ClickTracer start and end
        // calls, with the end call in finally.
        holder.binding.txtViewDetails.setOnClickListener { view: View? ->
            ClickTracer.onClickStart(view)
            try {
                onCartViewDetails()
            } finally {
                ClickTracer.onClickEnd()
            }
        }
        // These repeat the Axio, free-shipping and EMI tests, so the card is shown exactly when at
        // least one section inside it is shown. For example, with Axio off, free shipping enabled
        // with a message and EMI unavailable, the second condition keeps the card visible.
        mainLayout.setVisibility(
            if ((axioEnabled && cartTotal > 999) ||
                (cartEligibility.isFreeShippingEnabled && !cartEligibility.freeShippingMessage.isNullOrEmpty()) ||
                (cartEligibility.isEmiAvailable && !cartEligibility.emiAmount.isNullOrEmpty() && (emiEligible == true || noCostEmi == true))
            ) View.VISIBLE else View.GONE
        )
    }

    private fun bindEmi(linearOne: ConstraintLayout, textTwo: AppCompatTextView) {
        val emiAvailable = cartEligibility.isEmiAvailable
        val emiPerMonth = cartEligibility.emiAmount
        // A null emiEligible or noCostEmi counts as not eligible. The EMI text is then hidden, and
        // the shared layout is left as the caller set it.
        if (emiAvailable == false || emiPerMonth.isNullOrEmpty() ||
            (emiEligible != true && noCostEmi != true)
        ) {
            textTwo.setVisibility(View.GONE)
            return
        }
        linearOne.setVisibility(View.VISIBLE)
        // No-cost EMI takes precedence, so when both flags are true the per-month amount is not
        // shown.
        if (noCostEmi == true) {
            textTwo.setVisibility(View.VISIBLE)
            textTwo.setText(context.getString(ResourceIds2.noCostEmiMessage))
        } else {
            // Precondition: the formatted message must contain emiPerMonth verbatim. indexOf finds
            // its first occurrence, so an amount of "1,250" gets the accent colour and bold over
            // exactly those five characters.
            val stringBuilder: String =
                context.getString(ResourceIds2.emiAmountMessage, emiPerMonth)
            val span = SpannableString(stringBuilder)
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        ColorIds.accent
                    )
                ),
                stringBuilder.indexOf(emiPerMonth),
                stringBuilder.indexOf(emiPerMonth) + emiPerMonth.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                stringBuilder.indexOf(emiPerMonth),
                stringBuilder.indexOf(emiPerMonth) + emiPerMonth.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textTwo.setVisibility(View.VISIBLE)
            // LinkMovementMethod makes the text view pass touches to any clickable spans in the
            // text.
            textTwo.movementMethod = LinkMovementMethod.getInstance()
            textTwo.setText(span)
        }
    }

    private fun bindFreeShipping(linearOne: ConstraintLayout, textTwo: AppCompatTextView) {
        val freeShipping = cartEligibility.isFreeShippingEnabled
        val freeShippingMessage = cartEligibility.freeShippingMessage
        if (!(freeShipping && !freeShippingMessage.isNullOrEmpty())) {
            textTwo.setVisibility(View.GONE)
            return
        }
        linearOne.setVisibility(View.VISIBLE)
        textTwo.setVisibility(View.VISIBLE)
        val fullText = freeShippingMessage.toString()
        val span = SpannableString(fullText)
        // Matches a rupee sign followed by 1–3 digits and at most one comma group of 2–3 digits.
        // "₹1,499" is bolded whole, while in "₹12,34,567" only "₹12,34" matches.
        val rupeePattern = "₹\\d{1,3}(,\\d{2,3})?"
        val rupee = Pattern.compile(rupeePattern)
        val matcher = rupee.matcher(fullText)
        // Each match gets its own bold span object, since a single span instance can cover only
        // one range.
        while (matcher.find()) {
            val startIndex = matcher.start()
            val endIndex = matcher.end()
            val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
            span.setSpan(
                boldSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Only the first, exact-case occurrence of "free delivery" is bolded; "Free delivery" is
        // not matched.
        val freePhrase = "free delivery"
        val freeStartIndex = fullText.indexOf(freePhrase)
        if (freeStartIndex != -1) {
            span.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                freeStartIndex,
                freeStartIndex + freePhrase.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textTwo.setText(span)
    }

    /**
     * Replaces all seven fields together and redraws the single row; the onCartViewDetails
     * callback stays as given to the constructor.
     */
    fun updateData(
        cartEligibility: CartItem.CartEligibility,
        deliveryType: String,
        itemTotal: Double,
        cartTotal: Double,
        axioEnabled: Boolean,
        emiEligible: Boolean?,
        noCostEmi: Boolean?
    ) {
        this.cartEligibility = cartEligibility
        this.deliveryType = deliveryType
        this.itemTotal = itemTotal
        this.cartTotal = cartTotal
        this.axioEnabled = axioEnabled
        this.emiEligible = emiEligible
        this.noCostEmi = noCostEmi
        notifyDataSetChanged()
    }

    inner class EligibilityViewHolder(val binding: FlowListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
