/*
 * Holds the app's global values in one Kotlin object. These are fixed strings and numbers used as
 * request actions, preference store names and keys, and intent actions and extras, plus mutable
 * flags and lists that stay in memory for the life of the process. Code in different places shares
 * state by writing these fields and reading them later, so the order of those writes and reads
 * matters. Alias accessors and JvmName'd functions expose several flags under more than one name,
 * and two helpers format the current date and time.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.pojo.FirebaseRecentSeriesEpisodesModel
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** App-wide constants, build flags, preference keys and the shared in-memory state screens hand on. */
object AppConst {
    // Build flags (one build's values; a test or the start may switch the flavour flags)
    var HARDCODED = true
    /**
     * Every flag here is a var, so any code can switch it while the app runs; the values shown are
     * only the starting ones.
     */
    var CODE_ACTIVATOR = false
    var MULTIUSER_ACTIVE = false
    var MULTIDNS_ACTIVE = false
    var ENABLE_VPN = true
    var ENABLE_PROFILE_PICTURE_FEATURE = true
    var ENABLE_AUTO_UPDATE_CONTENT_FEATURE = true
    var SPLASH_SCREEN_VIDEO = false
    var SHOW_HIDE_COLLAPSIBLE_SIDEBAR_IN_SETTINGS = true
    var SHOW_COLLAPSIBLE_SIDEBAR_ALWAYS_EXPANDED = false
    var useCustomAppBackgrounds = false
    var useColorPickerEffect = false
    var useSmartersEPG = false

    // Login types
    val TYPE_API = "api"
    val TYPE_ONESTREAM_API = "onestream_api"
    val TYPE_M3U = "m3u"
    val TYPE_CODES = "codes"
    /**
     * Starts as TYPE_API; as a var, whoever sets it changes the value every later reader sees.
     */
    var LOGIN_TYPE = TYPE_API
    /**
     * LOGGED_IN_USING_CODE holds "code" while TYPE_CODES holds "codes", so the two never compare
     * equal.
     */
    val LOGGED_IN_USING_CODE = "code"

    // Outside servers: settings pointing at the stand-ins on this machine
    var HARDCODED_URL = "http://127.0.0.1:8080/"
    var SBP_PANEL_BASE_URL = "http://127.0.0.1:8080/"
    var TMDB_BASE_URL = "http://127.0.0.1:8080/3/"
    var ACTIVATION_URL = "http://127.0.0.1:8080/"
    var ACTIVATION_URL1 = "http://127.0.0.1:8080/api/get-access.php"
    var CLIENT_AREA_LINK = "http://127.0.0.1:8080/"
    var SPEED_TEST_SERVER_LIST_URL = "http://127.0.0.1:8080/speedtest-servers.php"

    // The maker's secrets are not shipped
    val SBP_PANEL_API_USERNAME = ""
    val SBP_PANEL_API_PASSWORD = ""
    val SBP_PANEL_SALT = ""
    val FIREBASE_SALT_RETURNED = ""
    val TMDB_API_KEY = ""

    // Panel request values
    val CONTENT_TYPE = "application/x-www-form-urlencoded"
    /**
     * CONTENT_TYPE is the standard MIME type for a URL-encoded form body. For the ACTION_ values,
     * only the string value matters, not the constant's name.
     */
    val ACTION_GET_LIVE_CATEGORIES = "get_live_categories"
    val ACTION_GET_LIVE_STREAMS = "get_live_streams"
    val ACTION_GET_VOD_CATEGORIES = "get_vod_categories"
    val ACTION_GET_VOD_STREAMS = "get_vod_streams"
    val ACTION_GET_VOD_INFO = "get_vod_info"
    val ACTION_GET_SERIES_CATEGORIES = "get_series_categories"
    /**
     * The value here is "get_series", which does not follow the constant's name.
     */
    val ACTION_GET_SERIES_STREAMS = "get_series"
    val ACTION_GET_SERIES_INFO = "get_series_info"
    /**
     * Action names from here on use hyphens or camel case instead of underscores, so copy a value
     * exactly when adding a new one.
     */
    val ACTION_GET_APP_DNS = "get-app-dns"
    val ACTION_GET_PUBLISHED_DATA = "get-published-data"
    val ACTION_DOWNLOAD = "download"
    val ACTION_GENERATE_CODE_TV = "generate-code-tv"
    val ACTION_VERIFY_CODE_TV = "verify-code-tv"
    val FIREBASE_ACTION_VPN = "get-vpn"
    val FIREBASE_ACTION_ADD_DEVICE = "add-device"
    val REGISTER_DEVICE_ON_SBP_PANEL = "register-device"
    val VALIDATE_LOGIN = "validateLogin"
    /**
     * Ends with a colon and a space, so error text can be appended right after it.
     */
    val NETWORK_ERROR_OCCURED = "Network error occurred: "
    /**
     * USER_AGENT and LOGIN_USER_AGENT hold the same text but are separate constants; changing one
     * leaves the other as it is.
     */
    val USER_AGENT = "Mozilla/5.0 (Linux; Android) TVPlayer"
    val LOGIN_USER_AGENT = "Mozilla/5.0 (Linux; Android) TVPlayer"
    /**
     * Lower-case scheme names without "://"; RMTP's value is spelled rtmp.
     */
    val HTTP = "http"
    val HTTPS = "https"
    val RMTP = "rtmp"

