/*
 * Forwards every call to one of two database handlers taken from Common.INSTANCE. The multi-user
 * handler covers account rows. The live-stream handler covers everything else: channels, movies,
 * series, categories, EPG sources and programmes, favourites, recent-watch rows, parental
 * passwords, sorting tables and import status. The class keeps no state of its own and looks up
 * the handler again on every call, so a handler installed in Common after this object is built is
 * picked up. When a handler is absent, the result depends on the method: nothing happens, or it
 * returns null, false, 0, -1 or an empty list, or it throws from Intrinsics.checkNotNull. Results
 * and arguments are passed through without copying or reshaping, except in the few methods that
 * box primitives or read fields out of a MultiUserDBModel.
 */
package com.rennovo.sonicsmarterstvboxapp.repository;

import kotlin.jvm.internal.Intrinsics;

import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.GetSeriesStreamCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallbackOneStreamAPI;
import com.rennovo.sonicsmarterstvboxapp.callback.VodCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.VodStreamsCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.database.LiveStreamDBHandler;
import com.rennovo.sonicsmarterstvboxapp.database.MultiUserDBHandler;
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass;
import com.rennovo.sonicsmarterstvboxapp.model.EPGSourcesModel;
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel;
import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel;
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel;
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel;
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel;
import com.rennovo.sonicsmarterstvboxapp.model.PasswordDBModel;
import com.rennovo.sonicsmarterstvboxapp.model.PasswordStatusDBModel;
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel;
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel;
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream;
import com.rennovo.sonicsmarterstvboxapp.model.SeriesListModel;
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass;
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream;
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 Null-safe wrapper around the database handlers; calls are skipped when no handler is available.
 */
public final class MyCustomRepositoryClass {

    /**
     * Every wrapper follows one pattern. Non-null arguments go through Intrinsics.checkParameter
     * first, before the handler lookup, so those checks run whether or not a handler exists. Then
     * the handler is read from Common.INSTANCE. A Boolean or Integer result is null when there is
     * no handler, so null means "not run", not false or zero.
     */
    @Nullable
    public final Boolean addAllAvailableChannel(@NotNull List<LiveStreamsCallback> liveStreamsCallbacks, @NotNull String updatedFrom) {
        // Both the list and updatedFrom reach the handler unchanged. The wrapper never looks at
        // the list's size, so an empty list is still forwarded, and the handler's own Boolean
        // comes back as is.
        Intrinsics.checkNotNullParameter(liveStreamsCallbacks, "liveStreamsCallbacks");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addAllAvailableChannel(liveStreamsCallbacks, updatedFrom) : null;
    }

