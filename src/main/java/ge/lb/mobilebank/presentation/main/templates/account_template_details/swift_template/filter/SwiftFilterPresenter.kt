/*
 * Runs one search per keyword through the transfer repository, on the IO scheduler, with results
 * delivered on the main thread. It hands the view two lists of equal size: the found models and
 * their display titles.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter

import app.feature.base.BasePresenter
import app.repository.TransferApi
import ge.lb.mobilebank.data.models.business.BankModel
import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Searches banks or, for "filter_type_country", countries by keyword.
 */
class SwiftFilterPresenter(
    private val filterType: String?,
    private val transferRepository: TransferApi
) : BasePresenter<SwiftFilterView>() {

    fun search(keyword: String) {
        // Any other filter type, including null, searches banks.
        if (filterType == "filter_type_country") {
            addDisposable(transferRepository.getCountries(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SecureBaseObserver<List<CountryModel>>(view!!, false) {
                    override fun onData(data: List<CountryModel>) {
                        view?.showItems(data, data.map { it.name() })
                    }
                }))
        } else {
            addDisposable(transferRepository.getBanks(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SecureBaseObserver<List<BankModel>>(view!!, false) {
                    override fun onData(data: List<BankModel>) {
                        // The title is the SWIFT code, a space, then the name, so a bank with a
                        // null name shows its code followed by a trailing space.
                        view?.showItems(data, data.map { "${it.swiftCode} ${it.name ?: ""}" })
                    }
                }))
        }
    }
}
