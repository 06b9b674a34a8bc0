/*
 * Checks that each listed binding's static inflate builds its layout without throwing, and that
 * the three-argument inflate adds the new root to the given parent. Each binding is inflated
 * through an inflater whose context uses the app theme.
 */
package ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import virtual.harmonica.instrument.R

/** Every given binding inflates the layout the app ships for it, and attaches when asked to. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * The app theme is set before any inflation, so layouts that resolve theme attributes inflate
     * as they do in the app.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingInflatesItsLayout() {
        // No result is checked here: each inflate passes if it returns without throwing.
        AnimatedMessageBinding.inflate(inflater)
        CollapsingScreenBinding.inflate(inflater)
        CoordinatorScreenBinding.inflate(inflater)
        FabListBinding.inflate(inflater)
        ListScreenBinding.inflate(inflater)
        PlayerBinding.inflate(inflater)
        ScrollListBinding.inflate(inflater)
        SeekBarItemBinding.inflate(inflater)
    }

    @Test
    fun inflateWithAttachAddsTheRootToTheParent() {
        val parent = FrameLayout(context)
        val binding = SeekBarItemBinding.inflate(inflater, parent, true)
        // The root is the parent's first child only because the parent is a new, empty frame.
        assertSame(binding.root, parent.getChildAt(0))
    }
}
