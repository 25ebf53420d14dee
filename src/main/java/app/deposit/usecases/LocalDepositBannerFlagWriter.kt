package app.deposit.usecases

import app.data.local.LocalDataProvider

/**
 * use-case for writing a local deposit banner flag
 * @param localDataProvider the repository
 */

class LocalDepositBannerFlagWriter(private val localDataProvider: LocalDataProvider) {
    /**
     * Stores the banner flag synchronously on the caller's thread.
     */
    fun setDepositBannerFlag(flag: Boolean) {
        localDataProvider.setDepositBannerFlag(flag)
    }
}
