/*
 * Marker view interface adding nothing to BaseView; NoCardsFragment implements it.
 */
package ge.lb.mobilebank.presentation.main.gpay.nocards

import app.feature.base.BaseView

interface NoCardsView : BaseView
