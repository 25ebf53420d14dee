package app.deposit.usecases

import app.data.local.LocalDataProvider

/**
 * use-case for reading a local flag
 * @param localDataProvider the repository
 */

class LocalFlagReader(private val localDataProvider: LocalDataProvider) {
    /**
     * Reads the stored deposit state flag synchronously on the caller's thread.
     */
    fun getLocalFlag(): Boolean {
        return localDataProvider.getDepositStateFlag()
    }
}
