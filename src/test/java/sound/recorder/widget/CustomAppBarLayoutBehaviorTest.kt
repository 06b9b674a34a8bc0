/*
 * Checks that the custom app bar behavior refuses both a finger drag on the bar and a nested
 * scroll from the content until setDragEnabled(true) is called. The coordinator, the bar and the
 * scroll target all come from the inflated collapsing-screen layout. The behavior is read back
 * from the bar's layout params, so it is the instance the layout attached.
 */
package sound.recorder.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.media.sheet.hostActivity
import app.media.sheet.idle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.binding.CollapsingScreenBinding

@RunWith(RobolectricTestRunner::class)
class CustomAppBarLayoutBehaviorTest {
    @Test
    fun dragAndNestedScrollAreRefusedUntilEnabled() {
        val activity = hostActivity()
        val binding = CollapsingScreenBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // Runs the posted layout work so the coordinator has laid out the bar before events reach
        // it.
        idle()
        val parent = binding.root as CoordinatorLayout
        val bar = binding.appBar
        val behavior = (bar.layoutParams as CoordinatorLayout.LayoutParams).behavior as CustomAppBarLayoutBehavior
        val target: View = binding.relativeLayout

        fun drag(): Boolean {
            // drag sends a down at (10, 10) and, 50 ms later, a move to (10, 100), a 90 px
            // vertical pull. It returns whether the behavior intercepted that move.
            val t = SystemClock.uptimeMillis()
            behavior.onInterceptTouchEvent(parent, bar, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            return behavior.onInterceptTouchEvent(parent, bar, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, 100f, 0))
        }
        fun nestedScroll() = behavior.onStartNestedScroll(parent, bar, target, target, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)

        assertFalse(drag())
        assertFalse(nestedScroll())
        behavior.setDragEnabled(true)
        assertTrue(drag())
        assertTrue(nestedScroll())
    }
}
