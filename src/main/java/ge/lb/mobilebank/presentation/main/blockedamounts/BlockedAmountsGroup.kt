/*
 * Groups blocked-amount items under a name and a date as one SectionBase section for the
 * expandable list.
 */
package ge.lb.mobilebank.presentation.main.blockedamounts

import ge.lb.mobilebank.presentation.main.home.section.SectionBase

class BlockedAmountsGroup(
    val name: String,
    val blockedAmountsItems: List<BlockedAmountsItem>,
    val date: Long
) : SectionBase<BlockedAmountsItem>(name, blockedAmountsItems) {

    /**
     * Equality compares name, item list and date, and hashCode mixes the same three fields, so
     * equal groups hash alike. Item lists compare element by element through BlockedAmountsItem's
     * data-class equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockedAmountsGroup) return false

        if (name != other.name) return false
        if (blockedAmountsItems != other.blockedAmountsItems) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + blockedAmountsItems.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlockedAmountsGroupItem(name=$name, blockedAmountsItems=$blockedAmountsItems, date=$date)"
    }
}
