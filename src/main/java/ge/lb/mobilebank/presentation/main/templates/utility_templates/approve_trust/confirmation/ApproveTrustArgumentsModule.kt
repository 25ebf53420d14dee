package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation

/**
 * Reads the arguments of ApproveTrustArgumentsComponent.newInstance(validationId, operationId),
 * in that order; newInstance must write these keys.
 */
class ApproveTrustArgumentsModule {

    fun getFirstQueryValue(component: ApproveTrustArgumentsComponent): String =
        component.requireArguments().getString("validation_id", "")

    fun getSecondQueryValue(component: ApproveTrustArgumentsComponent): String =
        component.requireArguments().getString("operation_id", "")
}
