/*
 * Drives five screens under Robolectric, each built from the intent its caller would send, and
 * checks what each one shows and stores. The announcement and TV-code tests start StandInServers.
 * The announcement test reaches its screen through AppRun's login to the dashboard. The other
 * tests build their activity directly with Robolectric.buildActivity. The season test fills the
 * static Common.episodeList and Common.seasonsList, which clearSeries empties after every test.
 * settle pumps the main looper while it polls, for work that answers from another thread, and row
 * lays out a RecyclerView at a fixed size so its view holders exist.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rennovo.sonicsmarterstvboxapp.AppRun
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeGenerateCallBack
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeVerifyCallBack
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.ImportVPNActivity
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers
import java.io.File

/** The categories editor, announcements, TV-code login, season description and VPN import screens, each opened with the intent its caller builds. */
@RunWith(RobolectricTestRunner::class)
class MissingScreensTest {
    /**
     * The Robolectric application, used to build intents and to read preferences, strings, the
     * cache directory and the VPN database.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, whether it passed or failed. The series lists live on Common and
     * would otherwise carry over into later tests.
     */
    @After
    fun clearSeries() {
        Common.episodeList = null
        Common.seasonsList = null
    }

    /**
     * Polls up to 300 times. Each round first drains the main looper, since work posted back from
     * another thread runs only on idle(), then checks until. Rounds are 20 ms apart, about six
     * seconds in all, and the final check's result is returned.
     */
    private fun settle(until: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return true
            Thread.sleep(20)
        }
        return until()
    }

    /**
     * Without a measure and layout pass the RecyclerView has no attached children, so
     * findViewHolderForAdapterPosition would return null. The size used is 1280 by 720 px, and the
     * !! fails the test if the row is still not laid out.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1280, 720)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun announcementOpenedFromTheListIsShownAndMarkedRead() {
        StandInServers.start()
        val dashboard = AppRun.loginToDashboard()
        // The list as BaseActivity stores it once the panel's reply has passed its check.
        val reply = Gson().fromJson("""{"result":"success","data":[{"id":"7","title":"Maintenance",
            "message":"Servers down at 2am","created_on":"2026-12-01 10:00:00","seen":0}]}""", GetAnnouncementsSBPPanelCallback::class.java)
        // The list is stored through Common directly, so no announcements request is needed.
        // reply.data!! fails at once if the JSON does not parse into data.
        Common.setAnnouncementsList(app, ArrayList(reply.data!!))
        // The profile panel's Announcements row (the dashboard's own icon is hidden in this build).
        dashboard.showProfileFragment()
        // The predicate never holds, so this call only gives the profile panel five rounds to
        // attach before its row is clicked.
        AppRun.runUntil(5) { false }
        dashboard.findViewById<View>(R.id.cl_announcements).performClick()
        // nextScreen reads the intent the click started. The error makes a missing screen fail
        // with a message.
        val list = AppRun.start(AppRun.nextScreen(dashboard) ?: error("no announcements"))
        // Back has the focus: down to the announcement, OK opens it; Close has the focus and OK closes it.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)) AppRun.press(list, key)
        val alert = AppRun.start(AppRun.nextScreen(list, 20) ?: error("no announcement"))
        assertEquals("Maintenance", alert.findViewById<TextView>(R.id.announcement_title).text.toString())
        assertEquals("Servers down at 2am", alert.findViewById<TextView>(R.id.announcement_message).text.toString())
        // Opening the announcement changes its stored seen value from 0 to 1, and the value is
        // read back through Common.
        assertEquals(1, Common.getAnnouncementsList(app)[0].seen)
        // OK now acts on Close, which has the focus, and finishes the screen.
        AppRun.press(alert, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(alert.isFinishing)
    }

    @Test
    fun tvCodeLoginShowsThePanelsRefusalThenStoresTheAccountItIsGiven() {
        StandInServers.start()
        // setup runs create, start and resume, so the screen requests a code as soon as it opens.
        val screen = Robolectric.buildActivity(LoginWithMobileActivity::class.java,
            Intent(app, LoginWithMobileActivity::class.java)).setup().get()
        val code = screen.findViewById<TextView>(R.id.tv_your_code)
        // Retrofit on a JVM answers on its own thread, not the main one as on a device.
        assertTrue(settle { code.text.isNotEmpty() })
        // StandInServers refuses that first request, so the screen shows the invalid_request
        // string in the code field in place of a code.
        assertEquals(app.getString(R.string.invalid_request), code.text.toString())
        // Replies fed from behind the panel's check.
        screen.onTVCodeGenerateSuccess(TVCodeGenerateCallBack().apply { result = "success"; setCode("482913") })
        assertEquals("482913", code.text.toString())
        screen.onTVCodeVerificationSuccess(TVCodeVerifyCallBack().apply {
            result = "success"; username = "demo"; password = "demo123"; url = StandInServers.baseUrl
        })
        // Mode 0 is Context.MODE_PRIVATE, the same file the screen writes its login to.
        val prefs = app.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        assertEquals("demo", prefs.getString(AppConst.LOGIN_PREF_USERNAME, ""))
        assertEquals("demo123", prefs.getString(AppConst.LOGIN_PREF_PASSWORD, ""))
        assertEquals(StandInServers.baseUrl, prefs.getString(AppConst.LOGIN_PREF_SERVER_URL, ""))
        // A verified login stores the username, password and server URL, then finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun seasonDescriptionShowsTheSeasonChosenByIndex() {
        // SeriesInfoActivity passes the index among the seasons its episodes hold, not the season number.
        Common.episodeList = listOf(1, 1, 3).map { n -> GetEpisdoeDetailsCallback().apply { seasonNumber = n } }
        Common.seasonsList = arrayListOf(1, 3).mapTo(ArrayList()) { n ->
            SeasonsDetailCallback().apply { seasonNumber = n; name = "Season $n"; overview = "Overview of $n" }
        }
        // selectedPosition 1 is the index traced above.
        val intent = Intent(app, SeasonsFullDescriptionActivity::class.java).putExtra("selectedPosition", 1)
        val screen = Robolectric.buildActivity(SeasonsFullDescriptionActivity::class.java, intent).setup().get()
        assertEquals("Season 3", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Overview of 3", screen.findViewById<TextView>(R.id.tv_description).text.toString())
    }

    @Test
    fun ovpnFileIsImportedAsADeviceProfile() {
        // The profile takes its serverName from the file name without .ovpn, which is what the
        // lookup below depends on.
        val file = File(app.cacheDir, "office.ovpn").apply { writeText("client\nremote 127.0.0.1 1194\nauth-user-pass\n") }
        val intent = Intent(app, ImportVPNActivity::class.java).putExtra("calledFrom", "profile_activity")
        val screen = Robolectric.buildActivity(ImportVPNActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_m3u_file_path).setText(file.path)
        // The import ends by finishing the screen, and settle waits for that because the import
        // may complete off the main looper.
        screen.findViewById<View>(R.id.btn_import).performClick()
        assertTrue(settle { screen.isFinishing })
        // single fails when no profile is named office and also when more than one is.
        val profile = VPNProfileDatabase(app).getAllVPNProfile().single { it.serverName == "office" }
        assertEquals("device", profile.type)
        // With auth-user-pass in the file, isAuthRequired reads the string "1".
        assertEquals("1", profile.isAuthRequired())
        // The file the profile points at holds exactly the text written above.
        assertEquals("client\nremote 127.0.0.1 1194\nauth-user-pass\n", File(profile.serverFilePath).readText())
    }

    @Test
    fun customCategoryIsAddedThenDeleted() {
        // CustomizeFragment starts the editor with no extras.
        val screen = Robolectric.buildActivity(AddEditCategoriesActivity::class.java,
            Intent(app, AddEditCategoriesActivity::class.java)).setup().get()
        // The add button shows a dialog, and ShadowDialog.getLatestDialog returns the most
        // recently shown one.
        screen.findViewById<View>(R.id.btn_add_custom_category).performClick()
        val add = ShadowDialog.getLatestDialog()
        add.findViewById<EditText>(R.id.et_source_name).setText("Kids")
        add.findViewById<View>(R.id.btn_submit).performClick()
        // Submit adds to the activity's liveCategoryList, which must now hold Kids and nothing
        // else.
        assertEquals("Kids", screen.liveCategoryList.single().liveStreamCategoryName)
        val row = screen.findViewById<RecyclerView>(R.id.rv_categories).row(0)
        // A row shows the category name with its channel count in brackets, 0 for a new category.
        assertEquals("Kids (0)", row.findViewById<TextView>(R.id.tv_category_name).text.toString())
        row.findViewById<View>(R.id.container_delete_category).performClick()
        // Delete asks for confirmation in a second dialog, which is now the latest one. Its Submit
        // confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit).performClick()
        // settle allows the removal to finish however it is posted. The repository check then
        // shows that no live custom category is left in storage.
        assertTrue(settle { screen.liveCategoryList.isEmpty() })
        assertEquals(0, Common.repo!!.getCustomCategories("live")!!.size)
    }
}
