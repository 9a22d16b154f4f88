/*
 * Serves a ViewPager2 from a list of fragments added in order with addFragment. Each added
 * fragment acts as a template: createFragment builds a new instance of its class and puts that
 * instance in the template's slot.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DashboardTVAdapter extends FragmentStateAdapter {

    @NotNull
    private final ArrayList<Fragment> fragmentList;

    public DashboardTVAdapter(@NotNull FragmentManager fragmentManager, @NotNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentList = new ArrayList<>();
    }

    public final void addFragment(@NotNull Fragment fragment) {
        this.fragmentList.add(fragment);
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // createFragment builds a new instance of the stored fragment's class with the same
        // arguments, and keeps it in the list so getItem returns the current page object.
        Fragment fragment = this.fragmentList.get(position);
        Fragment created;
        try {
            // getDeclaredConstructor() needs a no-argument constructor; a missing or inaccessible
            // one raises a ReflectiveOperationException.
            created = fragment.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so a page whose class cannot be built
            // fails at page creation.
            throw new IllegalStateException(e);
        }
        // The new fragment is given the template's own arguments Bundle object.
        created.setArguments(fragment.getArguments());
        this.fragmentList.set(position, created);
        return created;
    }

    @NotNull
    public final Fragment getItem(int position) {
        // Before createFragment runs for this position this is the fragment passed to addFragment;
        // afterwards it is the instance ViewPager2 displays.
        Object fragment = this.fragmentList.get(position);
        return (Fragment) fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragmentList.size();
    }

}
