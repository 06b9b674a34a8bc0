/*
 * Lets the app turn dragging of the app bar on and off. A single flag, false until
 * setDragEnabled(true) is called, gates both touch drags and nested scrolls.
 */
package sound.recorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public CustomAppBarLayoutBehavior() {}

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Allow dragging based on this property
    private boolean dragEnabled;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Return super call if drag is allowed
        return dragEnabled && super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * Returning false turns down the nested scroll, so the bar stays put while the content
     * scrolls. When the flag is on, true is returned without the checks of the super method.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepted only if drag is allowed
        return dragEnabled;
    }

    /**
     * May be called at any time. The next touch or nested scroll start reads the new value.
     */
    public final void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }
}
