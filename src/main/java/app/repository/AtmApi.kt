/*
 * Fetches the ATM list as one Single emission for a given language string.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.atm.ATMModel
import io.reactivex.Single

interface AtmApi {
    fun getATMs(language: String): Single<List<ATMModel>>
}
