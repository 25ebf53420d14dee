/*
 * Combines both view contracts, using BaseView's transfer shortcut behaviour explicitly.
 */
package app.atm.list

import app.injection.android.AtmListDisplay
import app.feature.base.BaseView

interface AtmListView : AtmListDisplay, BaseView {
    override fun showTransferShortcut(iban: String) {
        super<BaseView>.showTransferShortcut(iban)
    }
}