    // Shared preference files
    val LOGIN_SHARED_PREFERENCE = "loginPrefs"
    /**
     * Names of the shared preference stores; giving a store a new name leaves data saved under the
     * old one out of reach.
     */
    val LOGIN_SHARED_PREFERENCE_SERVER_URL = "loginPrefsServerUrl"
    val SETTINGS_SHARED_PREFERENCE = "settingsPrefs"
    val SBP_SHARED_PREFERENCE = "sbpPrefs"
    val RUNTIME_PERMISSION_SHARED_PREFERENCE = "runtimePermissionPrefs"
    val CONTENT_UPDATE_IN_BACKGROUND_PREFERENCE = "contentUpdateInBackgroundPrefs"
    val PLAYLIST_ICON_PREFERENCES = "playlistIconPrefs"
    val MOVIE_POSTER_PREFERENCE = "moviePosterPrefs"

    // Preference keys
    val LOGIN_PREF_USERNAME = "username"
    /**
     * Keys inside those stores follow the same rule: a changed value no longer finds what is
     * already saved. Values mix camel case and snake case, so each must be used exactly as
     * written.
     */
    val LOGIN_PREF_PASSWORD = "password"
    val LOGIN_PREF_PLAYLIST_NAME = "playlist_name"
    val LOGIN_PREF_PLAYLIST_ICON = "playlist_icon"
    val LOGIN_PREF_SERVER_URL = "serverUrl"
    val LOGIN_PREF_SERVER_URL_MAG = "serverUrlMAG"
    val LOGIN_PREF_SERVER_PORT = "serverPort"
    val LOGIN_PREF_SERVER_HTTPS_PORT = "serverPortHttps"
    val LOGIN_PREF_SERVER_RTMP_PORT = "serverPortRtmp"
    val LOGIN_PREF_SERVER_PROTOCOL = "serverProtocol"
    val LOGIN_PREF_SERVER_TIME_ZONE = "serverTimeZone"
    val LOGIN_PREF_EXP_DATE = "expDate"
    val LOGIN_PREF_IS_TRIAL = "isTrial"
    val LOGIN_PREF_ACTIVE_CONS = "activeCons"
    val LOGIN_PREF_CREATE_AT = "createdAt"
    val LOGIN_PREF_MAX_CONNECTIONS = "maxConnections"
    val LOGIN_PREF_ALLOWED_FORMAT = "allowed_format"
    val LOGIN_PREF_ACTIVE_CODE = "active_code"
    val LOGIN_PREF_SETACTIVATIONCODE = "setActivationCode"
    /**
     * LoggedInUserVia and ActCode hold their own names as values, unlike the snake case keys
     * around them.
     */
    val LoggedInUserVia = "loggedInUserVia"
    val ActCode = "ActCode"
    val LOGIN_PREF_SELECTED_LANGUAGE = "selected_language"
    val LOGIN_PREF_TIME_FORMAT = "time_format"
    val LOGIN_PREF_SELECTED_EPG_SHIFT = "selected_epg_shift"
    val LOGIN_PREF_EPG_TIMELINE_OPTION = "epg_timeline_option"
    val LOGIN_PREF_SHOW_EPG_IN_CHANNELS_LIST = "show_epg_in_channels_list"
    val LOGIN_PREF_SMARTERS_EPG = "smarters_epg"
    val LOGIN_PREF_AUTOMATION_EPG = "automation_epg"
    val LOGIN_PREF_AUTOMATION_EPG_DAYS = "automation_epg_days"
    val LOGIN_PREF_AUTOUPDATE_CONTENT = "auto_update_content"
    val LOGIN_PREF_AUTO_CLEAR_CACHE = "auto_clear_cache"
    val LOGIN_PREF_AUTOPLAY_VIDEOS = "autoplay_videos"
    val LOGIN_PREF_AUTOPLAY_EPISODE_SECONDS = "autoplay_episode_seconds"
    val LOGIN_PREF_ACTIVE_SUBTITLES = "active_subtitles"
    val LOGIN_PREF_SUB_FONT_SIZE = "subtitle_font_size"
    val LOGIN_PREF_BRIGTNESS = "brightness"
    val LOGIN_PREF_BUFFER_SIZE = "buffer_size"
    val LOGIN_PREF_MEDIA_CODEC = "media_codec"
    val LOGIN_PREF_OPENGL = "opengl"
    val LOGIN_PREF_OPENSL_ES = "opensl_es"
    val LOGIN_PREF_INF_BUF = "infinite_buffer"
    val LOGIN_PREF_NETWORK_SPEED = "network_speed"
    val LOGIN_PREF_USER_AGENT = "user_agent"
    val LOGIN_PREF_VIDEO_RATIO = "video_ratio"
    /**
     * ASPECT_RATIO and LOGIN_PREF_VIDEO_RATIO are different keys, so a value saved under one is
     * not read under the other.
     */
    val ASPECT_RATIO = "aspect_ratio"
    val LOGIN_PREF_SELECTED_PLAYER = "selected_player"
    val LOGIN_PREF_RECENTLY_ADDED_LIMIT = "recently_added_limit"
    val LOGIN_PREF_RECENTLY_WATCHED_LIMIT_LIVE = "recently_watched_limit_live"
    val LOGIN_PREF_CURRENTLY_PLAYING_VIDEO = "currently_playing_video"
    val LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION = "currently_playing_video_position"
    val LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_SEASON = "currently_playing_video_season"
    val LOGIN_PREF_CURRENT_AUDIO_TRACK = "current_audio_track"
    val LOGIN_PREF_CURRENT_VIDEO_TRACK = "current_video_track"
    val LOGIN_PREF_CURRENT_SUBTITLE_TRACK = "current_subtitle_track"
    val LOGIN_PREF_CURRENT_SEEK_TIME = "current_seek_time"
    val BLOCK_ADULT_CONTENT = "block_adult_content"

