/*
 * Acts as its own search result provider for SearchSupportFragmentNew. onCreate builds the row
 * adapter, requests microphone permission, registers itself as the provider and installs a click
 * listener. Typed or submitted text goes through loadQuery, which stores only meaningful queries
 * in mQuery. A voice recognizer result arriving in onActivityResult is handed back to the base
 * class as a query to run. onPause clears the main-thread handler so no posted work runs after the
 * fragment is paused.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRowPresenter;

import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchFragment extends SearchSupportFragmentNew implements SearchSupportFragmentNew.SearchResultProvider {
   @NotNull
   private static final String TAG = "SearchFragment";
   /**
    * Request code matched in onActivityResult to pick out voice recognizer results.
    */
   private static final int REQUEST_SPEECH = 16;
   private static final boolean FINISH_ON_RECOGNIZER_CANCELED = true;
   private boolean tabsExists;
   @Nullable
   private Context context;
   @Nullable
   private ArrayObjectAdapter mRowsAdapter;
   @NotNull
   private Handler mHandler = new Handler(Looper.getMainLooper());
   @Nullable
   private String mQuery;
   /**
    * Request code sent with the RECORD_AUDIO permission request.
    */
   private final int MY_PERMISSIONS_RECORD_AUDIO = 1;
   @NotNull
   public static final SearchFragment.Companion Companion = new SearchFragment.Companion();

   private final void loadQuery(String query) {
      // Reset on every call, even when the query is rejected.
      this.tabsExists = false;
      // An empty query or the literal "nil" leaves mQuery unchanged; for example, "news" is
      // stored.
      if (!TextUtils.isEmpty(query) && !Intrinsics.areEqual(query, "nil")) {
         this.mQuery = query;
      }

   }

   @NotNull
   public ObjectAdapter getResultsAdapter() {
      ObjectAdapter adapter = this.mRowsAdapter;
      // Throws if called before onCreate has created the adapter.
      Intrinsics.checkNotNull(adapter);
      return adapter;
   }

   public boolean onQueryTextChange(@Nullable String newQuery) {
      SmartersLog log = SmartersLog.INSTANCE;
      String message = String.format("Search text changed: %s", Arrays.copyOf(new Object[]{newQuery}, 1));
      log.i("SearchFragment", message);
      // An unchanged query skips loadQuery; a null query that differs from the stored one makes
      // checkNotNull throw.
      if (!Intrinsics.areEqual(newQuery, this.mQuery)) {
         Intrinsics.checkNotNull(newQuery);
         this.loadQuery(newQuery);
      }

      // Reports the change as handled in every case.
      return true;
   }

   public boolean onQueryTextSubmit(@Nullable String query) {
      SmartersLog log = SmartersLog.INSTANCE;
      String message = String.format("Search text submitted: %s", Arrays.copyOf(new Object[]{query}, 1));
      log.i("SearchFragment", message);
      if (!Intrinsics.areEqual(query, this.mQuery)) {
         Intrinsics.checkNotNull(query);
         this.loadQuery(query);
      }

      return true;
   }

   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
      this.context = this.getActivity();
      ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.RECORD_AUDIO");
      // Requests RECORD_AUDIO each time the fragment is created; the answer comes back tagged with
      // request code 1.
      ActivityCompat.requestPermissions(this.requireActivity(), new String[]{"android.permission.RECORD_AUDIO"}, this.MY_PERMISSIONS_RECORD_AUDIO);
      // Lets the base fragment pull results from getResultsAdapter and send text changes to the
      // two query callbacks.
      this.setSearchResultProvider(this);
      this.setOnItemViewClickedListener(new ItemViewClickedListener());
      SmartersLog log = SmartersLog.INSTANCE;
      log.d("SearchFragment", "User is initiating a search. Do we have RECORD_AUDIO permission? " + this.hasPermission("android.permission.RECORD_AUDIO"));
      // Only the log message differs between the two branches; no other behavior changes.
      if (!this.hasPermission("android.permission.RECORD_AUDIO")) {
         log.d("SearchFragment", "Does not have RECORD_AUDIO, using SpeechRecognitionCallback");
      } else {
         log.d("SearchFragment", "We DO have RECORD_AUDIO");
      }

   }

   public void onPause() {
      // Drops all pending callbacks and messages before pausing, so none of them fire while the
      // fragment is paused.
      this.getMHandler().removeCallbacksAndMessages(null);
      super.onPause();
   }

   private final boolean hasPermission(String permission) {
      // Also refreshes the context field from the current activity.
      this.context = this.getActivity();
      Context appContext = this.requireContext();
      int result = appContext.getPackageManager().checkPermission(permission, this.requireContext().getPackageName());
      // A result of 0 is PackageManager.PERMISSION_GRANTED, checked for this app's package.
      return result == 0;
   }

   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      if (16 == requestCode) {
         // A result code of -1 is Activity.RESULT_OK. The data is then required to be non-null and
         // is passed to setSearchQuery with submit set to true.
         if (resultCode == -1) {
            Intrinsics.checkNotNull(data);
            this.setSearchQuery(data, true);
         } else if (!this.hasResults()) {
            SmartersLog.INSTANCE.v("SearchFragment", "Voice search canceled");
         }
      }

   }

   @NotNull
   public Handler getMHandler() {
      return this.mHandler;
   }

   public void setMHandler(@NotNull Handler mHandler) {
      this.mHandler = mHandler;
   }

   /**
    * Returns true in every case.
    */
   public final boolean hasResults() {
      return true;
   }

   public static final class Companion {
      private Companion() {
      }

   }

   /**
    * Installed in onCreate; clicking a result row does nothing.
    */
   public final class ItemViewClickedListener implements OnItemViewClickedListener {
      public void onItemClicked(@NotNull Presenter.ViewHolder itemViewHolder, @NotNull Object item, @NotNull RowPresenter.ViewHolder rowViewHolder, @NotNull Row row) {
      }
   }
}
