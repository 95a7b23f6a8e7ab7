/*
 * Feeds a RecyclerView with product advantage rows in one of two layouts, chosen once by the
 * withImages constructor flag: an icon with a styled label, or two plain text labels. Callers push
 * data through setAdvantages, which replaces the backing list and triggers a full rebind.
 * onCreateViewHolder and onBindViewHolder then branch on the same flag, so each holder is created
 * and bound by the matching pair. The image path joins title and description into one string and
 * styles its leading part through buildTitle, while the text path only adjusts letter case.
 */
package app.home

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.imaging.GlideRequests
import app.res.ColorIds
import app.res.DrawableIds
import app.res.FontIds
import app.res.StringIds
import app.ui.ViewHolderBase
import app.ui.binding.GuidelineTextBinding
import app.ui.binding.IconLabelBinding
import com.zalrador.evacustomer.common.data.dto.product.PdAdvantagesVm
import com.zalrador.evacustomer.home.productDetails.CustomTypefaceSpan
import java.util.Locale

/**
 * context may be null. Every step that needs it then yields null instead of a color, font or
 * string, so with both title and description present the combined title cannot be built.
 */
public class AdvantagesAdapter(
    private val glideRequest: GlideRequests,
    private val limitToFour: Boolean,
    private val context: Context?,
    private val withImages: Boolean = false,
) : RecyclerView.Adapter<ViewHolderBase>() {
    /**
     * Owned by the adapter and written only by setAdvantages, so the item count and positions
     * always reflect the last call.
     */
    private val items: ArrayList<PdAdvantagesVm> = arrayListOf()

    /**
     * viewType is ignored. withImages is fixed at construction, so every holder of one adapter has
     * the same class, which the casts in onBindViewHolder depend on.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolderBase =
        if (withImages) {
            ImageAdvantageViewHolder(
                IconLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else {
            TextAdvantageViewHolder(
                GuidelineTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }

    override fun onBindViewHolder(
        holder: ViewHolderBase,
        position: Int,
    ) {
        val item = items[position]
        if (withImages) {
            bindImageItem(holder as ImageAdvantageViewHolder, item)
        } else {
            bindTextItem(holder as TextAdvantageViewHolder, item)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces all rows at once. With limitToFour set, a list of 6 keeps only indices 0 to 3,
     * while a list of 4 or fewer is taken whole. addAll copies the elements, so later changes to
     * the caller's list don't reach the adapter.
     */
    public fun setAdvantages(advantages: List<PdAdvantagesVm>) {
        items.clear()
        items.addAll(if (limitToFour && advantages.size > 4) advantages.subList(0, 4) else advantages)
        // Rebinds every visible row, since no per-item change is computed.
        notifyDataSetChanged()
    }

    private fun bindImageItem(
        holder: ImageAdvantageViewHolder,
        advantage: PdAdvantagesVm,
    ) {
        with(holder) {
            // Hide the row when both title and description are blank
            if (advantage.title.isNullOrBlank() && advantage.desc.isNullOrBlank()) {
                binding.root.visibility = View.GONE
                return
            }

            // Set on every bind because a recycled holder may still be GONE from an earlier blank
            // item.
            binding.root.visibility = View.VISIBLE

            // A title of 0 or 1 characters counts as none here, giving a titleLength of 0 and so
            // empty bold and title-color spans. A title of "AB" gives 2.
            val boldTitle = advantage.title?.takeIf { it.length > 1 }

            val titleLength = boldTitle?.length ?: 0

            // With both parts present, the string comes from the format resource with the title
            // capitalized. Otherwise a non-blank title wins, then the description, then an empty
            // string. A null context makes the formatted case null.
            val parsedTitle =
                if (!advantage.title.isNullOrBlank() && !advantage.desc.isNullOrBlank()) {
                    context?.getString(StringIds.advantageTitleFormat, advantage.title.capitalize(), advantage.desc)
                } else {
                    advantage.title?.takeIf { it.isNotBlank() } ?: advantage.desc ?: ""
                }

            // Locates the description inside the final string. A miss (-1) becomes null, so no
            // description color is applied.
            val start =
                if (advantage.desc != null && parsedTitle != null) {
                    parsedTitle.indexOf(advantage.desc).takeIf { it >= 0 }
                } else {
                    null
                }

            val spannableString = SpannableString(parsedTitle)

            // Bold and the title color both cover the first titleLength characters of the combined
            // string.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                titleLength,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            spannableString.setSpan(
                context?.let {
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            it,
                            ColorIds.titleColor,
                        ),
                    )
                },
                0,
                titleLength,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            if (start != null) {
                spannableString.setSpan(
                    context?.let {
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                it,
                                ColorIds.descriptionColor,
                            ),
                        )
                    },
                    start,
                    start + advantage.desc!!.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            binding.label.text = buildTitle(parsedTitle)

            // Handle image loading
            if (!advantage.imageUrl.isNullOrBlank() || withImages) {
                // bindImageItem runs only when withImages is true, so this load runs for every
                // shown row. A blank or failing URL leaves the placeholder drawable.
                glideRequest
                    .load(advantage.imageUrl)
                    .placeholder(DrawableIds.imagePlaceholder)
                    .centerCrop()
                    .error(DrawableIds.imagePlaceholder)
                    .into(binding.icon)
            }

            // Show the image when images are enabled, or when both an image URL and text are present
            binding.icon.visibility =
                if ((advantage.imageUrl.isNullOrBlank() || parsedTitle.isNullOrEmpty()) && !withImages) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * The title is lowercased before its first letter is upper-cased, so "FAST DELIVERY" shows as
     * "Fast delivery". The description keeps its case after the first letter. A null field sets
     * null text.
     */
    private fun bindTextItem(
        holder: TextAdvantageViewHolder,
        item: PdAdvantagesVm,
    ) = with(holder) {
        binding.firstLabel.text =
            item.title?.lowercase()?.replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.ROOT)
                } else {
                    it.toString()
                }
            }
        binding.secondLabel.text =
            item.desc?.replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.ROOT)
                } else {
                    it.toString()
                }
            }
    }

    /**
     * Styles the text up to and including the first colon. start is always 0, since a string's
     * index in itself is 0, so end is the colon's index plus 1: "Fast: delivery" gives end 5 and
     * styles "Fast:". With no colon, end is 0 and every span is empty. A null input returns a
     * fixed fallback string.
     */
    private fun buildTitle(parsedTitle: String?): SpannableString {
        val mutableString = parsedTitle?.let { SpannableString(parsedTitle) } ?: return SpannableString("empty")
        val start = parsedTitle.indexOf(parsedTitle)
        val end = start + parsedTitle.indexOf(":") + 1
        // Loading the font needs a context; without one, font is null and the span passed below is
        // null.
        val font: Typeface? = context?.let { ResourcesCompat.getFont(it, FontIds.labelFont) }

        mutableString.setSpan(
            ForegroundColorSpan(0xFF101010.toInt()),
            start,
            end,
            0,
        )
        mutableString.setSpan(
            font?.let { CustomTypefaceSpan("", it) },
            0,
            end,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        mutableString.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)

        return mutableString
    }

    public inner class ImageAdvantageViewHolder(
        public val binding: IconLabelBinding,
    ) : ViewHolderBase(binding.root)

    public inner class TextAdvantageViewHolder(
        public val binding: GuidelineTextBinding,
    ) : ViewHolderBase(binding.root)
}
