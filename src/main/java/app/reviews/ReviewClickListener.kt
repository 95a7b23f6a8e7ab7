/*
 * Click listener that forwards each click to ReviewsAdapter.ReviewViewHolder.callReplyToggleClick,
 * together with the adapter, holder, reference, binding, review and criteria adapter it was built
 * with. It keeps no state beyond those fields.
 */
package app.reviews

import android.view.View
import app.ui.binding.ReviewDetailBinding
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import kotlin.jvm.internal.Ref

class ReviewClickListener(
    @JvmField val owner: ReviewsAdapter,
    @JvmField val section: ReviewsAdapter.ReviewViewHolder,
    @JvmField val selection: Ref.ObjectRef<*>,
    @JvmField val source: ReviewDetailBinding,
    @JvmField val response: RatingResponse.UserReviewsResponse,
    @JvmField val adapter: CriteriaAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        ReviewsAdapter.ReviewViewHolder.callReplyToggleClick(
            owner,
            section,
            selection,
            source,
            response,
            adapter,
            view
        )
    }

}
