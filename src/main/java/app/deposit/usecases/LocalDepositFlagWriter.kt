package app.deposit.usecases

import app.data.local.LocalDataProvider

/**
 * use-case for writing a local deposit flag
 * @param localDataProvider the repository
 */

class LocalDepositFlagWriter(private val localDataProvider: LocalDataProvider) {
    /**
     * Stores the flag synchronously on the caller's thread.
     */
    fun setDepositFlag(flag: Boolean) {
        localDataProvider.setDepositFlag(flag)
    }
}
