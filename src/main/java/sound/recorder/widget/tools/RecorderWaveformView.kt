/*
 * Draws a recording waveform as mirrored rounded bars. Callers pass levels to addAmplitude, which
 * scales, caps and stores each one, rebuilds every bar rectangle and requests a redraw; onDraw
 * only paints the stored rectangles. reset empties both lists.
 */
package sound.recorder.widget.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import util.ListUtils

class RecorderWaveformView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private lateinit var amplitudes: ArrayList<Int>
    private lateinit var spikes: ArrayList<RectF>
    private lateinit var paintRead: Paint

    private var drawWidth = 0
    private var spikeCount = 0

    private var spikeWidth = 9f
    private var spikeGap = 4f
    private var maxAmplitude = 200

    init {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        amplitudes = ArrayList()
        paintRead = Paint()
        paintRead.color = Color.rgb(255, 127, 0)

        // At a screen width of 1080 pixels, drawWidth is 360 and spikeCount is 360 / 13 = 27.
        drawWidth = resources.displayMetrics.widthPixels / 3
        spikeCount = (drawWidth / (spikeWidth + spikeGap)).toInt()
        spikes = ArrayList()
    }

    fun reset() {
        amplitudes.clear()
        spikes.clear()
        invalidate()
    }

    fun addAmplitude(amplitude: Int?) {
        if (amplitude == null) return

        // Integer division by 7, capped at maxAmplitude: 700 gives 100, 2100 gives 300 which
        // becomes 200.
        var normalizedAmplitude = if (amplitude / 7 < maxAmplitude) (amplitude / 7) else maxAmplitude
        amplitudes.add(normalizedAmplitude)

        // The spike list is rebuilt from scratch on every call, from the values ListUtils.subset
        // picks with spikeCount.
        val amplitudesSubset = ListUtils.subset(amplitudes, spikeCount)
        spikes.clear()

        for (i in amplitudesSubset.indices) {
            // Bar i rises from the baseline at y = maxAmplitude, 13 pixels further left than bar i
            // - 1; a value of 100 spans y 100 to 200.
            val top = (maxAmplitude - amplitudesSubset[i]).toFloat()
            val bottom = top + amplitudesSubset[i]
            val left = drawWidth - ((spikeWidth + spikeGap) * i)
            val right = left - spikeWidth

            val spike = RectF(left, top, right, bottom)
            // The reflection starts 2 pixels above the baseline and hangs below it: a value of 100
            // spans y 198 to 300.
            val reflectionSpike = RectF(left, maxAmplitude - 2.toFloat(), right, maxAmplitude + amplitudesSubset[i].toFloat())

            spikes.add(spike)
            spikes.add(reflectionSpike)
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        for (spike in spikes) {
            val cornerRadius = 6f
            canvas.drawRoundRect(spike, cornerRadius, cornerRadius, paintRead)
        }
    }
}
