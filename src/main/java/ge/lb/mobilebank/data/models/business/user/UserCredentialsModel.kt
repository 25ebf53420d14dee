package ge.lb.mobilebank.data.models.business.user

/**
 * The claims of the access token. Every field is a string; the verified and resident flags hold
 * "True" or "False".
 */
data class UserCredentialsModel(
    val firstNameKa: String,
    val lastNameKa: String,
    val firstNameEn: String,
    val lastNameEn: String,
    val name: String,
    var picture: String,
    val easyLoginMethod: String,
    val sub: String,
    val personalNumber: String,
    var email: String,
    var emailVerified: String,
    var phoneNumber: String,
    var phoneNumberVerified: String,
    val birthdate: String,
    var address: String,
    val isResident: String
) {
    var icon: String
        get() = picture
        set(value) {
            picture = value
        }

    val username: String
        get() = name

    val fullName: String
        get() = "$firstNameKa $lastNameKa"

    val fullNameEn: String
        get() = "$firstNameEn $lastNameEn"

    val birthDate: String
        get() = birthdate

    val isEmailVerified: String
        get() = emailVerified

    val isPhoneNumberVerified: String
        get() = phoneNumberVerified

    // Georgian numbers carry the 995 country code in front of the nine local digits
    val phoneNumberWithoutCountryCode: String
        get() = phoneNumber.removePrefix("+").removePrefix("995")
}
