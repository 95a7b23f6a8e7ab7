/*
 * Shows sport categories as image cards whose width is a fixed fraction of the screen width. Each
 * bound card loads an image built from the category id with a fade-in, and shows the category
 * label as its caption. A tap on the image goes to the optional listener with the category, the
 * banner name "Favourite Sports" and the card's position. setFavourites replaces the list contents
 * and redraws every row.
 */
package com.zalrador.evacustomer.home.sport

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.ImageLoader
import app.ui.binding.CardFrameBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.entity.SportCategory

class FavouriteSportsAdapter(
    private val context: Context,
    private val sports: ArrayList<SportCategory>,
    private var listener: SportsHomeAdapter.SportsActionListener?
) : RecyclerView.Adapter<FavouriteSportsAdapter.FavouriteViewHolder>() {

    override fun getItemCount(): Int {
        return sports!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val binding = CardFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val layoutParams = binding.root.getLayoutParams()
        val bounds = AppUtils.getScreenWidth(context)
        val deviderFactor = 2.8
        // The card width is the screen width divided by 2.8, truncated: a 1080 px screen gives 385
        // px cards.
        layoutParams.width = (bounds / deviderFactor).toInt()
        return FavouriteViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: FavouriteViewHolder, position: Int) {
        val favourite = sports!![position]
        val url = "https://images.example/color/" + favourite.id + "_640x360.jpg"
        val options = GenericTransitionOptions.with<Drawable>(android.R.anim.fade_in)
        ImageLoader.with(context).load(url).transition(options).centerCrop().into(viewHolder.binding.image)
        viewHolder.binding.caption.setText(favourite.label)
    }

    fun setFavourites(favouriteSports: ArrayList<SportCategory>) {
        // The copy keeps this working when the caller passes the adapter's own list, because
        // clear() would empty that list before addAll reads it.
        val tempList = ArrayList(favouriteSports)
        sports!!.clear()
        sports.addAll(tempList)
        notifyDataSetChanged()
    }

    inner class FavouriteViewHolder(val binding: CardFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.image.setOnClickListener { view ->
                val pos = bindingAdapterPosition
                // A tap on a holder with no current adapter position, where the position is
                // NO_POSITION, is ignored.
                if (pos > RecyclerView.NO_POSITION) {
                    if (listener != null) {
                        listener!!.onCategorySelected(sports!![pos], "Favourite Sports", pos)

                    }
                }
            }
        }

    }


}
