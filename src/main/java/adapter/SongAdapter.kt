/*
 * Feeds a RecyclerView from a fixed list of songs. It inflates one row layout per holder and sets
 * the title and the tap handler on each bind.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.SongEntry
import res.LayoutIds
import res.ViewIds

/** The song list: one title a row; tapping a row hands its song to [onItemClick]. */
class SongAdapter(
    private val context: Context,
    private val onItemClick: (SongEntry) -> Unit,
    private val songs: ArrayList<SongEntry>
) : RecyclerView.Adapter<SongAdapter.SongViewHolder>() {

    class SongViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so a rebind only sets the text.
         */
        val title: TextView = view.findViewById(ViewIds.songTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        // Inflated without attaching, because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(context).inflate(LayoutIds.songItem, parent, false)
        return SongViewHolder(view)
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val song = songs[position]
        holder.title.text = song.title
        // The listener is replaced on every bind, so it always carries the song last bound to this
        // row.
        holder.itemView.setOnClickListener { onItemClick(song) }
    }

    override fun getItemCount(): Int = songs.size
}
