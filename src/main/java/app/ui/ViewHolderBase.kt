package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common base of the app's list holders, so that one adapter can hold rows of several kinds.
 */
open class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView)
