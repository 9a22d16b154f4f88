/*
 * Builds an EPG settings list of three entries and shows it in a D-pad driven DpadRecyclerView.
 * onCreateView inflates the binding first and then runs the setup method, which reads this.binding
 * at each step and so depends on that order. The setup tunes how items are laid out ahead of
 * focus, where the focused row sits, how scrolls animate and whether focus may leave the list, and
 * only then attaches the adapter. requestFocusFirstItem moves focus onto the list and swallows any
 * exception.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

import kotlin.jvm.internal.Intrinsics;

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.ParentAlignment;
import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.adapter.EPGSettingsAdapter;
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentEPGOptionsBinding;
import com.rennovo.sonicsmarterstvboxapp.model.SettingsSubOptionsModel;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EPGSettingsFragment extends Fragment {
   @Nullable
   private FragmentEPGOptionsBinding binding;
   @Nullable
   private EPGSettingsAdapter epgSettingsAdapter;
   @Nullable
   private Context contextt;

   private final void setupEPGSettingsRecyclerview() {
      // Each entry holds a label, an icon, a tag string and an empty last value. Insertion order
      // is the order the rows appear in the list.
      ArrayList settings = new ArrayList();
      settings.add(new SettingsSubOptionsModel(this.getString(R.string.epg_source), R.drawable.icon_epg_source, "fragment_epg_source", ""));
      settings.add(new SettingsSubOptionsModel(this.getString(R.string.epg_days), R.drawable.icon_epg_days, "fragment_epg_days", ""));
      settings.add(new SettingsSubOptionsModel(this.getString(R.string.epg_timeline), R.drawable.icon_epg_timeline, "fragment_epg_timeline", ""));
      Context context = this.requireContext();
      this.epgSettingsAdapter = new EPGSettingsAdapter(context, settings);
      FragmentEPGOptionsBinding currentBinding = this.binding;
      if (currentBinding != null) {
         DpadRecyclerView rvEpgSettings = currentBinding.rvEpgSettings;
         if (rvEpgSettings != null) {
            // Asks the layout to keep extra rows built before the focused item, so scrolling back
            // toward the start shows rows that already exist.
            rvEpgSettings.setExtraLayoutSpaceStrategy(new ExtraLayoutSpaceStrategy() {
               @Override
               public int calculateStartExtraLayoutSpace(@NotNull RecyclerView.State state) {
                  FragmentEPGOptionsBinding layoutBinding = EPGSettingsFragment.this.binding;
                  Integer width = null;
                  if (layoutBinding != null) {
                     DpadRecyclerView recyclerView = layoutBinding.rvEpgSettings;
                     if (recyclerView != null) {
                        width = recyclerView.getWidth();
                     }
                  }

                  // Throws if the binding or list is gone when layout runs; otherwise returns half
                  // the list's width, so a 1200 px wide list keeps 600 px of extra space at its
                  // start.
                  Intrinsics.checkNotNull(width);
                  return width / 2;
               }

               @Override
               public int calculateEndExtraLayoutSpace(@NotNull RecyclerView.State state) {
                  // No extra space is kept past the end.
                  return 0;
               }
            });
         }
      }

      Float density = null;
      currentBinding = this.binding;
      if (currentBinding != null) {
         DpadRecyclerView rvEpgSettings = currentBinding.rvEpgSettings;
         if (rvEpgSettings != null) {
            Context viewContext = rvEpgSettings.getContext();
            if (viewContext != null) {
               Resources resources = viewContext.getResources();
               if (resources != null) {
                  DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                  if (displayMetrics != null) {
                     density = displayMetrics.density;
                  }
               }
            }
         }
      }

      // Throws if the density could not be read, which stops the setup before any of the later
      // settings are applied.
      Intrinsics.checkNotNull(density);
      density.floatValue();
      int verticalOffset = Common.INSTANCE.convertPixeltoDp(0, this.requireContext());
      // Places the focused item at the middle of the list (fraction 0.5, enabled), while the MIN
      // edge keeps the first items from being pulled away from the start edge.
      ParentAlignment alignment = new ParentAlignment(ParentAlignment.Edge.MIN, verticalOffset, 0.5F, true, false);
      currentBinding = this.binding;
      if (currentBinding != null) {
         DpadRecyclerView rvEpgSettings = currentBinding.rvEpgSettings;
         if (rvEpgSettings != null) {
            // The second argument asks for the new alignment to be applied with a smooth scroll.
            rvEpgSettings.setParentAlignment(alignment, true);
         }
      }

      LinearInterpolator interpolator = new LinearInterpolator();
      currentBinding = this.binding;
      if (currentBinding != null) {
         DpadRecyclerView rvEpgSettings = currentBinding.rvEpgSettings;
         if (rvEpgSettings != null) {
            // Every smooth scroll uses the same linear interpolator and a fixed 200 ms, whatever
            // the distance dx and dy.
            rvEpgSettings.setSmoothScrollBehavior(new DpadRecyclerView.SmoothScrollByBehavior() {
               @Override
               @NotNull
               public Interpolator configSmoothScrollByInterpolator(int dx, int dy) {
                  return interpolator;
               }

               @Override
               public int configSmoothScrollByDuration(int dx, int dy) {
                  return 200;
               }
            });
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         DpadRecyclerView rvEpgSettings = currentBinding.rvEpgSettings;
         if (rvEpgSettings != null) {
            // Tells the RecyclerView that adapter content changes will not change its own size, so
            // those changes need not trigger a relayout of the view.
            rvEpgSettings.setHasFixedSize(true);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         DpadRecyclerView rvEpgSettings = currentBinding.rvEpgSettings;
         if (rvEpgSettings != null) {
            // Neither pressing past the first item nor past the last one lets D-pad focus leave
            // the list.
            rvEpgSettings.setFocusOutAllowed(false, false);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         RecyclerView rvEpgSettings = currentBinding.rvEpgSettings;
         if (rvEpgSettings != null) {
            // The adapter is attached only after the layout, alignment and scroll settings, so the
            // first layout already uses them.
            rvEpgSettings.setAdapter(this.epgSettingsAdapter);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         DpadRecyclerView rvEpgSettings = currentBinding.rvEpgSettings;
         if (rvEpgSettings != null) {
            // The listener does nothing when a layout pass completes.
            rvEpgSettings.addOnLayoutCompletedListener(new DpadRecyclerView.OnLayoutCompletedListener() {
               @Override
               public void onLayoutCompleted(@NotNull RecyclerView.State state) {
               }
            });
         }
      }

   }

   @Nullable
   public final Context getContextt() {
      return this.contextt;
   }

   public final void setContextt(@Nullable Context contextt) {
      this.contextt = contextt;
   }

   @Nullable
   public final EPGSettingsAdapter getEpgSettingsAdapter() {
      return this.epgSettingsAdapter;
   }

   public final void setEpgSettingsAdapter(@Nullable EPGSettingsAdapter epgSettingsAdapter) {
      this.epgSettingsAdapter = epgSettingsAdapter;
   }

   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Inflated without attaching to the container, because the fragment manager adds the
      // returned root itself.
      this.binding = FragmentEPGOptionsBinding.inflate(inflater, container, false);
      this.contextt = this.requireContext();
      this.setupEPGSettingsRecyclerview();
      FragmentEPGOptionsBinding currentBinding = this.binding;
      return currentBinding != null ? currentBinding.getRoot() : null;
   }

   /**
    * The list takes focus and passes it on to its items; if the view is missing, nothing happens.
    */
   public final void requestFocusFirstItem() {
      try {
         FragmentEPGOptionsBinding currentBinding = this.binding;
         if (currentBinding != null) {
            DpadRecyclerView rvEpgSettings = currentBinding.rvEpgSettings;
            if (rvEpgSettings != null) {
               rvEpgSettings.requestFocus();
            }
         }
      } catch (Exception e) {
         // Any exception from the focus request is ignored, so callers never see a failure.
         ;
      }

   }
}