    // Defaults
    val DEFAULT_LANGUAGE = "English"
    /**
     * Defaults mix types. Some are Int or Boolean, while defaultEPGTimeShift "0",
     * defaultSubtitleFontSize "20" and defaultNetworkSpeed "false" are Strings, so each must be
     * read and compared with its own type.
     */
    val DEFAULT_PACKAGE_NAME = "default"
    val DEFAULT_STREAM_ID = "-1"
    val DEFAULT_EPG_PAST_DAYS = 1
    val DEFAULT_EPG_FUTURE_DAYS = 2
    val DEFAULT_AUTO_UPDATE_CONTENT_STATUS = false
    val DEFAULT_AUTO_UPDATE_CONTENT_DURATION = 1
    val DEFAULT_AUTO_UPDATE_CONTENT_HOURS_OR_DAYS = "day"
    /**
     * Uses the same pattern letters as getCurrentTime; HH is the hour from 0 to 23, so the default
     * is a 24-hour clock.
     */
    val defaultTimeFormat = "HH:mm"
    val defaultTimeZone = ""
    val defaultEPGTimeShift = "0"
    val default_EPG_TIMELINE_OPTION = "all_channels"
    val defaultShowEPGInChannelsList = true
    val defaultAutoUpdateEPGTime = 1
    val defaultAutoClearCache = false
    val defaultAutoPlayVideos = true
    /**
     * Carries a unit letter, so "10s" must be parsed before it can be used as a number.
     */
    val defaultAutoPlayEpisodeTime = "10s"
    val defaultActiveSubtitles = true
    val defaultSubtitleFontSize = "20"
    val defaultBrigthness = 50
    val defaultBufferSize = 5
    val defaultDecoder = "Hardware Decoder"
    val defaultNetworkSpeed = "false"
    val defaultVideoRatio = 0
    val recentlyAddedLimit = 20
    val recentlyWatchedLimitLive = 20
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes; the L makes the product a Long.
     */
    val KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS = 30 * 60 * 1000L
    val DATABASE_LOCAL_STORAGE_USER_ID = 0

