package app.media.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import sound.recorder.widget.ui.activity.RecordAdapter
import ui.binding.ListScreenBinding

/**
 * Lists the saved recordings; tapping one asks the listener to play it. The stop control shows
 * while something plays ([isPrepared] when the dialog opens, or after a tap) and asks the listener
 * to stop; the close control dismisses the dialog.
 */
class PlaybackDialog(
    private val isPrepared: Boolean,
    private val listener: PlaybackListener
) : DialogFragment() {

    interface PlaybackListener {
        fun onPlayRecording(filePath: String)
        fun onStopPlayback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ListScreenBinding.inflate(inflater, container, false)
        val stop = binding.firstImage
        stop.visibility = if (isPrepared) View.VISIBLE else View.INVISIBLE
        stop.setOnClickListener {
            listener.onStopPlayback()
            // INVISIBLE hides the stop control but keeps its space in the layout.
            stop.visibility = View.INVISIBLE
        }
        binding.secondImage.setOnClickListener { dismiss() }
        // The list stays empty until RecordAdapter.load calls back with the recordings.
        RecordAdapter.load(inflater.context) { records ->
            binding.listView.adapter = ArrayAdapter(
                binding.root.context, android.R.layout.simple_list_item_1, records.map { it.filename })
            binding.listView.setOnItemClickListener { _, _, position, _ ->
                listener.onPlayRecording(records[position].filePath)
                stop.visibility = View.VISIBLE
            }
        }
        return binding.root
    }
}
