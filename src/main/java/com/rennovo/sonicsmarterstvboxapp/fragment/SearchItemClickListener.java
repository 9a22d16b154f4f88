/*
 * Routes leanback item clicks to the static onSearchItemClicked of SearchSupportFragmentNew,
 * passing along the fragment instance it was given.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

public final class SearchItemClickListener implements OnItemViewClickedListener {
   /**
    * Fixed at construction and passed unchanged, as the first argument, with every click.
    */
   private final SearchSupportFragmentNew searchFragment;

   public SearchItemClickListener(SearchSupportFragmentNew searchFragment) {
      this.searchFragment = searchFragment;
   }

   @Override
   public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
      SearchSupportFragmentNew.onSearchItemClicked(this.searchFragment, itemViewHolder, item, rowViewHolder, row);
   }
}
