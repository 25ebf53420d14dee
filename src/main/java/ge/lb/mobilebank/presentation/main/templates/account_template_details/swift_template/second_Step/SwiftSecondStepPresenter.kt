/*
 * Drives the second step of a SWIFT template. It builds the view model once from the view's
 * template model and re-links it to the view on each attach. It also turns typed bank queries into
 * a debounced lookup that fills the banks list. A view must be attached before onFirstAttach,
 * because initViewModel reads it.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step

import app.feature.base.BasePresenter
import app.repository.TransferApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import ge.lb.mobilebank.data.models.business.BankModel

import java.util.concurrent.TimeUnit

class SwiftSecondStepPresenter(val transferRepository: TransferApi) : BasePresenter<SwiftSecondStepView>() {

    var swiftSecondStepViewModel: SwiftSecondStepViewModel? = null

    var banks: List<BankModel> = listOf()
    var banksQuerySubject: PublishSubject<String> = PublishSubject.create()

    private fun initViewModel() {
        val templateModel = view?.templateModel

        // The existing view model is reused, so edits made before a re-attach are kept rather than
        // reloaded from the template.
        if (swiftSecondStepViewModel == null) {
            swiftSecondStepViewModel = SwiftSecondStepViewModel.fromTemplateModel(templateModel)
        }

        swiftSecondStepViewModel!!.view = view
        view?.showValidationResult(swiftSecondStepViewModel!!.modelState)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        initViewModel()

        // Queries shorter than 3 characters are dropped. After 700 ms without new input, a query
        // equal to the last one is skipped. For example, typing "abc" then "abcd" within 700 ms
        // fetches only "abcd".
        addDisposable(
            banksQuerySubject
                .doOnNext { }
                .filter { it.length >= 3 }
                .debounce(700, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { view?.showLoading() }
                .switchMapSingle { query ->
                    transferRepository.getBanks(query)
                        .onErrorReturn { listOf() }
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { results ->
                    banks = results
                    view?.hideLoading()
                }
        )
    }

    override fun onNextAttach() {
        // Re-running the first-attach setup re-links the kept view model to the new view and
        // subscribes to the query subject again.
        onFirstAttach()
    }

    fun setViewModelPropertyValue(propertyName: String, value: Any?) {
        // Does nothing before initViewModel has created the view model.
        swiftSecondStepViewModel?.setValue(propertyName, value)
    }
}
