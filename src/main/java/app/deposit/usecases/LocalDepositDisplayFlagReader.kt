package app.deposit.usecases

import app.data.local.LocalDataProvider

/**
 * use-case for reading a local deposit display flag
 * @param localDataProvider the repository
 */

class LocalDepositDisplayFlagReader(private val localDataProvider: LocalDataProvider) {
    /**
     * Reads the stored display flag synchronously on the caller's thread.
     */
    fun getDepositDisplayFlag(): Boolean {
        return localDataProvider.getDepositDisplayFlag()
    }
}
