package com.rennovo.sonicsmarterstvboxapp.fragment;

import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

/**
 * Leanback's search fragment under the name the search screen extends; a forwarded item click
 * reaches the listener set on it.
 */
public class SearchSupportFragmentNew extends SearchSupportFragment {
   public interface SearchResultProvider extends SearchSupportFragment.SearchResultProvider {
   }

   private OnItemViewClickedListener itemViewClickedListener;

   @Override
   public void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
      this.itemViewClickedListener = listener;
      super.setOnItemViewClickedListener(listener);
   }

   public static void onSearchItemClicked(SearchSupportFragmentNew fragment, Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
      if (fragment.itemViewClickedListener != null) {
         fragment.itemViewClickedListener.onItemClicked(itemViewHolder, item, rowViewHolder, row);
      }
   }
}
