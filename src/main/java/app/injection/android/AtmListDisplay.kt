/*
 * Contract for a fragment that can render a given ATM list.
 */
package app.injection.android

import ge.lb.mobilebank.data.models.business.atm.ATMModel

interface AtmListDisplay {
    fun showAtms(atms: List<ATMModel>)
}
