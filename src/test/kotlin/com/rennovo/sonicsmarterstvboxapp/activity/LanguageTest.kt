/*
 * Checks the app's translations under Robolectric. One test logs in, saves German as the chosen
 * language, restarts the dashboard as a fresh instance and reads its tab labels. The other parses
 * the default strings.xml and resolves every string in each language the pane offers through
 * CustomContextWrapperClass. It then compares each string's format specifiers and tags with the
 * English text. The default locale is captured when the test instance is built and restored after
 * each test, because wrapping changes it.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.CustomContextWrapperClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import java.io.File
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory

/** The languages of the Language pane. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * JUnit builds a new instance for each test, so this holds the locale from before that test's
     * body ran, and restoreLocale puts it back.
     */
    private val defaultLocale = Locale.getDefault()

    /** Each wrap sets the process's default locale too, as on a device. */
    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun germanChosenInTheLanguagePaneShowsTheDashboardInGerman() {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        // The English label is confirmed first, so the German labels read later can only come from
        // the saved choice and the restart.
        assertEquals("Movies", dashboard.binding!!.tabMovies.text.toString())
        // What the Language pane's restart dialog saves, then its restart of the dashboard.
        dashboard.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, "German").apply()
        // Robolectric does not launch a started activity itself. The intent is taken from the
        // dashboard's shadow, and AppRun.start builds the new instance from it, which then reads
        // the saved language.
        Common.startDashboardAsFreshInstance(dashboard, true)
        val restarted = AppRun.start(shadowOf(dashboard).nextStartedActivity) as DashboardTVActivity
        val b = restarted.binding!!
        assertEquals(listOf("Filme", "Serien", "Suche"), listOf(b.tabMovies, b.tabSeries, b.tabSearch).map { it.text.toString() })
    }

    /** Each language the pane offers, resolved as BaseActivity resolves it, keeps every format argument and tag of the English text. */
    @Test
    fun everyTranslationKeepsTheFormatArgumentsAndTagsOfItsString() {
        val app = RuntimeEnvironment.getApplication()
        // The file is read from disk by a relative path, so the test must run with the module root
        // as its working directory. A string element without a name attribute would fail on
        // nodeValue here.
        val names = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(File("src/main/res/values/strings.xml"))
            .getElementsByTagName("string").let { list -> (0 until list.length).map { list.item(it).attributes.getNamedItem("name").nodeValue } }
        // Every name from the file is looked up as a string resource of the app's own package,
        // giving ids in the same order as names.
        val ids = names.map { app.resources.getIdentifier(it, "string", app.packageName) }
        // Matches printf-style specifiers such as %1$s, %d, %.2f or %%, and bare tags such as <b>
        // or </b>. Tags carrying attributes are not matched.
        val marks = Regex("%(\\d+\\$)?[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z%]|</?\\w+>")
        // Sorting lets a translation reorder its arguments: "%2$s by %1$s" and "%1$s by %2$s" both
        // give [%1$s, %2$s]. Duplicates are kept, so the counts must still match.
        fun marksOf(text: String) = marks.findAll(text).map { it.value }.sorted().toList()
        val english = ids.map { marksOf(app.getString(it)) }
        val faults = ArrayList<String>()
        for (language in listOf("Polish", "Portuguese", "Turkish", "Croatian", "Spanish", "Arabic", "French", "German", "Italian",
                "Romanian", "Hungary", "Albanian", "Korean", "Hebrew", "Ukrainian", "Malay", "Dutch", "Indonesian", "Swedish")) {
            // The language name is mapped to a locale code the way BaseActivity does, and the
            // application context is wrapped in that locale.
            val resources = CustomContextWrapperClass.wrap(app, Locale(Common.getLanguageAccordingToSelectedLocale(language))).resources
            // A cancel label identical to the English one means the wrap did not switch resources,
            // which would let every comparison below pass.
            if (resources.getString(R.string.cancel) == app.getString(R.string.cancel)) faults += "$language: no translation loads"
            for (i in ids.indices) {
                val translated = marksOf(resources.getString(ids[i]))
                if (translated != english[i]) faults += "$language ${names[i]}: $translated, not ${english[i]}"
            }
        }
        // All mismatches are gathered before the single assertion, so one run reports every
        // language and string at fault.
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
