/*
 * Marker view contract for card selection; it adds no members to BaseView.
 */
package ge.lb.mobilebank.presentation.main.gpay.card_selection

import app.feature.base.BaseView

interface CardSelectionView : BaseView
