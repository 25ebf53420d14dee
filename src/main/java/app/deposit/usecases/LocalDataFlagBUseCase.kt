/*
 * Reads a boolean flag synchronously from LocalDataProvider, with no threading or caching here.
 */
package app.deposit.usecases

import app.data.local.LocalDataProvider

class LocalDataFlagBUseCase(private val localDataProvider: LocalDataProvider) {

    fun isFlagSet(): Boolean {
        return localDataProvider.isLocalDataFlagBSet()
    }
}
