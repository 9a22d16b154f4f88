/*
 * Inflates the add/edit categories layout and returns its root as this fragment's view, keeping
 * the binding in a field; no listeners or data are attached here.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentAddEditCategoriesBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddEditCategoriesFragment extends Fragment {
    @Nullable
    private FragmentAddEditCategoriesBinding binding;

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the root into container.
        FragmentAddEditCategoriesBinding inflate = FragmentAddEditCategoriesBinding.inflate(inflater, container, false);
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        return null;
    }
}
