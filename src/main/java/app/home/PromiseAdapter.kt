/*
 * Shows promise sections as images in a RecyclerView. The layout depends on how many sections
 * there are: a single section uses the image row layout, and two or more use the card layout for
 * every row. setPromises replaces the whole list. Both holders load the section's imageUrl through
 * ImageLoader. A tap forwards the section's page type, data id, text and position to the
 * ItemClickListener through ItemClickDefaults.onItemClick, wrapped in ClickTracer enter and exit
 * calls.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import app.ui.binding.CardImageBinding4
import app.ui.binding.ImageRowBinding
import app.imaging.ImageLoader
import listeners.ItemClickListener
import timber.log.Timber
import app.res.DrawableIds
import tracing.ClickTracer
import app.ui.ViewHolderBase

class PromiseAdapter(
    private val context: Context,
    listener: ItemClickListener?
) : RecyclerView.Adapter<ViewHolderBase>() {
    /**
     * Owned by the adapter and refilled only by setPromises. Binding and clicks dereference
     * entries with !!, so the list must hold no null items.
     */
    private val promises: MutableList<PromiseSection?>
    /**
     * When null, clicks are still traced but not forwarded anywhere.
     */
    private var listener: ItemClickListener?

    init {
        promises = ArrayList()
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holder: ViewHolderBase
        // Any unknown type falls back to the image row layout, the same as TYPE_IMAGE.
        when (viewType) {
            Companion.TYPE_IMAGE -> {
                val binding: ImageRowBinding = ImageRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false)
                holder = PromiseImageViewHolder(binding)
            }

            Companion.TYPE_CARD -> {
                val binding: CardImageBinding4 = CardImageBinding4.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
                )
                holder = PromiseCardViewHolder(binding)
            }

            else -> {
                val binding: ImageRowBinding = ImageRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false)
                holder = PromiseImageViewHolder(binding)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        // The type is recomputed from the current list size, so it matches the holder built for
        // it. The casts rely on onCreateViewHolder pairing TYPE_IMAGE with PromiseImageViewHolder
        // and TYPE_CARD with PromiseCardViewHolder.
        val type = getItemViewType(position)
        when (type) {
            Companion.TYPE_IMAGE -> {
                val imageHolder = holder as PromiseImageViewHolder
                imageHolder.bind(promises[position]!!)
            }

            Companion.TYPE_CARD -> {
                val cardHolder = holder as PromiseCardViewHolder
                cardHolder.bind(promises[position]!!)
            }

            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return promises.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type: zero or one promise gives TYPE_IMAGE, two or more
        // give TYPE_CARD. For example, three promises render as three cards.
        return if (this.promises.size > 1) Companion.TYPE_CARD else Companion.TYPE_IMAGE
    }

    fun setPromises(ourPromiseList: ArrayList<PromiseSection?>) {
        // Copies the input first, so later changes to the caller's list do not reach the adapter.
        // A full refresh is needed because crossing a count of one changes the view type of every
        // row.
        val list: MutableList<PromiseSection?> = ArrayList(ourPromiseList)
        promises.clear()
        promises.addAll(list)
        notifyDataSetChanged()
    }

    inner class PromiseCardViewHolder(private val binding: CardImageBinding4) :
        ViewHolderBase(binding.root), View.OnClickListener {
        override fun onClick(view: View?) {
            ClickTracer.onClickEnter(view)
            try {
                // A position of -1 means the holder is no longer tied to an adapter item, for
                // example while it is being removed, so the click is dropped.
                val pos = bindingAdapterPosition
                if (pos > -1) {
                    val promise: PromiseSection = promises[pos]!!
                    val clickListener = this@PromiseAdapter.listener
                    if (clickListener != null) {
                        // the mask 4192224 leaves every argument passed as null at its default
                        ItemClickListener.ItemClickDefaults.onItemClick(clickListener,
                            promise.pageTypeApp, promise.idDataApp, "promiseSection",
                            promise.text, pos, null, null, null, null, null, null, 0, null, null, null, null,
                            null, null, null, null, null, null, 4192224, null)
                    }
                }
            } finally {
                ClickTracer.onClickExit()
            }
        }

        /**
         * Registers the holder as its own click listener once, at creation, rather than on every
         * bind.
         */
        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(promiseSection: PromiseSection) {
            // Logs the image URL at debug level before loading it.
            Timber.d(promiseSection.imageUrl)
            // Shows the default drawable while loading, skips the transition animation and scales
            // the image to fit inside the card's image view.
            ImageLoader.with(context).load(promiseSection.imageUrl).placeholder(DrawableIds.defaultImage)
                .dontAnimate().fitCenter().into(this.binding.imageView)
        }
    }

    inner class PromiseImageViewHolder(private val binding: ImageRowBinding) :
        ViewHolderBase(binding.root), View.OnClickListener {
        /**
         * Takes the same path as the card holder's click: the section at the bound position is
         * forwarded with the source tag promiseSection.
         */
        override fun onClick(view: View?) {
            ClickTracer.onClickEnter(view)
            try {
                val pos = bindingAdapterPosition
                if (pos > -1) {
                    val promise: PromiseSection = promises[pos]!!
                    val clickListener = this@PromiseAdapter.listener
                    if (clickListener != null) {
                        // the mask 4192224 leaves every argument passed as null at its default
                        ItemClickListener.ItemClickDefaults.onItemClick(clickListener,
                            promise.pageTypeApp, promise.idDataApp, "promiseSection",
                            promise.text, pos, null, null, null, null, null, null, 0, null, null, null, null,
                            null, null, null, null, null, null, 4192224, null)
                    }
                }
            } finally {
                ClickTracer.onClickExit()
            }
        }

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Loads into the row's icon view, with the same placeholder and scaling as the card
         * holder.
         */
        fun bind(promiseSection: PromiseSection) {
            ImageLoader.with(context).load(promiseSection.imageUrl).placeholder(DrawableIds.defaultImage).dontAnimate()
                .fitCenter().into(this.binding.icon)
        }
    }

    companion object {
        /**
         * These values serve only as view-type keys, so they just need to stay distinct.
         */
        const val TYPE_IMAGE: Int = 128
        const val TYPE_CARD: Int = 129
    }
}
