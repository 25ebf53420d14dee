/*
 * Declares one call that yields a BankContactResponse as a Single.
 */
package app.repository

import ge.lb.mobilebank.data.models.network.widget.BankContactResponse
import io.reactivex.Single

interface BankContactService {
    fun getBankContact(): Single<BankContactResponse>
}
