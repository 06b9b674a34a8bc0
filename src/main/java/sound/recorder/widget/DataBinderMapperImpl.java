package sound.recorder.widget;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import res.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each data-bound layout to its binding index
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        // Only one layout is registered, so the array is sized for one entry.
        LAYOUT_IDS.put(LayoutIds.bound_layout, 1);
    }
}
