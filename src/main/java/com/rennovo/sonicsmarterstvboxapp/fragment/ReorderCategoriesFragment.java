/*
 * Inflates the reorder-categories layout into the container without attaching it, leaving the
 * fragment manager to add the view. The fragment keeps no state and adds no behavior of its own.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReorderCategoriesFragment extends Fragment {
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return inflater.inflate(com.rennovo.sonicsmarterstvboxapp.R.layout.fragment_reorder_categories, container, false);
   }
}
