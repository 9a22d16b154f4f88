/*
 * Click listener for one continue-watching row. It stores the row's item, adapter, id, view
 * holder, position, name and type when it is built. On click it passes all of them, plus the
 * clicked view, to the adapter's static onFavoriteActionClick. The fields are final, so the
 * position used is the one captured at construction and is not read again at click time.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import android.view.View;

import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass;

public final class ContinueWatchingClickListener implements View.OnClickListener {
   public final ContinueWatchingMoviesSeriesClass item;
   public final ContinueWatchingMoviesSeriesAdapter adapter;
   public final String id;
   public final ContinueWatchingMoviesSeriesAdapter.ViewHolder holder;
   public final int position;
   public final String name;
   public final String type;

   public ContinueWatchingClickListener(ContinueWatchingMoviesSeriesClass item, ContinueWatchingMoviesSeriesAdapter adapter, String id, ContinueWatchingMoviesSeriesAdapter.ViewHolder holder, int position, String name, String type) {
      this.item = item;
      this.adapter = adapter;
      this.id = id;
      this.holder = holder;
      this.position = position;
      this.name = name;
      this.type = type;
   }

   @Override
   public final void onClick(View view) {
      ContinueWatchingMoviesSeriesAdapter.onFavoriteActionClick(this.item, this.adapter, this.id, this.holder, this.position, this.name, this.type, view);
   }
}
