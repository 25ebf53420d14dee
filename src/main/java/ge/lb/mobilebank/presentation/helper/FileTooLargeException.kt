/*
 * Declares an unchecked exception with no message or cause of its own.
 */
package ge.lb.mobilebank.presentation.helper

class FileTooLargeException : RuntimeException()
