/*
 * A singleton predicate that keeps only accounts whose isMono flag is false.
 */
package app.runtime

import ge.lb.mobilebank.data.models.business.account.AccountModel

internal object NonMonoAccountFilter : (AccountModel) -> Boolean {
    override fun invoke(accountModel: AccountModel): Boolean {
        return !accountModel.isMono
    }
}
