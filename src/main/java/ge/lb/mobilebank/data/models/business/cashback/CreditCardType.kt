/*
 * Maps each credit card kind to the string held in its type property.
 */
package ge.lb.mobilebank.data.models.business.cashback

enum class CreditCardType(val type: String) {
    NEWCREDITCARD("FIXED_COMMISION"),
    STANDARD("STANDARD");


}
