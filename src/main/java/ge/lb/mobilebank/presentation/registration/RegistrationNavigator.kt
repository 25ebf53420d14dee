/*
 * Declares one navigation call per registration step, each given the current RegistrationData so
 * the next screen starts from the state gathered so far.
 */
package ge.lb.mobilebank.presentation.registration

interface RegistrationNavigator {

    fun navigateToDataEntry(registrationData: RegistrationData)

    fun navigateToBiometric(registrationData: RegistrationData)

    fun navigateToSecretWord(registrationData: RegistrationData)

    fun navigateToCardVerification(registrationData: RegistrationData)

    fun navigateToDisclaimer(registrationData: RegistrationData)

    fun navigateToConfirmation(registrationData: RegistrationData)

    fun navigateToPasswordReset(registrationData: RegistrationData)
}
