package app.deposit.usecases

import app.data.local.LocalDataProvider

/**
 * use-case for writing a local deposit hint flag
 * @param localDataProvider the repository
 */

class LocalDepositHintFlagWriter(private val localDataProvider: LocalDataProvider) {
    /**
     * Stores the deposit hint flag synchronously on the caller's thread.
     */
    fun setDepositHintFlag(flag: Boolean) {
        localDataProvider.setDepositHintFlag(flag)
    }
}
