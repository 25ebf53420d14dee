package app.repository

import g.a.w

/**
 * Returns the value for the named lookup list as one string.
 */
interface LookupService {
    fun getLookupValue(listName: String): w<String>
}
