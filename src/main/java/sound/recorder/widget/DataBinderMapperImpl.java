package sound.recorder.widget;

import android.util.SparseIntArray;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each data-bound layout to its binding index
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        // Only one layout is registered, so the array is sized for one entry.
        LAYOUT_IDS.put(LayoutIds.bound_layout, 1);
    }

    // bound_layout has no generated binding class, so no binding is made for it.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
