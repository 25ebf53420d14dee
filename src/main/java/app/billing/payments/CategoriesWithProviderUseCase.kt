/*
 * Loads billing categories and utility providers together and returns them as one
 * CategoriesWithProvider. Both repository requests are zipped, so a result comes only after each
 * has emitted, and an error from either fails the whole Single.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.billing.CategoriesWithProvider
import ge.lb.mobilebank.data.models.business.billing.CategoryModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

class CategoriesWithProviderUseCase(
    private val billingRepository: BillingApi
) {
    fun getCategoriesWithProviders(): Single<CategoriesWithProvider> {
        // subscribeOn(io) moves the subscription to both requests off the main thread; observeOn
        // hands the combined pair back on the Android main thread.
        return Single.zip(
            billingRepository.getCategories(),
            billingRepository.getUtilityProviders(),
            { categories, providers -> combineCategoriesWithProviders(categories, providers) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun combineCategoriesWithProviders(
        categories: List<CategoryModel>,
        providers: List<ProviderModel>
    ): CategoriesWithProvider {
        return CategoriesWithProvider(
            categories,
            providers
        )
    }
}
