package ge.lb.mobilebank.presentation.main.offers.debit_card

import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel

// Full names longer than 24 characters are shortened to the initials
fun UserCredentialsModel.abbreviateFullName(): String {
    // Threshold is on the full English name; e.g. a 25-character name becomes two initials such as
    // "J S". Assumes both name parts are non-empty, since first() throws on an empty string.
    return if (fullNameEn.length > 24) {
        "${firstNameEn.first()} ${lastNameEn.first()}"
    } else fullNameEn
}
