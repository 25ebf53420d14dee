/*
 * Fetches ATMs for a language code through its single UnsafeRemoteDataProvider dependency and
 * returns that Single unchanged.
 */
package app.data.repository

import app.repository.AtmApi

import ge.lb.mobilebank.data.data_providers.remote.UnsafeRemoteDataProvider
import ge.lb.mobilebank.data.models.business.atm.ATMModel

import io.reactivex.Single

class AtmRepository(
    private val unsafeRemoteProvider: UnsafeRemoteDataProvider
) : AtmApi {
    override fun getATMs(language: String): Single<List<ATMModel>> =
        unsafeRemoteProvider.getATMs(language)
}