    // Storage modes, Firebase paths, statuses, types
    val APP_STORAGE_PREF_MODE_LOCAL = "local"
    val APP_STORAGE_PREF_MODE_FIREBASE = "firebase"
    /**
     * Same string as the Firebase mode, so a stored mode value cannot tell the two apart.
     */
    val APP_STORAGE_PREF_MODE_CLOUD_WITH_CACHE = APP_STORAGE_PREF_MODE_FIREBASE
    val PARENT_PATH_FAV = "favourites"
    val PARENT_PATH_RECENT = "recently_watched"
    val CHILD_PATH_LIVE = "live"
    val CHILD_PATH_MOVIES = "movies"
    val CHILD_PATH_SERIES = "series"
    val DOWNLOADED_STATUS = "downloaded"
    val NOT_DOWNLOADED_STATUS = "not_downloaded"
    val PROCESSING_STATUS = "processing"
    val FAILED_STATUS = "failed"
    val EPG_SOURCE_TYPE_PANEL = "panel"
    val EPG_SOURCE_TYPE_CUSTOM = "custom"
    val POSTER_TYPE_VIEW_ALL = "view_all"
    /**
     * POSTER_TYPE_FAVOURITES and PARENT_PATH_FAV both hold "favourites", and islive equals
     * CHILD_PATH_LIVE, so string checks treat each pair as equal.
     */
    val POSTER_TYPE_FAVOURITES = "favourites"
    val STREAMS_TYPE_MOVIE = "movie"
    val hidden = "hidden"
    val visible = "visible"
    val islive = "live"
    val VPN_DIRECTORY = "vpn"
    val LOG_TAG = "TVApp::"
    val ONE_TIME_WORK_MANAGER_TAG_DOWNLOAD_SLIDERS_CONTENT = "download_sliders_content"

    // Intent actions and extras
    val ACTION_RECEIVE_NOTIFICATION_APP_FOREGROUND = "com.rennovo.sonicsmarterstvboxapp.RECEIVE_NOTIFICATION_APP_FOREGROUND"
    /**
     * Broadcast action names start with the package name, the usual Android way to keep them apart
     * from other apps' actions. Sender and receiver must use the same constant.
     */
    val ACTION_UPDATE_SBP_ANNOUNCEMENTS = "com.rennovo.sonicsmarterstvboxapp.UPDATE_SBP_ANNOUNCEMENTS"
    val ACTION_UPDATE_RECENTLY_PLAYED_MOVIE_INFO = "com.rennovo.sonicsmarterstvboxapp.UPDATE_RECENTLY_PLAYED_MOVIE_INFO"
    val ACTION_UPDATE_RECENTLY_PLAYED_MOVIE_INFO_IN_MOVIE_DETAIL = "com.rennovo.sonicsmarterstvboxapp.UPDATE_RECENTLY_PLAYED_MOVIE_INFO_IN_MOVIE_DETAIL"
    val ACTION_UPDATE_RECENTLY_PLAYED_EPISODE_INFO = "com.rennovo.sonicsmarterstvboxapp.UPDATE_RECENTLY_PLAYED_EPISODE_INFO"
    val ACTION_UPDATE_RECENTLY_PLAYED_EPISODE_INFO_IN_SERIES_DETAIL = "com.rennovo.sonicsmarterstvboxapp.UPDATE_RECENTLY_PLAYED_EPISODE_INFO_IN_SERIES_DETAIL"
    val ACTION_UPDATE_SLIDER_CONTENT_ON_HOME_MOVIES_SERIES = "com.rennovo.sonicsmarterstvboxapp.UPDATE_SLIDER_CONTENT_ON_HOME_MOVIES_SERIES"
    /**
     * Extra keys: a value put into an Intent under one of these must be read back with the same
     * key and type.
     */
    val INTENT_TITLE = "title"
    val INTENT_MESSAGE = "message"
    val INTENT_IMAGE = "img"
    val EVENT_MESSAGE = "event_message"
    val URL = "url"
    val YOUTUBE_TRAILER = "youtube_trailer"
    val EXTRA_MOVIE_INFO_FOR_BROADCAST = "movie_info_for_broadcast"
    val EXTRA_MOVIE_STREAM_ID_FOR_RESULT = "movie_stream_id_for_result"
    val EXTRA_RESUME_POSITION_FOR_RESULT = "resume_position_for_result"
    val EXTRA_VOD_PLAY_URL_FOR_RESULT = "vod_play_url_for_result"
    val INTENT_EXTRA_STREAM_TYPE = "stream_type"
    val INTENT_EXTRA_VOD_STREAM_ID = "vod_stream_id"
    val INTENT_EXTRA_STREAM_ICON = "stream_icon"
    val INTENT_EXTRA_RESUME_FROM_POSITION = "resume_from_position"
    val INTENT_EXTRA_RESUME_FROM_POSITION_ENABLED = "resume_from_position_enabled"
    val INTENT_EXTRA_SERIES_STREAM_ID = "series_stream_id"
    val INTENT_EXTRA_SERIES_SEASON_NUMBER = "series_season_number"
    val INTENT_EXTRA_SERIES_EPISODE_NUMBER = "series_episode_number"
    val INTENT_EXTRA_SERIES_EPISODE_ICON = "series_episode_icon"
    val INTENT_EXTRA_SERIES_EPISODE_POSITION = "series_episode_position"
    val INTENT_EXTRA_SERIES_NAME = "series_name"

