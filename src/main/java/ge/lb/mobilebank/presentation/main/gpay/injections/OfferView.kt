/*
 * Contract the offer presenter uses to end the screen once acceptance has been saved.
 */
package ge.lb.mobilebank.presentation.main.gpay.injections

import app.feature.base.BaseView

interface OfferView : BaseView {
    fun close()
}
