/*
 * Robolectric tests of the colour picker's adapter and dialog. They check the nothing-selected
 * state, selecting by colour value, moving and toggling the selection by tapping, and the
 * preselected colour set when ColorDialogBuilder shows its dialog. They also check that a tap
 * reports colour and position and closes the dialog when the adapter holds one.
 */
package app.colorpicker

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import virtual.harmonica.instrument.R
import java.lang.ref.WeakReference

/** The colour grid's selection rules. */
@RunWith(RobolectricTestRunner::class)
class ColorAdapterTest {
    /**
     * AppTheme is applied so the adapter's item views inflate with the app's theme attributes.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
    /**
     * Three opaque colours, none selected. JUnit builds a new test instance for every test, so
     * selection flags changed by one test do not leak into another.
     */
    private val colors = arrayListOf(ColorItem(0xFFFF0000.toInt(), false), ColorItem(0xFF00FF00.toInt(), false),
        ColorItem(0xFF0000FF.toInt(), false))

    /** Lays the adapter out in a list so its swatches can be tapped. */
    private fun tap(adapter: ColorAdapter, position: Int) {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Measuring and laying out at 500 by 1000 makes the RecyclerView create views for the
            // visible items. getChildAt(position) then matches the adapter position, since all
            // three rows fit from the top.
            measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 500, 1000)
        }
        list.getChildAt(position).performClick()
    }

    @Test
    fun nothingSelectedIsColourZeroAtMinusOne() {
        val adapter = ColorAdapter(colors)
        assertEquals(0, adapter.selectedColor)
        assertEquals(-1, adapter.selectedPosition)
        adapter.setSelectedColor(0xFF123456.toInt()) // not in the list
        // A colour that is not in the list leaves the selection at -1.
        assertEquals(-1, adapter.selectedPosition)
    }

    @Test
    fun setSelectedColorMarksTheMatchingItemAndATapMovesTheSelection() {
        val adapter = ColorAdapter(colors)
        adapter.setSelectedColor(0xFF00FF00.toInt())
        assertEquals(1, adapter.selectedPosition)

        tap(adapter, 2)
        assertEquals(0xFF0000FF.toInt(), adapter.selectedColor)
        assertEquals(2, adapter.selectedPosition)
        // Moving the selection clears the flag on the previously selected item in the shared list.
        assertFalse(colors[1].isSelected)

        tap(adapter, 2) // the default mode keeps a tapped selected swatch
        assertEquals(2, adapter.selectedPosition)
        // In toggle mode, tapping the already selected swatch deselects it, which takes the
        // position back to -1.
        adapter.setSelectionMode(ColorAdapter.MODE_TOGGLE)
        tap(adapter, 2)
        assertEquals(-1, adapter.selectedPosition)
    }

    @Test
    fun preselectSelectsThePreselectedColourWhenTheDialogShows() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ColorDialogBuilder(activity).setPreselect(true).show()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.color_list)
        // The expected colour is resolved from the same resource id through getColor.
        assertEquals(activity.getColor(R.drawable.preselected_color), (list.adapter as ColorAdapter).selectedColor)
    }

    @Test
    fun withADialogATapReportsTheChoiceAndClosesIt() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The dialog is shown first so that its closing after the tap can be observed.
        val dialog = ColorDialog(activity, FrameLayout(activity)).apply { show() }
        var reported: Pair<Int, Int>? = null
        val listener = object : ColorDialogBuilder.ColorSelectionListener {
            override fun onColorSelected(color: Int, position: Int) { reported = color to position }
            override fun onCancel() {}
        }
        // The adapter gets only a weak reference; the local dialog variable keeps the dialog
        // reachable for the assertions.
        tap(ColorAdapter(colors, listener, WeakReference(dialog)), 1)
        // The tapped item at position 1 is green, so the listener gets green with position 1.
        assertEquals(0xFF00FF00.toInt() to 1, reported)
        assertFalse(dialog.isShowing)
    }
}
