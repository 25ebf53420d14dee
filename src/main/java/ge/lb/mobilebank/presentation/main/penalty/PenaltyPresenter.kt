package ge.lb.mobilebank.presentation.main.penalty

import app.feature.base.BasePresenter
import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

/**
 * Presenter of PenaltyActivity, which only hosts the penalty and confirmation fragments; the
 * provider list is null unless parking services were passed in.
 */
class PenaltyPresenter(private val providers: ArrayList<ProviderModel>?) : BasePresenter<BaseView>()
