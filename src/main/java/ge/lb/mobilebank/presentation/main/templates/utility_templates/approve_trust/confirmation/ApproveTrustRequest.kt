package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation

import app.feature.base.BasePresenter
import app.feature.base.BaseView

/**
 * Holds the ids of the operation whose SMS code ApproveTrustArgumentsComponent takes.
 */
class ApproveTrustRequest(
    val validationId: String,
    val operationId: String
) : BasePresenter<BaseView>()
