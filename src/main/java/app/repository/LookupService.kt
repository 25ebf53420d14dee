/*
 * Declares one call mapping an imagePath String to a String result.
 */
package app.repository

import io.reactivex.Single

interface LookupService {
    fun getLookupValue(imagePath: String): Single<String>
}
