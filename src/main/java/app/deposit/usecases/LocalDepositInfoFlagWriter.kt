package app.deposit.usecases

import app.data.local.LocalDataProvider

/**
 * use-case for writing a local deposit info flag
 * @param localDataProvider the repository
 */

class LocalDepositInfoFlagWriter(private val localDataProvider: LocalDataProvider) {
    /**
     * Stores the deposit info flag synchronously on the caller's thread.
     */
    fun setDepositInfoFlag(flag: Boolean) {
        localDataProvider.setDepositInfoFlag(flag)
    }
}
