/*
 * Switches the app language by storing the chosen code in default shared preferences and applying
 * it at once to the given context's resources.
 */
package ge.lb.omnichannelmobilemodule.app.helper

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {

  private fun saveLanguage(context: Context, language: String) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    preferences.edit().apply {
      putString("Locale.Helper.Selected.Language", language)
      apply()
    }
  }

  private fun updateLocale(context: Context, language: String): Context {
    val locale = Locale(language)
    // Changes the JVM-wide default locale, so formatting elsewhere in the process follows the new
    // language too.
    Locale.setDefault(locale)
    val resources: Resources = context.resources

    var configuration: Configuration = resources.configuration

    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
    // The same context is returned, with its resources now updated in place.
    return context
  }

  fun setLocale(context: Context, language: String): Context {
    saveLanguage(context, language)
    return updateLocale(context, language)
  }
}
