package com.rennovo.sonicsmarterstvboxapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * ViewPager2 adapter over a fixed, append-only list of fragments. Pages appear in the order
 * addFragment is called.
 */
public final class DashboardTVAdapter extends FragmentStateAdapter {

    @NotNull
    private final ArrayList<Fragment> fragmentList;

    public DashboardTVAdapter(@NotNull FragmentManager fragmentManager, @NotNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentList = new ArrayList<>();
    }

    /**
     * Fragments should be added before the adapter is attached. Nothing here calls a notify method
     * after an add.
     */
    public final void addFragment(@NotNull Fragment fragment) {
        this.fragmentList.add(fragment);
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // createFragment returns the stored instance instead of a new one, so each position always
        // maps to the same fragment object.
        Object fragment = this.fragmentList.get(position);
        return (Fragment) fragment;
    }

    @NotNull
    public final Fragment getItem(int position) {
        Object fragment = this.fragmentList.get(position);
        return (Fragment) fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragmentList.size();
    }

}
