package app.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import sound.recorder.widget.ui.activity.RecordAdapter;
import ui.binding.CoordinatorScreenBinding;

/**
 * The recordings the recorder saved, as ListMusicActivity shows them, over the home screen; each
 * opens in PlayerActivityWidget.
 */
public final class FileViewerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorScreenBinding binding = CoordinatorScreenBinding.inflate(inflater, container, false);
        // The viewer lies over the home buttons, so it hides them and takes their touches.
        binding.getRoot().setBackgroundColor(Color.WHITE);
        binding.getRoot().setClickable(true);
        // RecordAdapter fills the list itself, and the fragment keeps no reference to the binding.
        RecordAdapter.showIn(binding.recyclerView);
        return binding.getRoot();
    }

    /** Removes the viewer from its fragment manager: the home screen's back. */
    public void close() {
        // commit() schedules the removal instead of running it now, and throws if the host's state
        // is already saved.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
