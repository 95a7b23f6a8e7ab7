/*
 * Supplies a ViewPager with one zoomable image page per entry of a private copy of the image list.
 * instantiateItem inflates a page, loads its URL with a fade-in, adds the page to the container
 * and returns the page view itself as its key. isViewFromObject compares by identity with that
 * key, and destroyItem removes that same view.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import app.imaging.GlideRequests
import app.res.LayoutIds
import app.res.ViewIds
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.product.PdImageVm
import com.github.chrisbanes.photoview.PhotoView

public class ImagePagerAdapter(
    context: Context?,
    private val glideRequest: GlideRequests,
    originalImageURLs: ArrayList<PdImageVm>,
) : PagerAdapter() {
    private val imageUrls: ArrayList<PdImageVm>
    private val inflater: LayoutInflater

    init {
        // Because the list is copied, later edits to the caller's list don't change getCount.
        imageUrls = ArrayList(originalImageURLs)
        // A null context makes this cast of null to the non-null LayoutInflater type throw, so
        // construction fails.
        inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        any: Any,
    ) {
        val view = any as FrameLayout
        container.removeView(view)
    }

    override fun getCount(): Int = imageUrls.size

    override fun instantiateItem(
        container: ViewGroup,
        position: Int,
    ): Any {
        // attachToRoot is false, so the page is added to the container exactly once, by the
        // addView below.
        val imageLayout = inflater.inflate(LayoutIds.pagerImageItem, container, false)
        val imageView: PhotoView = imageLayout.findViewById<PhotoView>(ViewIds.photoView)!!

        glideRequest
            .load(imageUrls[position].url)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(imageView)
        container.addView(imageLayout)
        return imageLayout
    }

    override fun isViewFromObject(
        view: View,
        any: Any,
    ): Boolean = view === any
}
