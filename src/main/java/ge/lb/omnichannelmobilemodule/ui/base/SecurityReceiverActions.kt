/*
 * Intent action that BaseActivity's security receiver filters local broadcasts on.
 */
package ge.lb.omnichannelmobilemodule.ui.base

val action = "ge.lb.mobilebank.SECURUTY_RECEIVER"
