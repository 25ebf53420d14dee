package app.deposit.usecases

import app.data.local.LocalDataProvider

/**
 * use-case for writing a local deposit notice flag
 * @param localDataProvider the repository
 */

class LocalDepositNoticeFlagWriter(private val localDataProvider: LocalDataProvider) {
    /**
     * Stores the deposit notice flag synchronously on the caller's thread.
     */
    fun setDepositNoticeFlag(flag: Boolean) {
        localDataProvider.setDepositNoticeFlag(flag)
    }
}
