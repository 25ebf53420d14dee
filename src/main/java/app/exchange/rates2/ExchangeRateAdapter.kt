package app.exchange.rates2

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ids.ViewIds
import d.j.a.c_2
import d.j.a.f.b_2
import ge.lb.mobilebank.R

/**
 * Each entry in groups must line up with the index fields below: the first must be a
 * BasicRatesSection and the second an ExtendedRatesSection, or the setters fail their casts.
 */
class ExchangeRateAdapter(groups: List<d.j.a.e.a<out Parcelable>>) :
    c_2<
            ExchangeRateAdapter.HeaderViewHolder,
            d.j.a.f.a>(groups) {

    private var basicGroupIndex = 0
    private val extendedGroupIndex = 1

    init {
        // One flag per group, so both groups start out in the same true state; the array length
        // must match the number of groups.
        p_3.b = booleanArrayOf(true, true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBasicRates(rates: List<ExchangeRateBasicItem>) {
        (p_3.a[basicGroupIndex] as BasicRatesSection).apply {
            // g() runs on the section before its items are swapped, so it sees the old list.
            g()
            b().clear()
            b().addAll(rates)
            // A full refresh is used because the item count may change arbitrarily between calls.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setExtendedRates(rates: List<ExchangeRateExtendedItem>) {
        (p_3.a[extendedGroupIndex] as ExtendedRatesSection).apply {
            g()
            b().clear()
            b().addAll(rates)
            notifyDataSetChanged()
        }
    }

    /**
     * Binds a group header: the title comes from the group's c().
     */
    override fun g(holder: HeaderViewHolder, groupPosition: Int, group: d.j.a.e.a<*>) {
        val title: TextView = holder.itemView.findViewById(ViewIds.rateHeaderTitle)
        title.text = group.c()
    }

    override fun i(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rate_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * Every group answers true here, whatever its position.
     */
    override fun c(groupPosition: Int): Boolean = true
    /**
     * Only the two view types declared below are accepted; any new child type has to be added here
     * as well as in l and h.
     */
    override fun n(childViewType: Int): Boolean {
        return when (childViewType) {
            VIEW_TYPE_BASIC -> true
            VIEW_TYPE_EXTENDED -> true
            else -> false
        }
    }

    /**
     * The child type is chosen from the runtime class of the item, so a section may mix basic and
     * extended items. Anything else throws rather than rendering blank.
     */
    override fun l(groupPosition: Int, group: d.j.a.e.a<*>, childIndex: Int): Int {

        val child = group.b().get(childIndex) as Parcelable?

        return when (child) {
            is ExchangeRateBasicItem -> VIEW_TYPE_BASIC
            is ExchangeRateExtendedItem -> VIEW_TYPE_EXTENDED
            else -> throw IllegalArgumentException("Renderer not exist")
        }
    }

    override fun h(parent: ViewGroup, childType: Int): d.j.a.f.a {
        return when (childType) {
            VIEW_TYPE_BASIC -> ExchangeRateBasicItem.FACTORY.create(parent)
            VIEW_TYPE_EXTENDED -> ExchangeRateExtendedItem.FACTORY.create(parent)
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }

    /**
     * Child type is recomputed from the item, so the holder cast below matches the holder that h
     * created for that same type.
     */
    override fun f(
        holder: d.j.a.f.a,
        groupPosition: Int,
        group: d.j.a.e.a<*>,
        childIndex: Int
    ) {
        when (l(groupPosition, group, childIndex)) {

            VIEW_TYPE_BASIC -> {
                val renderer = group.b()
                    .get(childIndex) as ExchangeRateBasicItem
                renderer.bind(holder as ExchangeRateBasicItem.ViewHolder)
            }

            VIEW_TYPE_EXTENDED -> {
                val renderer = group.b()
                    .get(childIndex) as ExchangeRateExtendedItem
                renderer.bind(holder as ExchangeRateExtendedItem.ViewHolder)
            }
        }
    }

    class HeaderViewHolder(view: View) :
        b_2(view)

    companion object {
        // Child view types
        private const val VIEW_TYPE_EXTENDED = 9
        /**
         * These two values must stay distinct from each other and from any type the header uses.
         */
        private const val VIEW_TYPE_BASIC = 10
    }
}
