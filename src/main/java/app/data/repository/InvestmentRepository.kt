/*
 * Serves investments from two places: a runtime store and remote providers that fetch or change
 * them on the server. fetchInvestments only returns server data and does not store it. The data
 * reaches the store only when the caller passes that list to setInvestments, and getInvestment and
 * getInvestments read from that store. Statements and renames go straight to the remote providers.
 */
package app.data.repository

import app.repository.InvestmentService
import app.runtime.RuntimeDataProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Flowable
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import ge.lb.mobilebank.data.models.business.investment.InvestmentStatementModel
import ge.lb.mobilebank.data.models.business.investment.RenameInvestmentModel

internal class InvestmentRepository(
    private val runtimeDataProvider: RuntimeDataProvider,
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider,
) : InvestmentService {
    /**
     * A synchronous lookup in the runtime store with no server call; the result is nullable, so
     * callers must handle a missing investment.
     */
    override fun getInvestment(id: Long): InvestmentModel? {
        return runtimeDataProvider.getInvestment(id)
    }

    override fun getInvestments(): Flowable<List<InvestmentModel>> {
        return runtimeDataProvider.getInvestments()
    }

    override fun fetchInvestments(): Single<List<InvestmentModel>> {
        return remoteDataProviderGet.getInvestments()
    }

    /**
     * Calls the store's general clearTemporaryData rather than a clear meant only for investments.
     */
    override fun clearInvestments() {
        runtimeDataProvider.clearTemporaryData()
    }

    override fun getInvestmentStatements(id: Long): Single<List<InvestmentStatementModel>> {
        return remoteDataProviderGet.getInvestmentStatements(id)
    }

    override fun setInvestments(investments: List<InvestmentModel>) {
        runtimeDataProvider.setInvestments(investments)
    }

    override fun renameInvestment(renameInvestment: RenameInvestmentModel): Completable {
        return remoteDataProvider.renameInvestment(renameInvestment)
    }
}
