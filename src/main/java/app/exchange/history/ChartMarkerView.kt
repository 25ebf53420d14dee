/*
 * Shows the popup that appears over a touched chart point. refreshContent fills in the date and
 * rate, then tints the popup with the colour stored in the entry's data. It uses that same colour
 * to find the touched line among the chart's data sets, and draws circles only on that line.
 * chartView must be set before use, because refreshContent reads the chart's data through it.
 */
package app.exchange.history

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import ge.lb.mobilebank.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import ge.lb.mobilebank.presentation.helper.formatDayMonYear
import ge.lb.mobilebank.presentation.helper.formatAmount

@SuppressLint("ViewConstructor")
class ChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    /**
     * Only views that were found are cached. An id that findViewById misses is looked up again on
     * every call.
     */
    val cachedViews = mutableMapOf<Int, View>()
    fun findCachedViewById(@IdRes id: Int): View? {
        var view = cachedViews[id]
        if (view != null) return view

        view = findViewById(id)
        if (view != null) {
            cachedViews[id] = view
        }
        return view
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        (findCachedViewById(R.id.markerDate) as TextView).text = e.x.toLong().times(1000).formatDayMonYear()
        (findCachedViewById(R.id.markerRate) as TextView).text = e.y.formatAmount(4)
        // The fragment stores each series' colour as the entry data. Any other payload would throw
        // ClassCastException here.
        val color = e.data as Int
        (findCachedViewById(R.id.markerContainer) as LinearLayout).setBackgroundColor(color)

        // The library's refreshContent measures and lays out the marker, so it runs after the
        // texts are set, and width and height then fit the new content.
        super.refreshContent(e, highlight)
        // Data sets are matched by colour, so two currencies sharing a colour would make first()
        // below pick either one. Every other set gets setDrawCircles(false), then only the touched set gets
        // setDrawCircles(true).
        for (dataSet in chartView.data.dataSets.filter { (it as ILineDataSet).getColor() != color })
            (dataSet as LineDataSet).setDrawCircles(false)
        val lineDataSets = chartView.data.dataSets
        (lineDataSets.first { (it as ILineDataSet).getColor() == color } as LineDataSet).setDrawCircles(true)

        // Redraws the chart so the circle changes show at once.
        chartView.invalidate()
    }

    private var offsetCache: MPPointF? = null
    /**
     * Computed on the first call and then kept. A 200x80 marker gives (-100, -80), which centres
     * it above the point. Later size changes are not picked up.
     */
    override fun getOffset(): MPPointF {
        if (offsetCache == null)
            offsetCache = MPPointF(-(width / 2).toFloat(), -height.toFloat())
        return offsetCache!!
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)
        getOffsetForDrawingAtPoint(posX, posY)
    }
}