    // UI sizes
    val tvChannelZoomOutPixelSize = 20
    val requiredSeriesCategoryDialogWidth = 600
    val rowIndexContinueWatching = 0

    // Shared in-memory state
    var SERVER_URL_FOR_MULTI_USER = ""
    /**
     * Fields from here on live in this object for the whole process and take these starting values
     * again whenever the process starts.
     */
    var RequestCompleted = false
    var XML_Process_running = false
    var NOTIFICATION_TITLE = ""
    var NOTIFICATION_MESSAGE = ""
    var NOTIFICATION_IMAGE = ""
    var CURRENT_ITEM_INDEX = 0
    var sliderRVSelectedPosition = 0
    var isLandscapeOrientation = false
    var useMD5forFirebaseEncryption = true
    var blockMasterSearchFocusFirstTime = true
    var needToCheckAdultBlockStatus = false
    var isBackPressedFromPlayerScreen = false
    var isSeriesWatchedCompletely = false
    var isMovieFavoritesRowShowing = false
    var isSeriesFavoritesRowShowing = false
    var isMoviesFragmentResumedFrom = ""
    var isSeriesFragmentResumedFrom = ""
    /**
     * Several flags are Strings holding "true" or "false" rather than Booleans, so a check must
     * compare text.
     */
    var isSliderContentDownloadedInWorkerSuccessfully = "false"
    var resumeHomeSliderInstantly = "false"
    var favoriteStatusUpdatedInAllMoviesAdapter = ""
    var favoriteStatusUpdatedInAllSeriesAdapter = ""
    var shouldCheckFavoriteStatusOfMoviesInVODAllActPopUp = "false"
    var shouldCheckFavoriteStatusOfSeriesInVODAllActPopUp = "false"
    var moviesCategoryIDToNotify = ""
    var seriesCategoryIDToNotify = ""
    var shouldAnimateFragmentOnResume = true
    var shouldCheckCollapsibleSidebarMenuStatus = false
    var shouldCheckFavoriteStatusInMovies = false
    var shouldCheckFavoriteStatusInSeries = false
    var shouldNotifyAboutPlaylistPictureChange = false
    var shouldNotifyContinueWatchingMoviesAdapter = false
    var shouldNotifyContinueWatchingSeriesAdapter = false
    var shouldNotifyLiveCategoriesAdapterForChannelHistory = false
    var shouldNotifyLiveCategoriesAdapterForChannelHistoryLimitChanged = false
    var shouldNotifyLiveSectionForSorting = false
    var shouldNotifyMoviesSectionForSorting = false
    var shouldNotifySeriesSectionForSorting = false
    var shouldNotifyMoviesIfDragged = false
    var shouldNotifySeriesIfDragged = false
    var shouldRefreshHomeSectionAdapters = false
    var shouldRefreshMovieFragmentAdapters = false
    var shouldRefreshSeriesFragmentAdapters = false
    var shouldReleaseLiveFragmentPlayer = false
    var shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds = true
    /**
     * EPGList is a var, so code can swap in a new map; anyone holding the old map then keeps
     * reading the old entries.
     */
    var EPGList: HashMap<String, XMLTVProgrammePojo> = hashMapOf()
    /**
     * The collections from here on are val, so they are never replaced. Code clears and refills
     * them, and a reference kept elsewhere always sees the current contents.
     */
    val adultContentMap = HashMap<String, String>()
    val homeFragmentPosterList = ArrayList<Any>()
    val moviesStreamIDsToNotify = ArrayList<String>()
    val seriesStreamIDsToNotify = ArrayList<String>()
    val movieFavouritesList = ArrayList<LiveStreamsDBModel>()
    val seriesFavouritesList = ArrayList<SeriesDBModel>()
    val liveFavouritesList = ArrayList<LiveStreamsDBModel>()
    val movieRecentList = ArrayList<ContinueWatchingMoviesSeriesClass>()
    val liveRecentList = ArrayList<LiveStreamsDBModel>()
    val seriesRecentList = ArrayList<FirebaseRecentSeriesEpisodesModel>()
    val continueWatchingSeriesListFromFirebase = ArrayList<ContinueWatchingMoviesSeriesClass>()

