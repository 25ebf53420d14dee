/*
 * View contract adding nothing beyond BaseView, used by the no-NFC screen and its presenter.
 */
package ge.lb.mobilebank.presentation.main.gpay.factories

import app.feature.base.BaseView

interface NoNfcView : BaseView
