/*
 * Drives the mortgage request form. On first attach it fills the view with the session user's
 * phone and email and loads the regions, keeping them sorted for later lookups by name. The view
 * then calls validateInputs to toggle submit, loadDistricts when a region is picked, and
 * submitRequest to build the request. Region ids and districts can only be resolved once the
 * regions have loaded.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.create

import app.loan.LoanRegionsUseCase
import f.a.a.e.a.session.GetSessionInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.RegionModel
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import java.util.ArrayList
import java.util.regex.Pattern

class CreateMortgageLoanPresenter(
    private val sessionInteractor: GetSessionInteractor,
    private val getRegionsInteractor: LoanRegionsUseCase
) : BasePresenter<CreateMortgageLoanView>() {

    /**
     * Set in onFirstAttach and read by submitRequest, so submitRequest must not run before the
     * first attach.
     */
    private lateinit var user: UserCredentialsModel

    private var regions = ArrayList<RegionModel>()

    private val emailPattern = Pattern.compile(
        "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")

    override fun onFirstAttach() {
        super.onFirstAttach()
        user = sessionInteractor.getSession()?.userCredentials!!

        view?.showUserInfo(
            user.phoneNumberWithoutCountryCode,
            user.email)

        val regionsDisposable = getRegionsInteractor().subscribeWith(object : SecureBaseObserver<List<RegionModel>>(view!!) {
            override fun onData(response: List<RegionModel>) {
                for (region in response) {
                    regions.add(region)
                }
                // Regions are ordered by ascending id, so ids 3, 1, 2 are shown as 1, 2, 3.
                if (regions.size > 1) {
                    regions.sortWith(compareBy { it.id })
                }
                view?.showRegions(regions)
            }
        })
        addDisposable(regionsDisposable)
    }

    fun submitRequest() {
        val request = MortgageRequestModel(
            user.fullName,
            user.personalNumber,
            view?.getPhoneNumber()!!)

        val email = view?.getEmail().orEmpty()
        if (email.isNotEmpty()) {
            request.email = email
        }

        // A district is added only when the chosen region name matches a loaded region. An unknown
        // name still sets the region text but leaves regionId and district unset.
        view?.getRegion()?.let { regionName ->
            request.region = regionName
            regions.firstOrNull { it.name == regionName }?.let { region ->
                request.regionId = region.id
                view?.getDistrict()?.let { request.district = it }
            }
        }

        view?.sendRequest(request)
    }

    fun loadDistricts() {
        if (regions.isEmpty()) return
        val selectedRegionName = view?.getRegion() ?: return
        val region = regions.firstOrNull { it.name == selectedRegionName } ?: return
        // A region without a district list gets an empty one, so no district of another region stays.
        val districts = region.districts ?: ArrayList()
        view?.clearDistricts()
        view?.showDistricts(districts)
    }

    fun validateInputs() {
        var isOk = !view?.getPhoneNumber().isNullOrBlank()
        view?.getEmail()?.let { email ->
            if (!email.isNullOrBlank()) {
                isOk = isOk && emailPattern.matcher(email).matches()
            }
        }
        view?.setSubmitEnabled(isOk)
    }
}
