/*
 * Treats a card status string as active only when it equals "1" or "4".
 */
package ge.lb.mobilebank.presentation.main.card_management

fun String.isActiveStatus() = this == "1" || this == "4"
