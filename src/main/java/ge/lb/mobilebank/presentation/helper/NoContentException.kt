/*
 * Declares an unchecked exception that ResponseObserver treats as a successful completion.
 */
package ge.lb.mobilebank.presentation.helper

class NoContentException : RuntimeException()
