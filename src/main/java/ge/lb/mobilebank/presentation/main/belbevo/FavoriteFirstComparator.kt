/*
 * Sorts favorite cards first by swapping compareValues arguments; cards with null favorite sort
 * last.
 */
package ge.lb.mobilebank.presentation.main.belbevo

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel

class FavoriteFirstComparator : Comparator<P2PCardModel?> {
    override fun compare(o1: P2PCardModel?, o2: P2PCardModel?): Int {
        return compareValues(o2?.favorite, o1?.favorite);
    }

}
