/*
 * Lists saved recordings and opens the player when one is tapped. showIn sets a linear layout
 * manager at once. load then builds a Room database, queries every row on a new thread, closes the
 * database and posts the rows back to the main thread, where the adapter is attached. Until then
 * the list shows nothing. Each bound row shows the file name, the duration text with the date
 * formatted short in the default locale, and a click handler that starts PlayerActivityWidget with
 * the path and name as extras.
 */
package sound.recorder.widget.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import model.RecordEntity
import res.LayoutIds
import res.ViewIds
import sound.recorder.widget.db.AppDatabase
import java.text.DateFormat
import java.util.Date

/** The saved recordings as record_item rows; tapping one plays it in PlayerActivityWidget. */
class RecordAdapter(private val records: List<RecordEntity>) : RecyclerView.Adapter<RecordAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * findViewById's result goes into a non-null TextView, so a record_item without these ids
         * throws when the holder is built, not later when it is bound.
         */
        val name: TextView = view.findViewById(ViewIds.recordName)
        val meta: TextView = view.findViewById(ViewIds.recordMeta)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.recordItem, parent, false))

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = records[position]
        holder.name.text = record.filename
        // record.date is handed to Date as milliseconds since the epoch; two spaces separate it
        // from the duration.
        holder.meta.text = record.duration + "  " + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(record.date))
        // The listener is replaced on every bind and captures that position's record, so a
        // recycled row opens the file it now shows.
        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, PlayerActivityWidget::class.java)
            // The receiving activity has to read the extras back under these exact keys.
            intent.putExtra("filepath", record.filePath)
            intent.putExtra("filename", record.filename)
            it.context.startActivity(intent)
        }
    }

    companion object {
        /** Fills [list] with the saved recordings once they are read. */
        @JvmStatic
        fun showIn(list: RecyclerView) {
            list.layoutManager = LinearLayoutManager(list.context)
            // Calling showIn twice starts two loads; whichever posts last sets the adapter.
            load(list.context) { list.adapter = RecordAdapter(it) }
        }

        /**
         * Reads the rows of AppDatabase on a background thread (Room forbids main-thread queries)
         * and hands them to [onLoaded] on the main thread.
         */
        @JvmStatic
        fun load(context: Context, onLoaded: (List<RecordEntity>) -> Unit) {
            // A fresh database instance is built on each load. The name "audioRecords" picks the
            // database file, so a builder using another name would open a different, empty store.
            val db = Room.databaseBuilder(context, AppDatabase::class.java, "audioRecords").build()
            val main = Handler(Looper.getMainLooper())
            Thread {
                val records = db.audioRecordDao().getAll()
                // The database is closed before posting, once the query has returned its rows, so
                // onLoaded receives the returned list.
                db.close()
                // Posting through the main looper keeps the adapter assignment on the UI thread,
                // where RecyclerView must be changed.
                main.post { onLoaded(records) }
            }.start()
        }
    }
}
