package com.rennovo.sonicsmarterstvboxapp.fragment;

import androidx.leanback.widget.D_2;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

/**
 * Forwards leanback item clicks to SearchSupportFragmentNew.onSearchItemClicked with the fragment
 * it was created for.
 */
public final class SearchItemClickListener implements D_2 {
   private final SearchSupportFragmentNew searchFragment;

   public SearchItemClickListener(SearchSupportFragmentNew searchFragment) {
      this.searchFragment = searchFragment;
   }

   @Override
   public final void a(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
      // The row is cast to Row, so a row of any other type throws ClassCastException.
      SearchSupportFragmentNew.onSearchItemClicked(this.searchFragment, itemViewHolder, item, rowViewHolder, (Row) row);
   }
}
