/*
 * Binds a horizontal row of sport categories, each a card with a fading-in, center-cropped image
 * and a label. updateSports clears and refills the list held from the constructor. A tap on a card
 * image reports that category, its position and a fixed section title to the shared
 * SportsActionListener.
 */
package com.zalrador.evacustomer.home.sport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imaging.ImageLoader
import tracing.ClickTracer
import app.ui.binding.CardImageBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.entity.SportCategory

class QuickSportsAdapter(
    private val context: Context,
    private val quickSports: ArrayList<SportCategory>,
    private var listener: SportsHomeAdapter.SportsActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is only one view type, so every holder comes from onCreateViewHolder as a
        // QuickSportViewHolder.
        bindHolder(holder as QuickSportViewHolder, position)
    }

    fun bindHolder(holder: QuickSportViewHolder, position: Int) {
        val sportCategory = quickSports[position]
        val url = sportCategory.img
        val img = holder.binding.imageView
        ImageLoader.with(context)
            .load(url)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .centerCrop()
            .into(img)

        holder.binding.titleView.text = sportCategory.label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickSportViewHolder {
        val itemBinding = CardImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return QuickSportViewHolder(itemBinding)
    }

    fun updateSports(qSports: ArrayList<SportCategory>) {
        // Copying first keeps the data when the argument is the same list instance held by this
        // adapter, which clear would otherwise empty.
        val istList = ArrayList<SportCategory>(qSports)
        this.quickSports.clear()
        this.quickSports.addAll(istList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return quickSports.size
    }

    inner class QuickSportViewHolder(val binding: CardImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener sits on the image only, so taps elsewhere on the card, such as on the
            // title, are not reported. It is set once per holder in init, not on each bind.
            binding.imageView.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    onImageClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }

        private fun onImageClick() {
            // The position is read at tap time, so it matches the row the holder currently shows
            // after recycling. A value of -1 means the holder is unbound, and the tap is ignored.
            val position = bindingAdapterPosition
            if (position > -1) {
                val item = quickSports[position]
                listener?.onCategorySelected(item, "Most Explored Sports", position)
            }
        }
    }
}
