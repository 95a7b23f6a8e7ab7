/*
 * Shows review responses as RecyclerView rows, each with rating, vote counts, body text, an
 * optional reply, a criteria list, a relative date and a translate action. Data enters through
 * replaceReviews or appendReviews after country filtering. Later changes arrive through
 * markLikedById and updateTranslation, which change the stored response objects and rebind the
 * row. Rows also write isSeeMoreClicked and isReplyShown back into their response, so a rebind
 * restores the expanded state. Taps go to ReviewActionListener, and the adapter-wide clickLocked
 * flag makes vote, translate and show-response taps do nothing while it is set.
 */
package app.reviews

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import app.ui.binding.ReviewDetailBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import login.setViewVisible
import app.res.ColorIds
import res.ResourceIds
import app.analytics.util.DateFactory
import app.analytics.util.ViewUtils

/**
 * The adapter only forwards taps to onAdapterClickListener; it changes its data only when
 * markLikedById or updateTranslation is called.
 */
class ReviewsAdapter(
    private val onAdapterClickListener: ReviewActionListener
) : RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>() {

    /**
     * Single backing store; holders keep references to these same objects, so flags set during
     * bind or by a click are seen by later binds and by the update methods.
     */
    private val reviews = ArrayList<RatingResponse.UserReviewsResponse>()
    /**
     * Parses createdAt; DateFormat.parse(String) reads from the start and ignores trailing text,
     * so extra characters after the seconds do not make parsing fail.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    /**
     * Produces the intermediate string handed to DateFactory, which is told the same "dd-MM-yyyy"
     * pattern.
     */
    private val displayDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    /**
     * Starts false, so taps work until the first translate tap sets it.
     */
    private var clickLocked = false
    /**
     * Set by markLikedById and never reset here; once true, every later translate tap on a row
     * with a reply also opens that reply.
     */
    private var likeChanged = false

    interface ReviewActionListener {
        /**
         * isLike is true for a value3 tap and false for a label3 tap; isReplyShown is the row's
         * flag at the moment of the tap.
         */
        fun onVoteClicked(id: Int?, isLike: Boolean, isReplyShown: Boolean)
        fun onReportClicked(id: Int?)
        fun onTranslateClicked(id: Int?)
    }

    /**
     * A null countryType keeps every response; notifyDataSetChanged rebinds all rows.
     */
    fun replaceReviews(
        responses: List<RatingResponse.UserReviewsResponse>,
        countryType: Int? = null
    ) {
        val filtered = filterByCountry(responses, countryType)
        reviews.clear()
        reviews.addAll(filtered)
        notifyDataSetChanged()
    }

    /**
     * New rows are inserted after the old ones: with 10 rows present and 4 responses passing the
     * filter, the range notified is (10, 4); if none pass, the count is 0.
     */
    fun appendReviews(
        responses: List<RatingResponse.UserReviewsResponse>,
        countryType: Int?
    ) {
        val filtered = filterByCountry(responses, countryType)
        val startIndex = reviews.size
        reviews.addAll(filtered)
        notifyItemRangeInserted(startIndex, filtered.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = ReviewDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReviewViewHolder(binding)
    }

    /**
     * Holders are recycled, so bind must set every view state itself instead of relying on
     * defaults from inflation.
     */
    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.bind(reviews[position])
    }

    override fun getItemCount(): Int = reviews.size

    /**
     * Inner so its listeners can read and write the adapter's clickLocked, likeChanged and
     * listener.
     */
    inner class ReviewViewHolder(
        val itemBinding: ReviewDetailBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Read by the see-more span when it is clicked, so the span acts on whichever review the
         * holder holds at that moment.
         */
        var review: RatingResponse.UserReviewsResponse? = null
            private set

        /**
         * Later steps override earlier ones: bindBasicInfo hides the footer, the reply steps may
         * show it again, and a translated row replaces the truncated preview with the full body.
         */
        fun bind(reviewsResponse: RatingResponse.UserReviewsResponse) {
            val context = itemBinding.root.context
            this.review = reviewsResponse

            val createdAt = reviewsResponse.createdAt
            val bodyText = extractBodyText(reviewsResponse)
            val fullUserName = reviewsResponse.firstname?.trim().orEmpty()
            val fullCountryName = reviewsResponse.countryLabel.orEmpty()

            bindBasicInfo(reviewsResponse, context)
            val reviewCriteriaAdapter = CriteriaAdapter()
            bindCriteria(reviewsResponse, reviewCriteriaAdapter)
            bindBodyOrPreview(reviewsResponse, bodyText, context)
            bindUserAndCountry(fullUserName, fullCountryName)
            bindRelativeDate(createdAt, context)

            bindVoteState(reviewsResponse)
            bindVoteListeners(reviewsResponse)

            // For a row that has been voted on, the preview, criteria and reply states are applied
            // again so the rebind that follows a vote keeps what the user had expanded.
            if (reviewsResponse.isLikedOrDisliked) {
                bindPreviewState(reviewsResponse, bodyText, context)
                bindCriteria(reviewsResponse, reviewCriteriaAdapter)
                bindReplyVisibility(reviewsResponse)
            }

            // The icon tap swaps itself for value1, and a value1 tap reports the review.
            itemBinding.icon.setOnClickListener {
                itemBinding.value1.visibility = View.VISIBLE
                itemBinding.icon.visibility = View.GONE
            }

            itemBinding.value1.setOnClickListener {
                onAdapterClickListener.onReportClicked(reviewsResponse.id)
            }

            // label2 is the show-response control and appears only when the reply has a body.
            itemBinding.label2.visibility =
                if (reviewsResponse.answer?.body.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Expands the body, shows the reply in the footer and records isReplyShown on the
            // response so a later bind can show it again.
            itemBinding.label2.setOnClickListener {
                if (!clickLocked) {
                    itemBinding.value2.text = bodyText
                    itemBinding.value2.maxLines = Int.MAX_VALUE
                    itemBinding.footer.visibility = View.VISIBLE
                    itemBinding.caption.text =
                        reviewsResponse.answer?.body?.let { ViewUtils.toSpanned(it) }
                    itemBinding.label2.visibility = View.GONE
                    reviewsResponse.isReplyShown = true

                    if (reviewsResponse.criterias.orEmpty().isNotEmpty()) {
                        itemBinding.container4.visibility = View.VISIBLE
                        itemBinding.recyclerView.adapter = reviewCriteriaAdapter
                        reviewCriteriaAdapter.setItems(reviewsResponse.criterias)
                    } else {
                        itemBinding.container4.visibility = View.GONE
                    }
                }
            }

            if (reviewsResponse.isTranslated) {
                bindTranslatedContent(reviewsResponse, bodyText, reviewCriteriaAdapter)
            }

            // Runs only for a voted row whose reply was opened; bindReplyContent then clears
            // isReplyShown, so a further rebind skips this block unless something sets the flag
            // again.
            if (
                !reviewsResponse.answer?.body.isNullOrEmpty() &&
                reviewsResponse.isReplyShown &&
                reviewsResponse.isLikedOrDisliked
            ) {
                bindReplyContent(reviewsResponse, bodyText)
            }

            bindTranslateFootnote(reviewsResponse)
        }

        /**
         * label3 shows the down-vote count as total minus up votes: total 12 and up 9 give "3",
         * and a total of 0 gives "0".
         */
        private fun bindBasicInfo(review: RatingResponse.UserReviewsResponse, context: Context) {
            itemBinding.ratingBar.rating = review.note.toFloat()
            itemBinding.footer.visibility = View.GONE
            itemBinding.value3.text =
                context.getString(ResourceIds.upVoteLabel, "${review.countUpVote}")

            if (review.totalCountVote > 0) {
                itemBinding.label3.text =
                    "${review.totalCountVote - review.countUpVote}"
            } else {
                itemBinding.label3.text = "0"
            }

            itemBinding.value5.visibility =
                if (!review.title.isNullOrEmpty() && review.title!!.length > 0) View.VISIBLE else View.GONE

            itemBinding.value5.text = review.title
            // A null purchaseChecked hides note2 just like false.
            itemBinding.note2.visibility =
                if (review.purchaseChecked == true) View.VISIBLE else View.GONE
        }

        /**
         * A null or empty criteria list hides container4 and leaves the criteria adapter
         * untouched.
         */
        private fun bindCriteria(
            review: RatingResponse.UserReviewsResponse,
            reviewCriteriaAdapter: CriteriaAdapter
        ) {
            if (review.criterias.orEmpty().isNotEmpty()) {
                itemBinding.container4.visibility = View.VISIBLE
                itemBinding.recyclerView.adapter = reviewCriteriaAdapter
                reviewCriteriaAdapter.setItems(review.criterias)
            } else {
                itemBinding.container4.visibility = View.GONE
            }
        }

        /**
         * Shows at most 115 characters plus a see-more link until that link has been clicked once
         * for this response.
         */
        private fun bindBodyOrPreview(
            review: RatingResponse.UserReviewsResponse,
            bodyText: String,
            context: Context
        ) {
            if (!review.isSeeMoreClicked) {
                truncateBody(bodyText, 115, context)
            } else {
                itemBinding.value2.text = bodyText
                itemBinding.value2.maxLines = Int.MAX_VALUE
            }
        }

        private fun bindUserAndCountry(
            fullUserName: String,
            fullCountryName: String
        ) {
            // A blank name clears note1 and a blank country hides value4 and label1, so a recycled
            // holder keeps nothing of a previously bound review.
            if (fullUserName.isNotBlank()) {
                itemBinding.note1.text = fullUserName.trim()
            } else {
                itemBinding.note1.text = ""
            }

            if (fullCountryName.isNotBlank()) {
                itemBinding.value4.visibility = View.VISIBLE
                itemBinding.label1.visibility = View.VISIBLE
                itemBinding.label1.text = fullCountryName
            } else {
                itemBinding.value4.visibility = View.GONE
                itemBinding.label1.visibility = View.GONE
            }
        }

        /**
         * Shows years since creation; when that is 0 it shows months up to the current Date(), and
         * when that is also 0 it shows weeks. A null createdAt or any exception leaves label4
         * unchanged.
         */
        private fun bindRelativeDate(createdAt: String?, context: Context) {
            try {
                createdAt?.let {
                    apiDateFormat.parse(it)?.let { date ->
                        val formattedDate = displayDateFormat.format(date)
                        val years = DateFactory.yearsSince(formattedDate, "dd-MM-yyyy")
                        itemBinding.label4.text = context.getString(ResourceIds.yearsAgo, "$years")

                        if (years == 0) {
                            val months =
                                DateFactory.monthsBetween(formattedDate, "dd-MM-yyyy", Date())
                            itemBinding.label4.text =
                                context.getString(ResourceIds.monthsAgo, "$months")
                            if (months == 0) {
                                val weeks = DateFactory.weeksSince(formattedDate, "dd-MM-yyyy")
                                itemBinding.label4.text =
                                    context.getString(ResourceIds.weeksAgo, "$weeks")
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }

        /**
         * Before a vote the value3 and label3 vote controls show; after one, value6 shows instead.
         */
        private fun bindVoteState(review: RatingResponse.UserReviewsResponse) {
            val showVoteActions = !review.isLikedOrDisliked
            itemBinding.label3.visibility = if (showVoteActions) View.VISIBLE else View.GONE
            itemBinding.value3.visibility = if (showVoteActions) View.VISIBLE else View.GONE
            itemBinding.value6.visibility =
                if (review.isLikedOrDisliked) View.VISIBLE else View.GONE
        }

        /**
         * The lambdas capture the response object, so isReplyShown is read at tap time, not at
         * bind time.
         */
        private fun bindVoteListeners(review: RatingResponse.UserReviewsResponse) {
            itemBinding.value3.setOnClickListener {
                if (!clickLocked) {
                    onAdapterClickListener.onVoteClicked(review.id, true, review.isReplyShown)
                }
            }

            itemBinding.label3.setOnClickListener {
                if (!clickLocked) {
                    onAdapterClickListener.onVoteClicked(review.id, false, review.isReplyShown)
                }
            }
        }

        /**
         * Applies the same 115-character preview rule as bindBodyOrPreview for rows that have been
         * voted on.
         */
        private fun bindPreviewState(
            review: RatingResponse.UserReviewsResponse,
            bodyText: String,
            context: Context
        ) {
            if (!review.isSeeMoreClicked) {
                truncateBody(bodyText, 115, context)
            } else {
                itemBinding.value2.text = bodyText
                itemBinding.value2.maxLines = Int.MAX_VALUE
            }
        }

        /**
         * Does nothing when there is no reply body or the flag is false, so the footer stays
         * hidden as bindBasicInfo left it.
         */
        private fun bindReplyVisibility(review: RatingResponse.UserReviewsResponse) {
            if (!review.answer?.body.isNullOrEmpty() && review.isReplyShown) {
                itemBinding.footer.visibility = View.VISIBLE
                itemBinding.caption.text = review.answer?.body?.let { ViewUtils.toSpanned(it) }
                itemBinding.label2.visibility = View.GONE
            }
        }

        /**
         * A translated row always shows the full body, shows the reply when it was opened and
         * rebuilds the criteria list.
         */
        private fun bindTranslatedContent(
            review: RatingResponse.UserReviewsResponse,
            bodyText: String,
            reviewCriteriaAdapter: CriteriaAdapter
        ) {
            itemBinding.value2.text = bodyText
            itemBinding.value2.maxLines = Int.MAX_VALUE

            if (
                review.isReplyShown &&
                !review.answer?.body.isNullOrEmpty()
            ) {
                itemBinding.footer.visibility = View.VISIBLE
                itemBinding.caption.text = review.answer?.body?.let { ViewUtils.toSpanned(it) }
                itemBinding.label2.visibility = View.GONE
            }

            if (review.criterias.orEmpty().isNotEmpty()) {
                itemBinding.container4.visibility = View.VISIBLE
                itemBinding.recyclerView.adapter = reviewCriteriaAdapter
                reviewCriteriaAdapter.setItems(review.criterias)
            } else {
                itemBinding.container4.visibility = View.GONE
            }

            // Release the click lock a second after the translation is shown
            Handler(Looper.getMainLooper()).postDelayed({
                // clickLocked is adapter-wide, so while it is set every row ignores like, dislike,
                // translate and show-response taps. It is cleared here one second after any
                // translated row binds, one second after the translate tap, and by markLikedById.
                clickLocked = false
            }, 1000)
        }

        /**
         * Shows the full body and footer; the reply text is set only while the flag is true, and
         * the flag is then cleared.
         */
        private fun bindReplyContent(
            review: RatingResponse.UserReviewsResponse,
            bodyText: String
        ) {
            itemBinding.value2.text = bodyText
            itemBinding.value2.maxLines = Int.MAX_VALUE
            itemBinding.footer.visibility = View.VISIBLE
            if (review.isReplyShown) {
                itemBinding.caption.text = review.answer?.body?.let { ViewUtils.toSpanned(it) }
                itemBinding.label2.visibility = View.GONE
            }
            review.isReplyShown = false
        }

        /**
         * Only the exact value "en" hides the footnote; a null or any other language gets the
         * translate action, which stays visible and enabled until the response is translated.
         */
        private fun bindTranslateFootnote(review: RatingResponse.UserReviewsResponse) {
            if (review.language == "en") {
                itemBinding.footnote.visibility = View.GONE
            } else {
                itemBinding.footnote.setOnClickListener {
                    if (!clickLocked) {
                        onAdapterClickListener.onTranslateClicked(review.id)
                        // The lock is set after the callback and before any result arrives.
                        // It is released a second later even when the translation fails or
                        // returns nothing, as no translated row is then bound to release it.
                        clickLocked = true
                        Handler(Looper.getMainLooper()).postDelayed({ clickLocked = false }, 1000)
                    }
                    if (likeChanged) {
                        if (!review.answer?.body.isNullOrEmpty()) {
                            review.isReplyShown = true
                            itemBinding.footer.visibility = View.VISIBLE
                            itemBinding.caption.text =
                                review.answer?.body?.let { ViewUtils.toSpanned(it) }
                            itemBinding.label2.visibility = View.GONE
                        }
                    }
                }
                itemBinding.footnote.visibility = View.VISIBLE
                itemBinding.footnote.setViewVisible(!review.isTranslated)
                itemBinding.footnote.isEnabled = !review.isTranslated
            }
        }

        /**
         * The spanned form is turned back into a plain String, so any styling from toSpanned is
         * lost; if toSpanned throws, the raw body is used.
         */
        private fun extractBodyText(review: RatingResponse.UserReviewsResponse): String {
            return try {
                "${review.body?.let { ViewUtils.toSpanned(it) }}"
            } catch (e: Exception) {
                "${review.body}"
            }
        }

        /**
         * A 300-character text becomes its first 115 characters plus the see-more suffix, with the
         * spans covering 115 up to the new length. A 115-character text is not cut but still gets
         * the suffix. An 80-character text gets no suffix, so start equals end and the spans are
         * empty.
         */
        private fun truncateBody(
            fullText: String,
            limit: Int,
            context: Context
        ) {
            val truncated = if (fullText.length > limit) fullText.substring(
                0,
                limit
            ) else fullText

            // With callers passing 115, the suffix appears exactly when the text has at least 115
            // characters.
            val displayed = if (truncated.length >= 115) {
                truncated + context.getString(ResourceIds.seeMore)
            } else {
                truncated
            }

            val spannable = SpannableStringBuilder(displayed)
            // The click expands the text, marks the response as expanded and also opens the reply
            // when there is one, setting isReplyShown so later binds keep it open.
            val seeMoreClick = CallbackClickableSpan {
                itemBinding.value2.text = fullText
                itemBinding.value2.maxLines = Int.MAX_VALUE
                review?.isSeeMoreClicked = true
                if (!review?.answer?.body.isNullOrEmpty()) {
                    review?.isReplyShown = true
                    itemBinding.footer.visibility = View.VISIBLE
                    itemBinding.caption.text =
                        review?.answer?.body?.let { ViewUtils.toSpanned(it) }
                    itemBinding.label2.visibility = View.GONE
                }
            }

            val primaryColor = ContextCompat.getColor(context, ColorIds.linkColor)
            // Only the appended "see more" suffix is clickable and styled
            val start = truncated.length
            val end = displayed.length

            spannable.setSpan(seeMoreClick, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(primaryColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            itemBinding.value2.text = spannable
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            itemBinding.value2.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A null countryType returns the input list itself without copying it.
     */
    private fun filterByCountry(
        reviews: List<RatingResponse.UserReviewsResponse>,
        countryType: Int?
    ): List<RatingResponse.UserReviewsResponse> {
        if (countryType == null) return reviews

        // 0 keeps only reviews from "IN"; any other value keeps all the others
        return reviews.filter { review ->
            if (countryType == 0) review.country == "IN" else review.country != "IN"
        }
    }

    /**
     * Runs a lambda on click and turns off the underline that the base class draws; the color
     * comes from the separate ForegroundColorSpan.
     */
    class CallbackClickableSpan(
        private val onClickListener: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) = onClickListener()

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Every row with a matching non-null id is marked and rebound, so bind hides its vote
     * controls; likeChanged is set and clickLocked cleared even when no row matches.
     */
    fun markLikedById(id: Int) {
        reviews.forEachIndexed { index, review ->
            if (review.id != null && review.id == id) {
                review.isLikedOrDisliked = true
                notifyItemChanged(index)
            }
        }
        likeChanged = true
        clickLocked = false
    }

    /**
     * Replaces title and body on every row with a matching id and rebinds it, so
     * bindTranslatedContent shows the full text and the footnote hides. The answer text is set
     * only when the response already has an answer object.
     */
    fun updateTranslation(
        title: String,
        text: String,
        reviewId: Int,
        answer: String
    ) {
        reviews.forEachIndexed { index, review ->
            if (review.id != null && review.id == reviewId) {
                review.title = title
                review.body = text
                review.isTranslated = true
                review.answer?.body = answer
                notifyItemChanged(index)
            }
        }
    }
}
