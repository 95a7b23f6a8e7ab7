/*
 * Shows a list of notes in a RecyclerView, each as a single inflated row whose label gets the
 * note's description text. The adapter holds the list it was given; setNotes replaces it and
 * redraws all rows.
 */
package app.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextRowBinding
import com.zalrador.evacustomer.home.wallet.dataclass.model.Notes

class NotesAdapter(
    private var notesList: ArrayList<Notes>
) : RecyclerView.Adapter<NotesAdapter.NoteViewHolder>() {


    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        bindNote(holder, position)
    }

    private fun bindNote(holder: NoteViewHolder, position: Int) {
        holder.bind(notesList[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val binding: IconTextRowBinding = IconTextRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NoteViewHolder(binding)
    }

    fun setNotes(notesList: ArrayList<Notes>) {
        this.notesList = notesList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = notesList.size

    inner class NoteViewHolder(
        val binding: IconTextRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(notes: Notes) {
            with(binding) {
                val fields = notes.fields
                // A note without fields gives null text, which the TextView shows as empty, so a
                // recycled row keeps no old label.
                labelText.text = fields?.descriptionText
            }
        }
    }

}