    // Callers also reach these flags through their setter and plain names
    var movieFavoritesRowShowing: Boolean
        get() = isMovieFavoritesRowShowing
        /**
         * Each alias reads and writes its is-named field, so both names always show the same
         * value. The setter needs its JvmName because Kotlin names the setter of a property called
         * isX setX, and this alias setter would get that same name.
         */
        @JvmName("setMovieFavoritesRowShowingAlias") set(v) { isMovieFavoritesRowShowing = v }
    var seriesFavoritesRowShowing: Boolean
        get() = isSeriesFavoritesRowShowing
        @JvmName("setSeriesFavoritesRowShowingAlias") set(v) { isSeriesFavoritesRowShowing = v }
    var moviesFragmentResumedFrom: String
        get() = isMoviesFragmentResumedFrom
        @JvmName("setMoviesFragmentResumedFromAlias") set(v) { isMoviesFragmentResumedFrom = v }
    var seriesFragmentResumedFrom: String
        get() = isSeriesFragmentResumedFrom
        @JvmName("setSeriesFragmentResumedFromAlias") set(v) { isSeriesFragmentResumedFrom = v }
    var sliderContentDownloadedInWorkerSuccessfully: String
        get() = isSliderContentDownloadedInWorkerSuccessfully
        @JvmName("setSliderContentDownloadedAlias") set(v) { isSliderContentDownloadedInWorkerSuccessfully = v }
    /**
     * These functions get or set the same fields. Their JvmName values give them JVM names apart
     * from the accessors that the is-named and plain vars already own, such as
     * setNeedToCheckAdultBlockStatus for needToCheckAdultBlockStatus.
     */
    @JvmName("isMovieFavoritesRowShowingFn") fun isMovieFavoritesRowShowing() = isMovieFavoritesRowShowing
    @JvmName("isSeriesFavoritesRowShowingFn") fun isSeriesFavoritesRowShowing() = isSeriesFavoritesRowShowing
    @JvmName("setSeriesFavoritesRowShowingFn") fun setSeriesFavoritesRowShowing(v: Boolean) { isSeriesFavoritesRowShowing = v }
    @JvmName("setSliderContentDownloadedFn") fun setSliderContentDownloadedInWorkerSuccessfully(v: String) { isSliderContentDownloadedInWorkerSuccessfully = v }
    @JvmName("setNeedToCheckAdultBlockStatusFn") fun setNeedToCheckAdultBlockStatus(v: Boolean) { needToCheckAdultBlockStatus = v }
    @JvmName("setShouldAnimateFragmentOnResumeFn") fun setShouldAnimateFragmentOnResume(v: Boolean) { shouldAnimateFragmentOnResume = v }

    /**
     * A new SimpleDateFormat on each call avoids sharing an instance, which that class does not
     * support across threads. Locale.US keeps the digits ASCII, and the device's default time zone
     * applies. The result is a two-digit day, a two-digit month and a four-digit year joined by
     * hyphens.
     */
    fun getFormatedDate(): String = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())

    /**
     * Same approach for the current time, on a 24-hour clock with seconds.
     */
    fun getCurrentTime(): String = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
}
