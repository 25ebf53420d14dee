/*
 * Defines a fixed set of three card kinds, each ordinal following declaration order.
 */
package ge.lb.mobilebank.presentation.main.addcard

enum class CardType{
ORDINARY_CARD,
TEMPORARY_CARD,
PAN
}
