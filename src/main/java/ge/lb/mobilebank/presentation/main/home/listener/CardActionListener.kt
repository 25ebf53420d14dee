/*
 * Callbacks for a primary and a secondary action, neither taking any arguments.
 */
package ge.lb.mobilebank.presentation.main.home.listener

interface CardActionListener {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
