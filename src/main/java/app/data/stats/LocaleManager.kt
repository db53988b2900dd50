/*
 * Keeps the app's chosen language, stored under the lang_code preference and cached in memory, and
 * applies it to Contexts and to the JVM default locale. getSavedLocale is the single source for
 * the code. The default marker resolves to the system locale when applied, and to the JVM default
 * language when read back. API N and later get a newly configured Context, while older versions
 * have their existing resources configuration changed in place.
 */
package app.data.stats

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.preference.PreferenceManager
import java.util.Locale

object LocaleManager {

    const val RUSSIAN_LOCALE: String = "ru"
    const val ENGLISH_LOCALE: String = "en"
    const val DEFAULT_LOCALE: String = "default"

    /**
     * Filled from preferences on the first read and afterwards only changed by setLanguage, so
     * edits made to lang_code elsewhere are not seen.
     */
    private var currentLocale: String? = null

    @TargetApi(Build.VERSION_CODES.N)
    private fun applyLocaleConfig(context: Context, locale: Locale): Context {
        val configuration: Configuration = context.resources.configuration
        // Copied so the incoming context's configuration stays untouched, and the locale applies
        // only to the returned Context.
        val localizedConfiguration = Configuration(configuration)
        localizedConfiguration.setLocale(locale)
        localizedConfiguration.setLayoutDirection(locale)
        return context.createConfigurationContext(localizedConfiguration)
    }

    @Suppress("DEPRECATION")
    private fun updateLegacyLocale(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        // Mutates the resources configuration in place, so the same context is returned already
        // localized.
        configuration.locale = locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale)
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    private fun applyLocaleByCode(context: Context, localeCode: String): Context {
        val locale =
                if (localeCode == DEFAULT_LOCALE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        Resources.getSystem().configuration.locales[0]
                    else
                        Resources.getSystem().configuration.locale
                }
                else
                    Locale(localeCode)

        // Set before the Context is built. getLanguageCode and getBookPath later read this default
        // when the saved code is the default marker.
        Locale.setDefault(locale)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applyLocaleConfig(context, locale)
        } else {
            updateLegacyLocale(context, locale)
        }
    }

    fun getLanguageCode(context: Context): String {
        return getSavedLocale(context).let { locale ->
            if (locale == DEFAULT_LOCALE)
                Locale.getDefault().language
            else
                locale
        }
    }

    fun getBookPath(context: Context): String {
        return getSavedLocale(context).let { locale ->
            val res =
                if (locale == DEFAULT_LOCALE)
                    Locale.getDefault().language
                else
                    locale
            // Only ru maps to the Russian book. en and any other code, such as de, fall back to
            // book/en.
            when (res) {
                RUSSIAN_LOCALE -> "book/ru"
                else -> "book/en"
            }
        }
    }

    fun getSavedLocale(context: Context): String {
        if (currentLocale == null) {
            currentLocale = PreferenceManager
                    .getDefaultSharedPreferences(context)
                    .getString("lang_code", DEFAULT_LOCALE)
                    ?: DEFAULT_LOCALE
        }
        return currentLocale ?: DEFAULT_LOCALE
    }

    fun wrapContext(context: Context): Context {
        return getSavedLocale(context).let { code -> applyLocaleByCode(context, code) }
    }

    fun setLanguage(context: Context, code: String) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("lang_code", code)
                .apply()
        currentLocale = code

        // The returned Context is not kept here, so the lasting effects are the default locale
        // and, below API N, the updated resources configuration.
        applyLocaleByCode(context, code)
    }
}
