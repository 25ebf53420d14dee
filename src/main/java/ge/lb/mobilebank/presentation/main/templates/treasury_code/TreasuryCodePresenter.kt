/*
 * Drives the treasury code screen as a three-stage picker. Beneficiaries load on first attach.
 * Each chosen code fills a field, and the first two choices request the next list: regions for the
 * beneficiary, then tax types for the region and beneficiary. Each request gets a new observer
 * that shows the returned list, or an empty one on error, and clears loading. The third choice
 * fills the tax type field and finishes the screen a second later with the built code.
 */
package ge.lb.mobilebank.presentation.main.templates.treasury_code

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import app.feature.base.BasePresenter
import app.templates.interactor.TaxBeneficiaryInteractor
import app.templates.interactor.TaxTypeInteractor
import app.templates.interactor.TreasuryRegionsInteractor
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class TreasuryCodePresenter(
    private val getTaxBeneficiaryInteractor: TaxBeneficiaryInteractor,
    private val getRegionsInteractor: TreasuryRegionsInteractor,
    private val getTaxTypeInteractor: TaxTypeInteractor
) : BasePresenter<TreasuryCodeView>() {


    /**
     * 0 picks the beneficiary, 1 the region, 2 the tax type; after the last choice it is 3, which
     * no branch of selectCode matches, so later taps do nothing.
     */
    private var stage = 0

    /**
     * True while a list request is pending; selectCode sets it, and either observer callback
     * clears it.
     */
    private var loading = false

    override fun onFirstAttach() {
        super.onFirstAttach()
        addDisposable(
            getTaxBeneficiaryInteractor.getTaxBeneficiaries().subscribeWith(
                getObserver()
            )
        )
    }

    /**
     * A new observer is built for each request with view!!, so a view must be attached.
     */
    private fun getObserver(): SecureBaseObserver<List<TreasuryCodeModel>> {
        return object : SecureBaseObserver<List<TreasuryCodeModel>>(view!!) {
            override fun onData(response: List<TreasuryCodeModel>) {
                loading = false
                view?.showTreasuryCodes(response)
                // Stage 2 means the tax type list is the one being shown
                if (getStage() == 2) {
                    view?.setHeaderTitle("აირჩიეთ გადასახადი")
                }
            }

            /**
             * The stage is not rolled back, so the empty list stands for the step that was just
             * requested.
             */
            override fun handleErrorBody(errorBody: ErrorBody?) {
                super.handleErrorBody(errorBody)
                loading = false
                view?.showTreasuryCodes(listOf())
            }
        }

    }

    fun getStage(): Int {
        return stage
    }

    fun selectCode(treasuryCodeModel: TreasuryCodeModel) {
        if (loading) return
        when (stage) {
            0 -> {
                // The stage goes up before the request; taps are ignored until the next list
                // arrives.
                stage++
                loading = true
                view?.setTaxBeneficiary(treasuryCodeModel.code)
                addDisposable(
                    getRegionsInteractor.getRegions(treasuryCodeModel.code)
                        .subscribeWith(
                            getObserver()
                        )
                )
            }

            1 -> {
                stage++
                loading = true
                view?.setRegion(treasuryCodeModel.code)
                // Tax types need both the region code and the beneficiary, which is read back from
                // the field filled at stage 0.
                addDisposable(
                    getTaxTypeInteractor.getTaxTypes(
                        treasuryCodeModel.code, view?.getTaxBeneficiary()!!
                    ).subscribeWith(
                        getObserver()
                    )
                )
            }

            // loading stays unchanged because no request follows; moving the stage to 3 puts later
            // taps outside the when.
            2 -> {
                stage++
                view?.setTaxType(treasuryCodeModel.code)
                // Finishing waits 1000 ms on the main looper, so the filled field stays visible
                // for a second; the code is read from the view only when the delay ends.
                Handler(Looper.getMainLooper()).postDelayed({
                    view?.finishWithCode(view?.getBuiltCode()!!)
                }, 1000)

            }
        }
    }

}
