/*
 * Pages through images in a ViewPager, one page per entry of imageURLs. Each entry is treated as a
 * drawable resource name and looked up in the app package. The drawable is loaded with a fade-in
 * into a freshly inflated page, which is added to the container; destroyItem removes that page
 * again.
 */
package app.imageslider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.GenericTransitionOptions

import app.imaging.ImageLoader
import app.res.ResourceIds
import app.res.StringIds

class ImageSliderAdapter(
        private val imageURLs: ArrayList<String>,
        private val context: Context?
) : PagerAdapter() {

    private var inflater = context?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater

    /**
     * Returns null when there is no context; getIdentifier returns 0 when no drawable of that name
     * exists.
     */
    private fun resolveDrawableId(resName: String): Int? {
        val ctx = context ?: return null
        return ctx.resources?.getIdentifier(
                resName,
                "drawable",
                ctx.packageName
        )
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as FrameLayout)
    }

    override fun getCount() = imageURLs.size

    /**
     * The page object is the inflated view itself, so an identity comparison pairs them.
     */
    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(
                StringIds.sliderPage,
                container,
                false
        )
        val image = view.findViewById<AppCompatImageView>(ResourceIds.sliderImage)!!

        // Without a context the page is still added but shows no image.
        context?.let {
            ImageLoader.with(it)
                    .load(resolveDrawableId(imageURLs[position]))
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(image)
        }
        container.addView(view)
        return view
    }
}
