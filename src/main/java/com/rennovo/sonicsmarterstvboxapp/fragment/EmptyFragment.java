/*
 * Inflates an empty layout through view binding and returns its root as the fragment's view. The
 * binding is stored so callers can read it or replace it through the accessors. It is null until
 * onCreateView runs.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentEmptyBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFragment extends Fragment {
   @Nullable
   private FragmentEmptyBinding binding;

   @Nullable
   public final FragmentEmptyBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(@Nullable FragmentEmptyBinding binding) {
      this.binding = binding;
   }

   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.binding = FragmentEmptyBinding.inflate(inflater, container, false);
      // Returns null only if the binding is null, which cannot happen directly after inflate.
      FragmentEmptyBinding currentBinding = this.binding;
      return currentBinding != null ? currentBinding.getRoot() : null;
   }
}