    /**
     * The list parameter here is nullable and unchecked, unlike in addAllAvailableChannel, so a
     * null list is forwarded to the handler. No exception is raised at this level for null input.
     */
    @Nullable
    public final Boolean addAllAvailableChannelOneStreamAPI(@Nullable ArrayList<LiveStreamsCallbackOneStreamAPI.Content> liveStreamsList) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addAllAvailableChannelOneStreamAPI(liveStreamsList) : null;
    }

    /**
     * This is the movie counterpart of addAllAvailableChannel and checks the same two parameters.
     * A null list or a null updatedFrom throws from Intrinsics even when no handler is installed,
     * because the checks come first.
     */
    @Nullable
    public final Boolean addAllAvailableMovies(@NotNull List<VodStreamsCallback> vodStreamsCallbacks, @NotNull String updatedFrom) {
        Intrinsics.checkNotNullParameter(vodStreamsCallbacks, "vodStreamsCallbacks");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addAllAvailableMovies(vodStreamsCallbacks, updatedFrom) : null;
    }

    /**
     * Takes already built LiveStreamsDBModel rows and a category id, both nullable, and forwards
     * them without checks. A null Boolean therefore only tells the caller that no handler was
     * present, not that the input was rejected.
     */
    @Nullable
    public final Boolean addAllAvailableMoviesFromAddIntoCustomPage(@Nullable List <LiveStreamsDBModel> liveStreamsDBModels, @Nullable String CAT_ID) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addAllAvailableMoviesFromAddIntoCustomPage(liveStreamsDBModels, CAT_ID) : null;
    }

    /**
     * This OneStream movie import has no updatedFrom argument, unlike addAllAvailableMovies. The
     * content list is forwarded as given, including when it is null.
     */
    @Nullable
    public final Boolean addAllAvailableMoviesOneStreamAPI(@Nullable ArrayList<VodStreamsCallbackOneStream.Content> content) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addAllAvailableMoviesOneStreamAPI(content) : null;
    }

    /**
     * This is the series twin of addAllAvailableMoviesFromAddIntoCustomPage. The list and CAT_ID
     * pass through unchecked, and only the handler method called differs.
     */
    @Nullable
    public final Boolean addAllAvailableSeriesFromAddIntoCustomPage(@Nullable List<SeriesDBModel> seriesDBModelArrayList, @Nullable String CAT_ID) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addAllAvailableSeriesFromAddIntoCustomPage(seriesDBModelArrayList, CAT_ID) : null;
    }

    /**
     * Only updatedFrom is checked here. The series list may be null and still reaches the handler,
     * so a call with a null list and a valid updatedFrom is not stopped here.
     */
    @Nullable
    public final Boolean addAllSeriesStreams(@Nullable ArrayList<GetSeriesStreamCallback> getSeriesStreamCallbacks,@NotNull String updatedFrom) {
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addAllSeriesStreams(getSeriesStreamCallbacks, updatedFrom) : null;
    }

    /**
     * Takes the OneStream series content list with no other arguments. A null result means no
     * handler, so unboxing it directly into a boolean would throw NullPointerException.
     */
    @Nullable
    public final Boolean addAllSeriesStreamsOneStreamAPI(@Nullable ArrayList<GetSeriesStreamCallbackOneStream.Content> content) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addAllSeriesStreamsOneStreamAPI(content) : null;
    }

    /**
     * A null sortingModelClass throws before the handler lookup. This method returns the handler's
     * Boolean, while addSortingCategories, which takes a whole list, returns nothing.
     */
    @Nullable
    public final Boolean addCustomSortingCategories(@NotNull SortingModelClass sortingModelClass) {
        Intrinsics.checkNotNullParameter(sortingModelClass, "sortingModelClass");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addCustomSortingCategories(sortingModelClass) : null;
    }

    /**
     * The first parameter is a nullable String and is forwarded unchecked, while the other three
     * are checked. When no handler exists, the call does nothing and the void return gives the
     * caller no sign of it.
     */
    public final void addEPGSource(@Nullable String epgSourceModels, @NotNull String epgSourceType, @NotNull String source_url, @NotNull String defaultSource) {
        Intrinsics.checkNotNullParameter(epgSourceType, "epgSourceType");
        Intrinsics.checkNotNullParameter(source_url, "source_url");
        Intrinsics.checkNotNullParameter(defaultSource, "defaultSource");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().addEPGSource(epgSourceModels, epgSourceType, source_url, defaultSource);}
    }

    /**
     * The programme list is forwarded as one batch, so its size and contents are left to the
     * handler. A null return separates "no handler" from the handler's own true or false.
     */
    @Nullable
    public final Boolean addEPGTesting2(@Nullable ArrayList<XMLTVProgrammePojo> xmltvProgrammePojoArrayList) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addEPGTesting2(xmltvProgrammePojoArrayList) : null;
    }

    /**
     * The movie and series category adders return a Boolean, but this live variant is void, so
     * callers cannot learn from this call whether anything was stored.
     */
    public final void addLiveCategories(@NotNull List<LiveStreamCategoriesCallback> liveStreamCategoriesCallback,@NotNull String updatedFrom) {
        Intrinsics.checkNotNullParameter(liveStreamCategoriesCallback, "liveStreamCategoriesCallback");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().addLiveCategories(liveStreamCategoriesCallback, updatedFrom); }
    }

    /**
     * The content type is LiveStreamCategoriesCallbackOneStream.Content, and the movie and series
     * OneStream adders below take the same type.
     */
    @Nullable
    public final Boolean addLiveCategoriesOneStream(@Nullable ArrayList<LiveStreamCategoriesCallbackOneStream.Content> content) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addLiveCategoriesOneStream(content) : null;
    }

    /**
     * playlistId may be null and is forwarded as is. Nothing is returned, so a missing handler
     * leaves no trace for the caller.
     */
    public final void addLiveRecentlyWatched(@Nullable String playlistId) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {   Common.INSTANCE.getLiveStreamDBHandler().addLiveRecentlyWatched(playlistId); }
    }

    @Nullable
    public final Boolean addMovieCategories(@NotNull List<VodCategoriesCallback> vodCategoriesCallback,@NotNull String updatedFrom) {
        Intrinsics.checkNotNullParameter(vodCategoriesCallback, "vodCategoriesCallback");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addMovieCategories(vodCategoriesCallback, updatedFrom) : null;
    }

    /**
     * Takes the same LiveStreamCategoriesCallbackOneStream.Content list as
     * addLiveCategoriesOneStream. Only the handler method called differs, so passing the list to
     * the wrong adder is not caught by the types.
     */
    @Nullable
    public final Boolean addMovieCategoriesOneStream(@Nullable ArrayList<LiveStreamCategoriesCallbackOneStream.Content> content) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addMovieCategoriesOneStream(content) : null;
    }

    /**
     * Goes to the multi-user handler, not the live-stream handler. Each field is read behind its
     * own null guard, so a null model sends eight nulls. The arguments run name, username,
     * password, magportal2, magportal, loggedInUsing, playlistIcon, activationCode. Swapping two
     * getters here changes which handler parameter receives which field without any compile error,
     * because all eight have the same type.
     */
    public final void addMultiUser(@Nullable MultiUserDBModel multiUserDBModel) {
        if (Common.INSTANCE.getMultiUserDBHandler() != null) {  Common.INSTANCE.getMultiUserDBHandler().addmultiusers(
                multiUserDBModel != null ? multiUserDBModel.getName() : null,
                multiUserDBModel != null ? multiUserDBModel.getUsername() : null,
                multiUserDBModel != null ? multiUserDBModel.getPassword() : null,
                multiUserDBModel != null ? multiUserDBModel.getMagportal2() : null,
                multiUserDBModel != null ? multiUserDBModel.getMagportal() : null,
                multiUserDBModel != null ? multiUserDBModel.getLoggedInUsing() : null,
                multiUserDBModel != null ? multiUserDBModel.getPlaylistIcon() : null,
                multiUserDBModel != null ? multiUserDBModel.getActivationCode() : null); }
    }

    /**
     * A null model throws before the handler is looked up. The insert itself is void, so callers
     * cannot tell from this call whether a row was written.
     */
    public final void addParentalPassword(@NotNull PasswordDBModel passwordDBModel) {
        Intrinsics.checkNotNullParameter(passwordDBModel, "passwordDBModel");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().addParentalPassword(passwordDBModel); }
    }

    /**
     * The list must be non-null but may be empty. It is forwarded whole, and the Boolean result is
     * null only when the live-stream handler is absent.
     */
    @Nullable
    public final Boolean addPasswordStatus(@NotNull ArrayList<PasswordStatusDBModel> hiddenCategoriesListTemp) {
        Intrinsics.checkNotNullParameter(hiddenCategoriesListTemp, "hiddenCategoriesListTemp");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addPasswordStatus(hiddenCategoriesListTemp) : null;
    }

    /**
     * The category list may be null, while updatedFrom is checked. This mirrors
     * addAllSeriesStreams, where only the string argument is guarded.
     */
    @Nullable
    public final Boolean addSeriesCategories(@Nullable ArrayList<GetSeriesStreamCategoriesCallback> seriesStreamCategoriesCallbacks,@NotNull String updatedFrom) {
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addSeriesCategories(seriesStreamCategoriesCallbacks, updatedFrom) : null;
    }

    /**
     * This is the series form of the OneStream category adders and uses the same Content element
     * type.
     */
    @Nullable
    public final Boolean addSeriesCategoriesOneStream(@Nullable ArrayList<LiveStreamCategoriesCallbackOneStream.Content> content) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().addSeriesCategoriesOneStream(content) : null;
    }

    /**
     * This takes the whole sorting list and returns nothing, while addCustomSortingCategories
     * takes one model and reports a Boolean.
     */
    public final void addSortingCategories(@NotNull ArrayList< SortingModelClass> sortingModelArray) {
        Intrinsics.checkNotNullParameter(sortingModelArray, "sortingModelArray");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().addSortingCategories(sortingModelArray); }
    }

    /**
     * The model may be null and is forwarded unchecked. Reads of recent-watch rows go through the
     * getAll*RecentWatch methods below.
     */
    public final void addStreamIntoRecentWatch(@Nullable ContinueWatchingMoviesSeriesClass continueWatchingMoviesSeriesClass) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().addStreamIntoRecentWatch(continueWatchingMoviesSeriesClass); }
    }

    /**
     * Both the favourite model and username are nullable and unchecked. No result is returned, so
     * callers that need to confirm the insert must query again, for example through
     * checkFavourite.
     */
    public final void addToFavourite(@Nullable FavouriteDBModel favouriteDBModel, @Nullable String username) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().addToFavourite(favouriteDBModel, username); }
    }

    /**
     * USER_ID is a primitive int, so it cannot be null, and any value, including 0 or a negative
     * one, goes to the handler unchanged.
     */
    public final void addToRecentMoviesSeriesInfoTable(@NotNull RecentMoviesInfoModel recentMoviesInfoModel, @NotNull String updatedFrom, int USER_ID) {
        Intrinsics.checkNotNullParameter(recentMoviesInfoModel, "recentMoviesInfoModel");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().addToRecentMoviesSeriesInfoTable(recentMoviesInfoModel, updatedFrom, USER_ID); }
    }

    /**
     * This OneStream variant has no updatedFrom or USER_ID, so the handler alone decides which
     * user the row belongs to.
     */
    public final void addToRecentMoviesSeriesInfoTableOneStream(@NotNull RecentMoviesInfoModel recentMoviesInfoModel) {
        Intrinsics.checkNotNullParameter(recentMoviesInfoModel, "recentMoviesInfoModel");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {   Common.INSTANCE.getLiveStreamDBHandler().addToRecentMoviesSeriesInfoTableOneStream(recentMoviesInfoModel); }
    }

    /**
     * Returns null when there is no handler, which differs from an empty list meaning "no
     * favourite found". Callers that test with isEmpty() must null-check first.
     */
    @Nullable
    public final ArrayList<FavouriteDBModel> checkFavourite(@Nullable String TYPE,@Nullable String playlistId, @Nullable String username, int USER_ID) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().checkFavourite(TYPE, playlistId, username, USER_ID) : null;
    }

    /**
     * A null Integer means the check never ran. It is not a count of zero, so it must not be read
     * as "the source does not exist".
     */
    @Nullable
    public final Integer checkIfEPGSourceAlreadyExists(@NotNull String sourceUrl) {
        Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().checkIfEPGSourceAlreadyExists(sourceUrl) : null;
    }

    /**
     * Returns the primitive false when there is no multi-user handler, so that case looks the same
     * as a handler reporting no match. The arguments run name, username, password, magportal2,
     * loggedInUsing, magportal, in a different order from addMultiUser, and playlistIcon and
     * activationCode are not sent.
     */
    public final boolean checkRegistration(@Nullable MultiUserDBModel multiUserDBModel) {
        return Common.INSTANCE.getMultiUserDBHandler() != null ? Common.INSTANCE.getMultiUserDBHandler().checkregistration(
                multiUserDBModel != null ? multiUserDBModel.getName() : null,
                multiUserDBModel != null ? multiUserDBModel.getUsername() : null,
                multiUserDBModel != null ? multiUserDBModel.getPassword() : null,
                multiUserDBModel != null ? multiUserDBModel.getMagportal2() : null,
                multiUserDBModel != null ? multiUserDBModel.getLoggedInUsing() : null,
                multiUserDBModel != null ? multiUserDBModel.getMagportal(): null) : false;
    }

    /**
     * The fallback is 0 when the multi-user handler is absent. For example, with no handler,
     * checkUserExists(5) returns 0, the same value the handler itself would produce for a user it
     * reports as missing with 0.
     */
    public final int checkUserExists(int USER_ID) {
        return Common.INSTANCE.getMultiUserDBHandler() != null ? Common.INSTANCE.getMultiUserDBHandler().checkUserExists(USER_ID) : 0;
    }

    /**
     * The wrapper adds no ordering or transaction around this, clearOriginalTables or
     * copyPlaylistContentFromBackupTables. Each is a separate handler call, so any needed sequence
     * must be kept by the caller.
     */
    public final void clearBackupTables() {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().clearBackupTables(); }
    }

    /**
     * This is skipped entirely without a handler. Because it returns nothing, a caller that clears
     * and then reloads cannot tell the clear was skipped.
     */
    public final void clearOriginalTables() {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().clearOriginalTables(); }
    }

    /**
     * A null updatedFrom throws from Intrinsics before the lookup, even when no handler would run
     * the clear.
     */
    public final void clearRecentMoviesInfoTable(@NotNull String updatedFrom) {
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().clearRecentMoviesInfoTable(updatedFrom); }
    }

    /**
     * This is a single forwarded call with nothing returned. Whether it succeeds is visible only
     * through later reads, such as the category or stream getters.
     */
    public final void copyPlaylistContentFromBackupTables() {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().copyPlaylistContentFromBackupTables(); }
    }

    /**
     * This takes no user or playlist argument, unlike the per-user deletes below, so its scope is
     * whatever the handler applies.
     */
    public final void deleteALLLiveRecentlyWatched() {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteALLLiveRecentlyWatched(); }
    }

    /**
     * The argument is required to be non-null but is otherwise passed through unread.
     */
    public final void deleteALLRecentWatchedStreams(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteALLRecentWatchedStreams(s); }
    }

    /**
     * Both the user id and the login type go to the handler. A null login type throws here before
     * the lookup.
     */
    public final void deleteAllEPGSources(int USER_ID, @NotNull String currentUserLoginType) {
        Intrinsics.checkNotNullParameter(currentUserLoginType, "currentUserLoginType");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteAllEPGSources(USER_ID, currentUserLoginType); }
    }

    /**
     * seriesId may be null and is forwarded unchecked.
     */
    public final void deleteCustomCategories(@Nullable String seriesId) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteCustomCategories(seriesId); }
    }

    /**
     * This takes only the numeric user id. Password, EPG and import-status rows each have their
     * own delete method in this class.
     */
    public final void deleteDataForUser(int USER_ID) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteDataForUser(USER_ID); }
    }

    /**
     * The int parameter is named userId here and is forwarded unchanged. Any int, including 0 or
     * negative values, reaches the handler.
     */
    public final void deleteEPGSource(int userId) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteEPGSource(userId); }
    }

    /**
     * This takes no arguments, so the handler alone decides which rows count as extra. The wrapper
     * adds no limit or count.
     */
    public final void deleteExtraLiveRecentlyWatched() {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteExtraLiveRecentlyWatched(); }
    }

    /**
     * The string may be null and is forwarded with USER_ID. The related delete* favourite methods
     * further down take String user ids instead of an int.
     */
    public final void deleteFavourite(@Nullable String s, int USER_ID) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteFavourite(s, USER_ID); }
    }

    /**
     * The primitive user id cannot be null, and the call is void, so no count of deleted rows
     * comes back.
     */
    public final void deleteFromParentalPasswordSkipStatus(int USER_ID) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteFromParentalPasswordSkipStatus(USER_ID); }
    }


    /**
     * This takes userID, while deleteFromRecentMoviesSeriesInfoTableOneStream takes USER_ID. The
     * two forward to different handler methods, so the right one must be picked for the data
     * source in use.
     */
    public final void deleteFromRecentMoviesSeriesInfoTable(int userID) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteFromRecentMoviesSeriesInfoTable(userID); }
    }

    /**
     * This is the OneStream counterpart of deleteFromRecentMoviesSeriesInfoTable and is likewise
     * void and skipped without a handler.
     */
    public final void deleteFromRecentMoviesSeriesInfoTableOneStream(int USER_ID) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteFromRecentMoviesSeriesInfoTableOneStream(USER_ID); }
    }

    /**
     * This two-argument overload forwards to the two-argument handler method. The three-argument
     * overload near the end of the class also passes editedEPGEnabled.
     */
    public final void deleteImportStatusForUser(int USER_ID, @Nullable String playlistId) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteImportStatusForUser(USER_ID, playlistId); }
    }

    /**
     * The parameter is named categoryID and may be null. It is forwarded unchecked.
     */
    public final void deleteLiveRecentlyWatched(@Nullable String categoryID) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteLiveRecentlyWatched(categoryID); }
    }

    /**
     * A null login type throws before the lookup. The user id is primitive and cannot be null.
     */
    public final void deletePasswordDataForUser(int USER_ID, @NotNull String currentUserLoginType) {
        Intrinsics.checkNotNullParameter(currentUserLoginType, "currentUserLoginType");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deletePasswordDataForUser(USER_ID, currentUserLoginType); }
    }

    /**
     * seriesId is nullable and unchecked. Nothing is returned, unlike
     * deleteRecentlyWatchedMoviesByStreamId, which returns an Integer.
     */
    public final void deleteSeriesRecentwatch(@Nullable String seriesId) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteSeriesRecentwatch(seriesId); }
    }

    /**
     * The category ids arrive as one String, not a list, and are forwarded as is. Splitting or
     * formatting them is left to the caller and the handler.
     */
    public final void deleteUnavailableCategoriesFromSortingTable(@NotNull String categoryIDsToDeleteFromDB) {
        Intrinsics.checkNotNullParameter(categoryIDsToDeleteFromDB, "categoryIDsToDeleteFromDB");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteUnavailableCategoriesFromSortingTable(categoryIDsToDeleteFromDB); }
    }

    /**
     * This delete goes to the multi-user handler. Without that handler nothing happens, even if
     * the live-stream handler exists.
     */
    public final void deleteUserAPI(int USER_ID) {
        if (Common.INSTANCE.getMultiUserDBHandler() != null) {  Common.INSTANCE.getMultiUserDBHandler().deleteUserAPI(USER_ID); }
    }

    /**
     * This is one of three EPG source readers: getActiveEPGSource, getEpgSources and
     * getAllEPGSources. Each calls a different handler method, and each returns null without a
     * handler.
     */
    @Nullable
    public final ArrayList<EPGSourcesModel> getActiveEPGSource() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getActiveEPGSource() : null;
    }

    /**
     * playlistId may be null. A null result means no handler, not an empty favourites set.
     */
    @Nullable
    public final ArrayList<FavouriteDBModel> getAllFavourites(@Nullable String playlistId, int currentUserID) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllFavourites(playlistId, currentUserID) : null;
    }


    /**
     * The userId is forwarded unchanged. Callers that iterate the result must handle the null
     * returned when no handler exists.
     */
    @Nullable
    public final ArrayList<PasswordStatusDBModel> getAllHiddenCategoriesFromDB(int userId) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllHiddenCategoriesFromDB(userId) : null;
    }

    /**
     * Forwards to the handler's getAllliveCategories, written with a lower-case l. The wrapper's
     * name differs only in case.
     */
    @Nullable
    public final ArrayList<LiveStreamCategoryIdDBModel> getAllLiveCategories() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllliveCategories() : null;
    }

    /**
     * This reads from the handler's main-table method, while getAllLiveCategories calls a separate
     * one. Both return null without a handler.
     */
    @Nullable
    public final ArrayList<LiveStreamCategoryIdDBModel> getAllLiveCategoriesFromMainTable() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllliveCategoriesFromMainTable() : null;
    }

    /**
     * The category id may be null and is forwarded unchanged.
     */
    @Nullable
    public final ArrayList<LiveStreamsDBModel> getAllLiveStreamsArchive(@Nullable String categoryID) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllLiveStreamsArchive(categoryID) : null;
    }

    /**
     * Calls the same handler method as getAllLiveStreamsArchive, so for the same id both wrappers
     * return the same result.
     */
    @Nullable
    public final ArrayList<LiveStreamsDBModel> getAllLiveStreamsArchiveOneStream(@Nullable String categoryId) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllLiveStreamsArchive(categoryId) : null;
    }

    @NotNull
    public final ArrayList<LiveStreamsDBModel> getAllLiveStreasWithCategoryId(@Nullable String category_id, @NotNull String streamType, boolean whereOrderBy) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        ArrayList<LiveStreamsDBModel> list = Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllLiveStreasWithCategoryId(category_id, streamType, Boolean.valueOf(whereOrderBy)) : null;
        Intrinsics.checkNotNull(list);
        return list;
    }

    /**
     * This is the movie counterpart of getAllLiveCategoriesFromMainTable and returns null without
     * a handler.
     */
    @Nullable
    public final ArrayList<LiveStreamCategoryIdDBModel> getAllMovieCategoriesFromMainTable() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllMovieCategoriesFromMainTable() : null;
    }

    /**
     * Has no parameters. The parent-id filter named in the method belongs to the handler, not to
     * this wrapper.
     */
    @Nullable
    public final ArrayList<LiveStreamCategoryIdDBModel> getAllMovieCategoriesHavingParentIdZero() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllMovieCategoriesHavingParentIdZero() : null;
    }

    /**
     * This is the parental-control variant of getAllMovieCategoriesHavingParentIdZero. Both
     * forward to separate handler methods.
     */
    @Nullable
    public final ArrayList<LiveStreamCategoryIdDBModel> getAllMovieCategoriesHavingParentIdZeroForParental() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllMovieCategoriesHavingParentIdZeroForParental() : null;
    }

    /**
     * The string argument must be non-null and is forwarded unread. The null result without a
     * handler differs from an empty list.
     */
    @Nullable
    public final ArrayList<ContinueWatchingMoviesSeriesClass> getAllMovieStreamsFromRecentWatchDB(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllMovieStreamsFromRecentWatchDB(s) : null;
    }

    /**
     * Same contract as getAllLiveStreasWithCategoryId: the result passes through
     * Intrinsics.checkNotNull rather than falling back to an empty list, so a missing handler is
     * not turned into an empty result.
     */
    @NotNull
    public final ArrayList<PasswordDBModel> getAllPassword(int userId) {
        // A handler that returns null fails this check just as a missing handler does, so both
        // cases throw NullPointerException here rather than returning.
        ArrayList<PasswordDBModel> list = Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllPassword(userId) : null;
        Intrinsics.checkNotNull(list);
        return list;
    }

    /**
     * Has no user or playlist argument, unlike several other recent-watch readers.
     */
    @Nullable
    public final ArrayList<LiveStreamsDBModel> getAllRecentlyWatchedLiveStreams() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllRecentlyWatchedLiveStreams() : null;
    }

    /**
     * Returns an Integer count, or null when no handler exists. Only streamType is checked, while
     * the id string and category id may be null.
     */
    @Nullable
    public final Integer getAllSelectedStreamsOfCustomCategories(@Nullable String categoryLivestreamIds, @Nullable String categoryID, @NotNull String streamType) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllSelectedStreamsOfCustomCategories(categoryLivestreamIds, categoryID, streamType) : null;
    }

    /**
     * This is the series parental-category reader, alongside the live and movie ones. All return
     * null without a handler.
     */
    @Nullable
    public final ArrayList<LiveStreamCategoryIdDBModel> getAllSeriesCategoriesForParental() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllSeriesCategoriesForParental() : null;
    }

    /**
     * This reads the series categories from the main table. getAllSeriesCategoriesMain below is a
     * different handler call.
     */
    @Nullable
    public final ArrayList<LiveStreamCategoryIdDBModel> getAllSeriesCategoriesFromMainTable() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllSeriesCategoriesFromMainTable() : null;
    }

    /**
     * This is separate from getAllSeriesCategoriesFromMainTable. The wrapper does not show how the
     * two handler queries differ.
     */
    @Nullable
    public final ArrayList<LiveStreamCategoryIdDBModel> getAllSeriesCategoriesMain() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllSeriesCategoriesMain() : null;
    }

    /**
     * Returns through Intrinsics.checkNotNull instead of a null fallback, so when no handler is
     * available this does not quietly yield an empty series list.
     */
    @NotNull
    public final ArrayList<SeriesDBModel> getAllSeriesStreamsWithCategoryId(@Nullable String categoryID, boolean checkIsFromSort) {
        // checkIsFromSort is passed as a primitive boolean, while getAllLiveStreasWithCategoryId
        // boxes its flag. The result goes through the same checkNotNull throw on null.
        ArrayList<SeriesDBModel> list = Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllSeriesStreamsWithCategoryId(categoryID, checkIsFromSort) : null;
        Intrinsics.checkNotNull(list);
        return list;
    }

    /**
     * The same string-in, list-or-null pattern as getAllMovieStreamsFromRecentWatchDB, but a
     * different handler method.
     */
    @Nullable
    public final ArrayList<ContinueWatchingMoviesSeriesClass> getAllStreamsFromRecentWatch(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllStreamsFromRecentWatch(s) : null;
    }

    /**
     * Takes no arguments. A null result means no handler, so adapters fed from it must null-check
     * before reading size.
     */
    @Nullable
    public final ArrayList<ContinueWatchingMoviesSeriesClass> getAllStreamsFromRecentWatchForContinueWatchingAdapter() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllStreamsFromRecentWatchForContinueWatchingAdapter() : null;
    }

    @NotNull
    public final ArrayList<MultiUserDBModel> getAllUsers() {
        // Reads from the multi-user handler, and the null is replaced below.
        ArrayList<MultiUserDBModel> list = Common.INSTANCE.getMultiUserDBHandler() != null ? Common.INSTANCE.getMultiUserDBHandler().getAllUsers() : null;
        // A missing multi-user handler, or a handler returning null, becomes a new empty list.
        // Callers therefore see zero users rather than null.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * This is the live parental-category reader. The names use lower-case l, as in
     * getAllliveCategories.
     */
    @Nullable
    public final ArrayList<LiveStreamCategoryIdDBModel> getAllliveCategoriesForParental() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllliveCategoriesForParental() : null;
    }

    /**
     * streamType is checked and streamId may be null. The result is a list even for a single id,
     * and it is null when no handler exists.
     */
    @Nullable
    public final ArrayList<LiveStreamsDBModel> getChannelDetails(@Nullable String streamId, @NotNull String streamType) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getChannelDetails(streamId, streamType) : null;
    }

    /**
     * Returns null without a handler. The sorted variant below returns SortingModelClass rows
     * instead of category rows.
     */
    @Nullable
    public final ArrayList<LiveStreamCategoryIdDBModel> getCustomCategories(@NotNull String streamType) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getCustomCategories(streamType) : null;
    }

    /**
     * Returns sorting rows for a stream type, with a null fallback when no handler exists.
     */
    @Nullable
    public final ArrayList<SortingModelClass> getCustomCategoriesByTimeStamp(@NotNull String streamType) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getCustomCategoriesByTimeStamp(streamType) : null;
    }

    @NotNull
    public final ArrayList<ImportStatusModel> getDateDBStatus(int USER_ID) {
        // Starts with an empty list so the method can honour @NotNull whatever the handler does.
        ArrayList<ImportStatusModel> liveCategories = new ArrayList<>();

        try {
            // Calls the handler's getdateDBStatus, with a lower-case d, for one user id. A null
            // from either the lookup or the handler leaves the list empty.
            ArrayList<ImportStatusModel> liveCategoriesTemp = Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getdateDBStatus(USER_ID) : null;
            if (liveCategoriesTemp != null) {
                // Copies the handler's entries into a fresh list. With three entries returned, the
                // result holds those three, and later changes to the handler's list are not seen.
                liveCategories.addAll(liveCategoriesTemp);
            }

        } catch (Exception e) {
            // Any exception during the lookup or copy is caught and replaced with a new empty
            // list. Callers therefore get zero entries on failure, never a partly filled list or a
            // thrown error.
            liveCategories = new ArrayList<>();
        }

        // Never null: with no handler, a null handler result or an exception, the caller receives
        // an empty list.
        return liveCategories;
    }

    /**
     * LIVE_ID may be null. The programme list is returned as the handler gives it, or as null with
     * no handler.
     */
    @Nullable
    public final ArrayList<XMLTVProgrammePojo> getEPG(@Nullable String LIVE_ID) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getEPG(LIVE_ID) : null;
    }

    /**
     * Returns a count as Integer. A null result means the handler was absent, not zero programmes
     * for the source.
     */
    @Nullable
    public final Integer getEPGCountWithSourceRef(@NotNull String sourceRef) {
        Intrinsics.checkNotNullParameter(sourceRef, "sourceRef");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getEPGCountWithSourceRef(sourceRef) : null;
    }

    /**
     * Both the channel id and the keyword may be null and are forwarded unchecked. No trimming or
     * lower-casing happens here.
     */
    @Nullable
    public final ArrayList<XMLTVProgrammePojo> getEPGSearch(@Nullable String CHANNEL_ID, @Nullable String searchKeyword) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getEPGSearch(CHANNEL_ID, searchKeyword) : null;
    }

    @Nullable
    public final ArrayList<XMLTVProgrammePojo> getEPGTesting(@Nullable Void channelId, @NotNull String currentTime) {
        Intrinsics.checkNotNullParameter(currentTime, "currentTime");
        // A Void reference can only hold null, so the cast through Object always passes null as
        // the channel id, whatever the caller writes.
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getEPGTesting((String) (Object) channelId, currentTime) : null;
    }

    /**
     * The result is a map rather than a list, keyed by String. The date string must be non-null
     * and is forwarded unread.
     */
    @Nullable
    public final HashMap<String, XMLTVProgrammePojo> getEPGTestingForLiveFragmentOnly(@NotNull String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getEPGTestingForLiveFragmentOnly(date) : null;
    }

    /**
     * Forwards to the handler's getEPGSources, with upper-case EPG, which is a different call from
     * getAllEPGSources below.
     */
    @Nullable
    public final ArrayList<EPGSourcesModel> getEpgSources() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getEPGSources() : null;
    }

    /**
     * A null return means the count never ran, so code adding it to other counts must null-check
     * first.
     */
    @Nullable
    public final Integer getFavouriteCount(@NotNull String streamType, int userId) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getFavouriteCount(streamType, userId) : null;
    }

    /**
     * The type string is checked and forwarded. A null result is the no-handler case, not an empty
     * import table.
     */
    @Nullable
    public final Integer getImportTableCount(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getImportTableCount(type) : null;
    }

    /**
     * numberOfLastStreams is forwarded without a bound check. Zero or a negative limit reaches the
     * handler unchanged.
     */
    @Nullable
    public final ArrayList<LiveStreamsDBModel> getLastAddedMovies(@NotNull String calledFrom,int numberOfLastStreams) {
        Intrinsics.checkNotNullParameter(calledFrom, "calledFrom");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getLastAddedMovies(calledFrom, numberOfLastStreams) : null;
    }

    /**
     * The OneStream variant returns VodStreamDBModelOneStream rows. The limit is likewise passed
     * through unchecked.
     */
    @Nullable
    public final ArrayList<VodStreamDBModelOneStream> getLastAddedMoviesOneStreamAPI(@NotNull String calledFrom,int limit) {
        Intrinsics.checkNotNullParameter(calledFrom, "calledFrom");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getLastAddedMoviesOneStreamAPI(calledFrom, limit) : null;
    }

    /**
     * The recent movies and series list is checked with Intrinsics.checkNotNull before return; no
     * empty-list substitute is made when the handler is absent.
     */
    @NotNull
    public final ArrayList<RecentMoviesInfoModel> getLastAddedMoviesSeriesFromDB(@NotNull String streamType) {
        // A null streamType throws first. A null list then throws at checkNotNull below, so the
        // method never returns null.
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        ArrayList<RecentMoviesInfoModel> list = Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getLastAddedMoviesSeriesFromDB(streamType) : null;
        Intrinsics.checkNotNull(list);
        return list;
    }

    /**
     * Series rows for the standard source. The limit is forwarded unchecked.
     */
    @Nullable
    public final ArrayList<SeriesDBModel> getLastAddedSeries(@NotNull String updatedFrom,int numberOfLastStreams) {
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getLastAddedSeries(updatedFrom, numberOfLastStreams) : null;
    }

    /**
     * This is the OneStream counterpart returning SeriesDBModelOneStream. It checks the same
     * updatedFrom and forwards the same unchecked limit.
     */
    @Nullable
    public final ArrayList<SeriesDBModelOneStream> getLastAddedSeriesOneStream(@NotNull String updatedFrom,int numberOfLastStreams) {
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getLastAddedSeriesOneStream(updatedFrom, numberOfLastStreams) : null;
    }

    /**
     * Returns a position as Integer. With no handler it returns null, not 0, so a caller computing
     * the next position must not assume 0.
     */
    @Nullable
    public final Integer getLastSortedCategoryPosition(@NotNull String categoryType) {
        Intrinsics.checkNotNullParameter(categoryType, "categoryType");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getLastSortedCategoryPosition(categoryType) : null;
    }

    /**
     * Two stream-id parameters differ only in case. The second is checked for null and the first
     * is forwarded unchecked.
     */
    @Nullable
    public final LiveStreamsDBModel getLiveStreamFavouriteRow(@Nullable String streamId, @NotNull String streamID) {
        Intrinsics.checkNotNullParameter(streamID, "streamID");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getLiveStreamFavouriteRow(streamId, streamID) : null;
    }

    /**
     * Uses the multi-user handler and returns -1 when it is absent. The arguments run name,
     * username, password, magportal, loggedInUsing, magportal2, unlike both checkRegistration and
     * addMultiUser. A null model sends six nulls.
     */
    public final int getLoggedInUserAutoID(@Nullable MultiUserDBModel multiUserDBModel) {
        return Common.INSTANCE.getMultiUserDBHandler() != null ? Common.INSTANCE.getMultiUserDBHandler().getAutoIdLoggedInUser(
                multiUserDBModel != null ? multiUserDBModel.getName() : null,
                multiUserDBModel != null ? multiUserDBModel.getUsername() : null,
                multiUserDBModel != null ? multiUserDBModel.getPassword() : null,
                multiUserDBModel != null ? multiUserDBModel.getMagportal() : null,
                multiUserDBModel != null ? multiUserDBModel.getLoggedInUsing() : null,
                multiUserDBModel != null ? multiUserDBModel.getMagportal2()  : null) : -1;
    }

    /**
     * All three strings are nullable and forwarded unchecked, and the mapped id comes back as an
     * Integer or null.
     */
    @Nullable
    public final Integer getOriginalCatIDFromCustomID(@Nullable String customCatId, @Nullable String proxyCategoryAscName, @Nullable String is) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getOriginalCatIDFromCustomID(customCatId, proxyCategoryAscName, is) : null;
    }

    /**
     * The user id is forwarded unchanged. A null result means no handler, not "no panel source".
     */
    @Nullable
    public final Integer getPanelEPGSource(int userId) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getPanelEPGSource(userId) : null;
    }

    /**
     * usernameDB is checked for null and serverId is forwarded as the handler's second argument.
     * The single status model is null when no handler exists.
     */
    @Nullable
    public final PasswordStatusDBModel getParentalPasswordStatus(@NotNull String usernameDB, int serverId) {
        Intrinsics.checkNotNullParameter(usernameDB, "usernameDB");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getParentalPasswordStatus(usernameDB, serverId) : null;
    }

    /**
     * seriesId may be null. The returned list can be null, which is not the same as no matching
     * rows.
     */
    @Nullable
    public final ArrayList<ContinueWatchingMoviesSeriesClass> getRecentWatchedByEpisodeID(@Nullable String seriesId) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getRecentWatchedByEpisodeID(seriesId) : null;
    }

    /**
     * This takes the same seriesId argument as getRecentWatchedByEpisodeID, but forwards to a
     * different handler method.
     */
    @Nullable
    public final ArrayList<ContinueWatchingMoviesSeriesClass> getRecentWatchedBySeriesID(@Nullable String seriesId) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getRecentWatchedBySeriesID(seriesId) : null;
    }

    /**
     * Unlike the two lookups above, this id must be non-null and throws before the handler lookup.
     */
    @Nullable
    public final ArrayList<ContinueWatchingMoviesSeriesClass> getRecentWatchedByStreamID(@NotNull String streamID) {
        Intrinsics.checkNotNullParameter(streamID, "streamID");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getRecentWatchedByStreamID(streamID) : null;
    }

    /**
     * streamType is checked and catId may be null. The row limit named in the method is applied by
     * the handler, not here.
     */
    @Nullable
    public final ArrayList<LiveStreamsDBModel> getRelatedLiveMoviesStreamsWithCategoryIdLimit(@Nullable String catId, @NotNull String streamType) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getRelatedLiveMoviesStreamsWithCategoryIdLimit(catId, streamType) : null;
    }

    /**
     * This is the series counterpart. Its one nullable id is forwarded unchecked.
     */
    @Nullable
    public final ArrayList<SeriesDBModel> getRelatedSeriesStreamsWithCategoryIdLimit(@Nullable String seriesId) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getRelatedSeriesStreamsWithCategoryIdLimit(seriesId) : null;
    }

    /**
     * The keyword is forwarded unchanged, including null or an empty string.
     */
    @Nullable
    public final ArrayList<LiveStreamsDBModel> getSearchRecords(@Nullable String searchKeyword) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getSearchRecords(searchKeyword) : null;
    }

    /**
     * This is the series search, with the same unchanged forwarding of the keyword.
     */
    @Nullable
    public final ArrayList<SeriesDBModel> getSearchRecordsSeries(@Nullable String searchKeyword) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getSearchRecordsSeries(searchKeyword) : null;
    }

    /**
     * Returns a SeriesDBModel for a non-null id. getSeriesStreamWithSeriesId near the end returns
     * a SeriesListModel and accepts null, so the two are not interchangeable.
     */
    @Nullable
    public final SeriesDBModel getSeriesStreamsWithSeriesId(@NotNull String seriesID) {
        Intrinsics.checkNotNullParameter(seriesID, "seriesID");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getSeriesStreamsWithSeriesId(seriesID) : null;
    }

    /**
     * Both ids are nullable and forwarded in the order given. The single model is null when no
     * handler exists.
     */
    @Nullable
    public final LiveStreamsDBModel getSingleLiveMovieInfoFromDB(@Nullable String streamID, @Nullable String streamId) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getSingleLiveMovieInfoFromDB(streamID, streamId) : null;
    }

    /**
     * The opened stream id must be non-null, while the user id is primitive. The result lists
     * matching rows, or is null without a handler.
     */
    @Nullable
    public final ArrayList<ContinueWatchingMoviesSeriesClass> getStreamStatusInRecentWatch(@NotNull String openedStreamId, int currentUserID) {
        Intrinsics.checkNotNullParameter(openedStreamId, "openedStreamId");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getStreamStatusInRecentWatch(openedStreamId, currentUserID) : null;
    }

    /**
     * Counts streams of one type. The Integer is null without a handler, so unboxing it directly
     * would throw NullPointerException.
     */
    @Nullable
    public final Integer getStreamsCount(@NotNull String streamType) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getStreamsCount(streamType) : null;
    }

    /**
     * The sourceRef must be non-null. The count comes back as an Integer, or null when no handler
     * exists.
     */
    @Nullable
    public final Integer getTotalNumberOFChannelsWithEPG(@NotNull String sourceRef) {
        Intrinsics.checkNotNullParameter(sourceRef, "sourceRef");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getTotalNumberOFChannelsWithEPG(sourceRef) : null;
    }

    /**
     * The primitive orderBy is boxed with Boolean.valueOf. The live string is nullable and
     * unchecked, while categoryID and streamType are checked.
     */
    @Nullable
    public final Integer getUncatCount(@NotNull String categoryID, @NotNull String streamType, @Nullable String live, boolean orderBy) {
        Intrinsics.checkNotNullParameter(categoryID, "categoryID");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getUncatCount(categoryID, streamType, live, Boolean.valueOf(orderBy)) : null;
    }

    /**
     * The argument order changes between wrapper and handler: the wrapper takes (categoryID,
     * orderBy, list) and forwards them in that same order with orderBy boxed.
     */
    @Nullable
    public final Integer getUncatCountSeries(@NotNull String categoryID, boolean orderBy,@Nullable String list){
        Intrinsics.checkNotNullParameter(categoryID, "categoryID");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getUncatCountSeries(categoryID, Boolean.valueOf(orderBy), list) : null;
    }

    /**
     * Reads from the multi-user handler and returns null when it is absent, unlike getAllUsers,
     * which substitutes an empty list.
     */
    @Nullable
    public final MultiUserDBModel getUserDetails(int USER_ID) {
        return Common.INSTANCE.getMultiUserDBHandler() != null ? Common.INSTANCE.getMultiUserDBHandler().getUserDetails(USER_ID) : null;
    }

    /**
     * The status list must be non-null, while playlistId may be null. The write is void and
     * skipped without a handler.
     */
    public final void importDataStatusArrayList(@NotNull ArrayList<ImportStatusModel> importStatusList,@Nullable String playlistId) {
        Intrinsics.checkNotNullParameter(importStatusList, "importStatusList");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().importDataStatusArrayList(importStatusList, playlistId); }
    }

    /**
     * Returns the handler's Integer, or null with no handler. A null here is not a "not available"
     * answer.
     */
    @Nullable
    public final Integer isRecentSeriesStreamAvailable(@Nullable String seriesId) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().isRecentSeriesStreamAvailable(seriesId) : null;
    }

    /**
     * openedStreamId must be non-null. Callers testing the result against zero must first rule out
     * null.
     */
    @Nullable
    public final Integer isStreamAvailableInRecentWatch(@NotNull String openedStreamId, int currentUserID) {
        Intrinsics.checkNotNullParameter(openedStreamId, "openedStreamId");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().isStreamAvailableInRecentWatch(openedStreamId, currentUserID) : null;
    }

    /**
     * Takes no arguments, and the count is null when no handler exists.
     */
    @Nullable
    public final Integer liveRecentlyWatchedCount() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().liveRecentlyWatchedCount() : null;
    }

    /**
     * The category ids may be null and are forwarded as one String. streamType is checked.
     */
    public final void makeEmptyCustomStreams(@Nullable String categoryIDs,@NotNull String streamType) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().makeEmptyCustomStreams(categoryIDs, streamType); }
    }

    /**
     * The source ref may be null and is forwarded unchecked. This differs from
     * getEPGCountWithSourceRef, which requires a non-null ref.
     */
    public final void makeEmptyEPGWithSourceRef(@Nullable String s) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().makeEmptyEPGWithSourceRef(s); }
    }

    /**
     * Both arguments reach the handler. A null login type throws before the lookup, even when no
     * handler exists.
     */
    public final void makeEmptyEPGWithUserID(int USER_ID, @NotNull String currentUserLoginType) {
        Intrinsics.checkNotNullParameter(currentUserLoginType, "currentUserLoginType");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().makeEmptyEPGWithUserID(USER_ID, currentUserLoginType); }
    }

    /**
     * Takes no arguments. makeEmptySortingTable can also empty hidden categories through its flag.
     */
    public final void makeEmptyHiddenCategories() {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null)  { Common.INSTANCE.getLiveStreamDBHandler().makeEmptyHiddenCategories(); }
    }

    /**
     * Checks both strings before the lookup. The user id, login type and updatedFrom go to the
     * handler in that order.
     */
    public final void makeEmptyLiveCategory(int USER_ID, @NotNull String currentUserLoginType, @NotNull String updatedFrom) {
        Intrinsics.checkNotNullParameter(currentUserLoginType, "currentUserLoginType");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().makeEmptyLiveCategory(USER_ID, currentUserLoginType, updatedFrom); }
    }

    /**
     * makeEmptyForImport is a primitive boolean forwarded as is. The same four-argument form is
     * used by makeEmptySeriesStreams and makeEmptyVODStreams.
     */
    public final void makeEmptyLiveStreams(int USER_ID, @NotNull String currentUserLoginType, @NotNull String updatedFrom,boolean makeEmptyForImport) {
        Intrinsics.checkNotNullParameter(currentUserLoginType, "currentUserLoginType");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().makeEmptyLiveStreams(USER_ID, currentUserLoginType, updatedFrom, makeEmptyForImport); }
    }

    /**
     * Has the same three-argument shape and checks as makeEmptyLiveCategory, aimed at the movie
     * category handler method.
     */
    public final void makeEmptyMovieCategory(int USER_ID, @NotNull String currentUserLoginType,@NotNull String updatedFrom) {
        Intrinsics.checkNotNullParameter(currentUserLoginType, "currentUserLoginType");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().makeEmptyMovieCategory(USER_ID, currentUserLoginType, updatedFrom); }
    }

    /**
     * Has the same shape as makeEmptyMovieCategory, for series categories.
     */
    public final void makeEmptySeriesCategories(int USER_ID, @NotNull String currentUserLoginType, @NotNull String updatedFrom) {
        Intrinsics.checkNotNullParameter(currentUserLoginType, "currentUserLoginType");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().makeEmptySeriesCategories(USER_ID, currentUserLoginType, updatedFrom); }
    }

    /**
     * Mirrors makeEmptyLiveStreams with the same import flag and null checks.
     */
    public final void makeEmptySeriesStreams(int USER_ID, @NotNull String currentUserLoginType, @NotNull String updatedFrom, boolean makeEmptyForImport) {
        Intrinsics.checkNotNullParameter(currentUserLoginType, "currentUserLoginType");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().makeEmptySeriesStreams(USER_ID, currentUserLoginType, updatedFrom, makeEmptyForImport); }
    }

    /**
     * The primitive flag is forwarded unchanged, and the call is a silent no-op without a handler.
     */
    public final void makeEmptySortingTable(boolean emptyHiddenCategories) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().makeEmptySortingTable(emptyHiddenCategories); }
    }

    /**
     * This is the VOD form of the makeEmpty stream methods, with identical argument order and
     * checks.
     */
    public final void makeEmptyVODStreams(int USER_ID, @NotNull String currentUserLoginType, @NotNull String updatedFrom, boolean makeEmptyForImport) {
        Intrinsics.checkNotNullParameter(currentUserLoginType, "currentUserLoginType");
        Intrinsics.checkNotNullParameter(updatedFrom, "updatedFrom");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().makeEmptyVODStreams(USER_ID, currentUserLoginType, updatedFrom, makeEmptyForImport); }
    }

    /**
     * The new name must be non-null, while the category id may be null. The Boolean result is null
     * only in the no-handler case.
     */
    @Nullable
    public final Boolean renameCustomCategory(@NotNull String catName, @Nullable String categoryId) {
        Intrinsics.checkNotNullParameter(catName, "catName");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().renameCustomCategory(catName, categoryId) : null;
    }

    /**
     * Returns a row count, or null when no handler exists, so callers must not treat null as an
     * empty table.
     */
    @Nullable
    public final Integer sortingTableCount() {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().sortingTableCount() : null;
    }

    /**
     * The password update goes to the live-stream handler, not the multi-user handler, so it runs
     * whenever the live-stream handler exists, whether or not a multi-user handler is installed.
     */
    @Nullable
    public final Boolean upDatePassword(@NotNull String username, @NotNull String newPassword, int loginType) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().upDatePassword(username, newPassword, loginType) : null;
    }

    /**
     * seriesNum may be null and is forwarded. The Integer result is null when no handler exists.
     */
    @Nullable
    public final Integer updateAllRecordsBySeriesNumRecentWatchDB(@Nullable String seriesNum) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().updateAllRecordsBySeriesNumRecentWatchDB(seriesNum) : null;
    }

    /**
     * This takes a non-null stream id, where the series-number form above accepts null.
     */
    @Nullable
    public final Integer updateAllRecordsRecentWatchDB(@NotNull String streamID) {
        Intrinsics.checkNotNullParameter(streamID, "streamID");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().updateAllRecordsRecentWatchDB(streamID) : null;
    }

    /**
     * Argument order differs from addEPGSource: here sourceName comes first and the int epgSource
     * last. The three non-null strings are checked before the lookup.
     */
    public final void updateEPGSource(@NotNull String sourceName, @Nullable String epgSourceModels, @NotNull String sourceUrl, @NotNull String defaultSource, int epgSource) {
        Intrinsics.checkNotNullParameter(sourceName, "sourceName");
        Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
        Intrinsics.checkNotNullParameter(defaultSource, "defaultSource");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().updateEPGSource(sourceName, epgSourceModels, sourceUrl, defaultSource, epgSource);  }
    }

    /**
     * This two-argument overload calls the handler's two-argument updateImportStatus. The
     * three-argument form below also sends sourceRef.
     */
    public final void updateImportStatus(@NotNull String streamType, @NotNull String downloadedStatus) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(downloadedStatus, "downloadedStatus");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().updateImportStatus(streamType, downloadedStatus); }
    }

    /**
     * Takes no arguments and returns nothing. Without a handler the reset silently does not
     * happen.
     */
    public final void updatePanelEPGSourceToDefault() {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().updatePanelEPGSourceToDefault(); }
    }

    /**
     * Both strings must be non-null and userID is primitive. The Boolean is null when no handler
     * exists.
     */
    @Nullable
    public final Boolean updateParentalPasswordStatus(@NotNull String username, @NotNull String s, int userID) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(s, "s");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().updateParentalPasswordStatus(username, s, userID) : null;
    }

    /**
     * All three strings must be non-null and are forwarded in the order received.
     */
    public final void updateSeriesEpisodeRecentWatchTime(@NotNull String s, @NotNull String s1, @NotNull String s2) {
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(s1, "s1");
        Intrinsics.checkNotNullParameter(s2, "s2");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().updateSeriesEpisodeRecentWatchTime(s, s1, s2);}
    }

    @Nullable
    public final Integer updateSeriesRecentWatch(@Nullable String seriesid, long currentTimeStamp) {
        // The primitive timestamp is boxed with Long.valueOf. The series id may be null and goes
        // first.
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().updateSeriesRecentWatch(seriesid, Long.valueOf(currentTimeStamp)) : null;
    }

    /**
     * All three strings are checked and forwarded in the order seektime, openedStreamID, duration.
     * No parsing or validation of the numeric text happens here.
     */
    public final void updateStreamRecentWatchTime(@NotNull String seektime, @NotNull String openedStreamID, @NotNull String duration) {
        Intrinsics.checkNotNullParameter(seektime, "seektime");
        Intrinsics.checkNotNullParameter(openedStreamID, "openedStreamID");
        Intrinsics.checkNotNullParameter(duration, "duration");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().updateStreamRecentWatchTime(seektime, openedStreamID, duration); }
    }

    /**
     * This three-argument overload adds editedEPGEnabled. Neither string is checked, so nulls
     * reach the handler.
     */
    public final void deleteImportStatusForUser(int userId, @Nullable String playlistId, @Nullable String editedEPGEnabled) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) {  Common.INSTANCE.getLiveStreamDBHandler().deleteImportStatusForUser(userId, playlistId, editedEPGEnabled); }

    }

    /**
     * The overload adds a non-null sourceRef, which is checked along with the other two strings
     * before the lookup.
     */
    public final void updateImportStatus(@NotNull String streamType, @NotNull String downloadedStatus, @NotNull String sourceRef) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(downloadedStatus, "downloadedStatus");
        Intrinsics.checkNotNullParameter(sourceRef, "sourceRef");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().updateImportStatus(streamType, downloadedStatus, sourceRef); }
    }

    /**
     * Unlike getDateDBStatus(int), which never returns null and swallows exceptions, this overload
     * returns a single model or null. It also does no exception handling, so handler errors reach
     * the caller.
     */
    @Nullable
    public final ImportStatusModel getDateDBStatus(@NotNull String playlistID, @NotNull String sourceRef) {
        Intrinsics.checkNotNullParameter(playlistID, "playlistID");
        Intrinsics.checkNotNullParameter(sourceRef, "sourceRef");
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getdateDBStatus(playlistID,sourceRef) : null;
    }

    /**
     * All three arguments are forwarded, with the two strings unchecked. The result is a list even
     * for one item, or null without a handler.
     */
    @Nullable
    public final ArrayList<FavouriteDBModel> getSingleFavouriteItem(@Nullable String streamID, @Nullable String streamType, int userId) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getSingleFavouriteItem(streamID, streamType, userId) : null;
    }

    /**
     * The stream id may be null. The delete is void and quietly skipped without a handler.
     */
    public final void deleteLiveFavouriteItem(@Nullable String streamID, int userId) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteLiveFavouriteItem(streamID, userId); }
    }

    /**
     * Three nullable strings and a user id are forwarded in this order. There is no return value
     * to confirm the insert.
     */
    public final void insertToLiveFavourite(@Nullable String categoryID, @Nullable String streamID, @Nullable String name, int userId) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().insertToLiveFavourite(categoryID, streamID, name, userId); }
    }

    /**
     * The model may be null and is forwarded unchecked. Nothing is returned.
     */
    public final void insertFavouriteSuspended(@Nullable FavouriteDBModel favouriteDBModel) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().insertFavouriteSuspended(favouriteDBModel); }
    }

    /**
     * The user id here is a String, unlike getAllFavourites, which takes an int. A null result
     * means no handler.
     */
    @Nullable
    public final ArrayList<FavouriteDBModel> getAllFavouritesByUserId(@Nullable String userId) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllFavouritesByUserId(userId) : null;
    }

    /**
     * All three strings may be null. A delete by stream id uses this method, while series ids go
     * through deleteFavouritesBySeriesID.
     */
    public final void deleteFavouritesByStreamID(@Nullable String userId, @Nullable String categoryID, @Nullable String streamID) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteFavouritesByStreamID(userId, categoryID, streamID); }
    }

    /**
     * This is the series form of deleteFavouritesByStreamID, with the same three unchecked
     * strings.
     */
    public final void deleteFavouritesBySeriesID(@Nullable String userId, @Nullable String categoryID, @Nullable String seriesID) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteFavouritesBySeriesID(userId, categoryID, seriesID); }
    }

    /**
     * Returns the handler's Integer, or null when no handler exists. Both ids may be null.
     */
    @Nullable
    public final Integer deleteRecentlyWatchedMoviesByStreamId(@Nullable String userId, @Nullable String streamID) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().deleteRecentlyWatchedMoviesByStreamId(userId, streamID) : null;
    }

    /**
     * Only show is checked for null. The series id and user id are forwarded unchecked in that
     * order.
     */
    public final void updateRecentlyWatchedSeriesClearExistingShowInContinueWatchingListBySeriesId(@NotNull String show, @Nullable String seriesID, @Nullable String userId) {
        Intrinsics.checkNotNullParameter(show, "show");
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().updateRecentlyWatchedSeriesClearExistingShowInContinueWatchingListBySeriesId(show, seriesID, userId); }
    }

    /**
     * Both ids may be null. The rows come back as LiveStreamsDBModel, or as null without a
     * handler.
     */
    @Nullable
    public final ArrayList<LiveStreamsDBModel> getFavouritesByStreamID(@Nullable String streamID, @Nullable String categoryID) {
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getFavouritesByStreamID(streamID, categoryID) : null;
    }

    /**
     * Argument order here is streamID, categoryID, name, whereas insertToLiveFavourite takes
     * categoryID first.
     */
    public final void addFavourite(@Nullable String streamID, @Nullable String categoryID, @Nullable String name) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().addFavourite(streamID, categoryID, name); }
    }

    /**
     * The row may be null and is forwarded unchecked. isMovieAddedToFavorite reads the same kind
     * of favourite back by stream id.
     */
    public final void insertInFavMovie(@Nullable LiveStreamsDBModel liveStreamsDBModel) {
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().insertInFavMovie(liveStreamsDBModel); }
    }

    @Nullable
    public final Boolean isMovieAddedToFavorite(@Nullable String streamID) {
        // A null Boolean means no handler, so code testing this in an if must null-check to avoid
        // NullPointerException on unboxing.
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().isMovieAddedToFavorite(streamID) : null;
    }

    public final void removeFromMoviesFavorite(@Nullable String streamID) {
        // The stream id may be null. The removal is void and skipped without a handler.
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().removeFromMoviesFavorite(streamID); }
    }

    public final void insertFavouriteSeries(@Nullable SeriesListModel seriesListModel) {
        // Takes a SeriesListModel, the same type getSeriesStreamWithSeriesId returns, and forwards
        // it unchecked.
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().insertFavouriteSeries(seriesListModel); }
    }

    public final void deleteFavouriteSeriesTable(@Nullable String seriesID) {
        // The series id may be null and is forwarded as is.
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().deleteFavouriteSeriesTable(seriesID); }
    }

    @Nullable
    public final SeriesListModel getSeriesStreamWithSeriesId(@Nullable String seriesID) {
        // Returns a SeriesListModel and accepts a null id, unlike getSeriesStreamsWithSeriesId,
        // which returns a SeriesDBModel for a non-null id.
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getSeriesStreamWithSeriesId(seriesID) : null;
    }

    @Nullable
    public final ArrayList<EPGSourcesModel> getAllEPGSources() {
        // This is the third EPG source reader, calling the handler's getAllEPGSources. It returns
        // null without a handler.
        return Common.INSTANCE.getLiveStreamDBHandler() != null ? Common.INSTANCE.getLiveStreamDBHandler().getAllEPGSources() : null;
    }

    public final void updateEpgSourceToActive(@Nullable Integer idAuto) {
        // idAuto is a nullable Integer and is forwarded without unboxing, so a null reaches the
        // handler rather than failing here.
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().updateEpgSourceToActive(idAuto); }
    }

    public final void updateEpgSourceToInactive(@Nullable Integer idAuto) {
        // This mirrors updateEpgSourceToActive with the same nullable Integer, forwarded without
        // unboxing.
        if (Common.INSTANCE.getLiveStreamDBHandler() != null) { Common.INSTANCE.getLiveStreamDBHandler().updateEpgSourceToInactive(idAuto); }
    }
}
