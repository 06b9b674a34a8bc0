package sound.recorder.widget.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ui.binding.CoordinatorScreenBinding

/** The saved recordings of AppDatabase; tapping one opens it in PlayerActivityWidget. */
class ListMusicActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CoordinatorScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The list stays empty until the background read finishes, and only then is the adapter
        // set.
        RecordAdapter.showIn(binding.recyclerView)
    }
}
