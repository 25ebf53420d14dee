/*
 * Scores a password from 0 to 4 by how many character classes it contains, after a minimum-length
 * check.
 */
package ge.lb.mobilebank.presentation.helper

private val upperCasePattern = "[A-Z]+".toRegex()
private val lowerCasePattern = "[a-z]+".toRegex()
private val digitsPattern = "[0-9]+".toRegex()
private val specialPattern = "[!@\$%]+".toRegex()

fun getPasswordStrength(password: String): Int {
    // Passwords shorter than 8 characters score 0; otherwise one point per character class present
    if (password.length < 8) return 0
    // For example "Abcdefg1" is 8 characters long with upper, lower and digit classes, so it
    // scores 3. Only ! @ $ % count as special.
    var numberOfMatches = 0
    if (upperCasePattern.containsMatchIn(password)) numberOfMatches++
    if (lowerCasePattern.containsMatchIn(password)) numberOfMatches++
    if (digitsPattern.containsMatchIn(password)) numberOfMatches++
    if (specialPattern.containsMatchIn(password)) numberOfMatches++

    return numberOfMatches
}

object PasswordStrength2 {
    /**
     * The qualified name is needed because an unqualified call here would resolve to this member
     * and recurse.
     */
    fun getPasswordStrength(password: String): Int = ge.lb.mobilebank.presentation.helper.getPasswordStrength(password)
}
