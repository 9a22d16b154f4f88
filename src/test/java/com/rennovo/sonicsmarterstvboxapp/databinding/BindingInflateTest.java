/*
 * Runs three Robolectric checks on the app's layouts. The first finds every generated binding
 * class in this package by listing the directory its .class files sit in, then calls each one's
 * static inflate. The second inflates the layouts that code reads by findViewById and checks that
 * each listed id exists with the listed type. The third clones the layouts used only as
 * ConstraintSet sources. All inflation goes through one LayoutInflater over an AppTheme-wrapped
 * context, and each test gathers every failure before asserting, so one run reports all broken
 * layouts together.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintSet;
import com.rennovo.sonicsmarterstvboxapp.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every binding inflates its own layout under the app theme; layouts without one hold the views their holders find. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
  /**
   * Packages tried in order to turn a short type name from HOLDER_LAYOUTS into a class, and the
   * first package that has it wins. For example, ViewGroup misses android.widget. and resolves
   * under android.view., and DpadRecyclerView resolves under com.rubensousa.dpadrecyclerview. The
   * empty last entry lets a fully qualified name resolve unchanged.
   */
  private static final String[] PREFIXES = {"android.widget.", "android.view.",
      "androidx.constraintlayout.widget.", "androidx.cardview.widget.", "androidx.appcompat.widget.",
      "com.rubensousa.dpadrecyclerview.", "com.facebook.shimmer.",
      "com.rennovo.sonicsmarterstvboxapp.utils.", "com.rennovo.sonicsmarterstvboxapp.row.", ""};

  /** Layout name, then each id that code finds in it, with the type it casts to (View if none). */
  private static final String[] HOLDER_LAYOUTS = {
      "categories_popup_tv_guide category_name/TextView container_loading_categories/LinearLayout rv_categories/DpadRecyclerView tv_no_record_found/TextView tv_title/TextView",
      "continue_watching_poster iv_playlist_icon/ImageView rl_outer/ConstraintLayout cardView/CardView tv_movie_name/TextView tv_rating/TextView tv_movie_name_secondary/TextView iv_add_to_fav/ImageView progress_continue_watching/SeekBar iv_play_icon/ImageView shadow_top container_lock/LinearLayout",
      "continue_watching_poster_series iv_playlist_icon/ImageView rl_outer/ConstraintLayout cardView/CardView tv_movie_name/TextView tv_rating/TextView tv_movie_name_secondary/TextView iv_add_to_fav/ImageView progress_continue_watching/SeekBar iv_play_icon/ImageView shadow_top container_lock/LinearLayout",
      "custom_layout_add_epg_source_popup btn_save/LinearLayout btn_cancel/LinearLayout tv_save/TextView tv_cancel/TextView et_add_epg_source/EditText",
      "custom_layout_announcements_popup rv_announcements/DpadRecyclerView shimmer_layout/ShimmerFrameLayout empty_announcements/TextView btn_view_all/TextView btn_exit/TextView",
      "custom_layout_dialog_file_chooser btn_back/LinearLayout btn_cancel/LinearLayout tv_positive_button/TextView tv_negative_button/TextView container_top/TextView lv_dirs/ListViewMaxHeight",
      "custom_layout_downloading_apk tv_progress_percent/TextView tv_progress_message_value/TextView tv_cancel/TextView",
      "custom_layout_edit_epg_source et_source_name/EditText et_source_url/EditText switch_default/SwitchCompat tv_delete_source/TextView btn_save/LinearLayout btn_cancel/LinearLayout viewDialogShadow",
      "custom_layout_epg_days container_top/TextView btn_submit/LinearLayout btn_cancel/LinearLayout tv_negative_button/TextView tv_positive_button/TextView container_one/LinearLayout rb_one/RadioButton tv_one/TextView container_two/LinearLayout rb_two/RadioButton tv_two/TextView container_three/LinearLayout rb_three/RadioButton tv_three/TextView container_four/LinearLayout rb_four/RadioButton tv_four/TextView container_five/LinearLayout rb_five/RadioButton tv_five/TextView container_six/LinearLayout rb_six/RadioButton tv_six/TextView container_seven/LinearLayout rb_seven/RadioButton tv_seven/TextView",
      "custom_layout_exit_app btn_exit/LinearLayout btn_cancel/LinearLayout tv_positive_button/TextView tv_negative_button/TextView container_top/TextView title_exit_app/TextView",
      "custom_layout_no_content_available btn_retry/LinearLayout btn_logout/LinearLayout tv_message/TextView tv_title/TextView tv_logout/TextView",
      "custom_layout_player_font_size container_top/TextView btn_submit/LinearLayout btn_cancel/LinearLayout rv_font_size/DpadRecyclerView",
      "custom_layout_programs_search tv_program_title/TextView tv_program_start_date/TextView tv_program_stop_date/TextView pb_recent_watch/SeekBar cl_container_program/ConstraintLayout",
      "custom_layout_push_notification_content btn_dismiss/LinearLayout tv_dismiss/TextView container_title/TextView notification_message/TextView notification_image/ImageView loader/ProgressBar",
      "custom_layout_refresh_epg_popup btn_refresh/LinearLayout btn_cancel/LinearLayout tv_refresh/TextView tv_cancel/TextView container_top/TextView tv_refresh_epg_now/TextView",
      "custom_layout_show_alert_dialog_mobile btn_exit/LinearLayout btn_cancel/LinearLayout tv_positive_button/TextView tv_negative_button/TextView container_top/TextView title_exit_app/TextView",
      "custom_layout_sorting btn_submit/LinearLayout btn_cancel/LinearLayout container_top/TextView container_default/LinearLayout rb_default/RadioButton tv_default/TextView container_recently_added/LinearLayout rb_recently_added/RadioButton tv_recently_added/TextView container_ascending/LinearLayout rb_ascending/RadioButton tv_ascending/TextView container_descending/LinearLayout rb_descending/RadioButton tv_descending/TextView tv_negative_button/TextView tv_positive_button/TextView",
      "custom_layout_storage_permissions_required btn_exit/LinearLayout btn_cancel/LinearLayout tv_positive_button/TextView tv_negative_button/TextView tv_title/TextView tv_message/TextView tv_instructions/TextView",
      "custom_layout_vpn_auth_credentials et_source_name/EditText et_source_url/EditText tv_description/TextView btn_save/LinearLayout btn_cancel/LinearLayout tv_save/TextView tv_cancel/TextView viewDialogShadow container_top/TextView container_dialog_need_credentials/ConstraintLayout",
      "custom_layout_vpn_popup_dashboard tv_connect_vpn/TextView tv_disconnect_vpn/TextView tv_view_profiles/TextView btn_exit/TextView",
      "custom_menu_notification_window option1/TextView icon_menu/ImageView",
      "custom_popup_menu_layout_multiuser_adapter login_user/TextView update_playlist_pic/TextView remove_playlist_pic/TextView delete_user/TextView",
      "custom_progress_loader progress_message/TextView",
      "dialog_full_view_epg_tv table_layout/TableLayout progress_bar/ProgressBar empty_epg/TextView channel_name/TextView tv_downloading_smarters_epg/TextView",
      "epg_days_adapter_layout tv_name/TextView iv_checkbox/RadioButton cl_days_list/ConstraintLayout",
      "fragment_reorder_categories",
      "image_slider_layout_item iv_slider_image/ImageView tv_info/TextView",
      "layout_add_edit_categories tv_category_name/TextView container_title/ConstraintLayout iv_rename_category/ImageView container_rename_category/LinearLayout iv_delete_category/ImageView container_delete_category/LinearLayout",
      "layout_announcements tv_message_header/TextView tv_message/TextView tv_created_date/TextView container_announcement/ConstraintLayout iv_badge/ImageView",
      "layout_announcements_popup",
      "layout_buffer_size_limit_adapter ll_container/ConstraintLayout tv_title/TextView iv_tick/ImageView",
      "layout_catchup_programs tv_channel_name/TextView iv_archive_clock/ImageView tv_date_time/TextView ll_main_layout/ConstraintLayout",
      "layout_drag_drop_categories tv_category_name/TextView container_title/ConstraintLayout cl_category/ConstraintLayout iv_eye/ImageView container_eye/LinearLayout iv_drag_arrow/ImageView",
      "layout_epg_sources_adapter tv_epg_source_name/TextView tv_epg_source_link/TextView tv_epg_source_status/TextView tv_last_updated_epg/TextView container_epg_source/ConstraintLayout iv_arrow_right/ImageView rb_epg_source/RadioButton progress/ProgressBar",
      "layout_live_categories_adapter_multiscreen tv_category_name/TextView tv_category_count/TextView cl_live_category/ConstraintLayout iv_lock_icon/ImageView iv_arrow_icon_right/ImageView",
      "layout_live_channels_adapter_multiscreen tv_channel_num/TextView tv_channel_name/TextView tv_program_info/TextView tv_program_duration/TextView pb_program/SeekBar cl_live_channel/ConstraintLayout iv_channel_logo/ImageView iv_arrow_icon_right/ImageView",
      "layout_push_notification_tv root_container/ConstraintLayout tv_title/TextView tv_message/TextView btn_ok/TextView btn_dismiss/TextView options_menu/LinearLayout",
      "layout_sort_subcat_list_item_movies_tv container_default/LinearLayout tv_default/TextView rb_default/RadioButton container_recently_added/LinearLayout tv_recently_added/TextView rb_recently_added/RadioButton container_ascending/LinearLayout tv_ascending/TextView rb_ascending/RadioButton container_descending/LinearLayout container_title/TextView tv_descending/TextView rb_descending/RadioButton btn_submit/LinearLayout btn_cancel/LinearLayout",
      "layout_themes_adapter iv_tick/ImageView tv_title/TextView container ll_container/ConstraintLayout",
      "layout_top_picks_adapter iv_playlist_icon/ImageView rl_outer/ConstraintLayout cardView/CardView tv_movie_name/TextView tv_movie_rating/TextView tv_movie_name_secondary/TextView iv_add_to_fav/ImageView shadow_top container_lock/LinearLayout",
      "list_devices_adapter tv_name/TextView iv_checkbox/RadioButton cl_device_list/ConstraintLayout",
      "live_categories_adapter tv_category_name/TextView tv_category_count/TextView cl_live_category/ConstraintLayout iv_lock_icon/ImageView",
      "live_channels_popup_multiscreen cl_root/ConstraintLayout container_loading_channels/LinearLayout rv_channels/DpadRecyclerView tv_no_record_found/TextView iv_logo/ImageView",
      "live_tv_channels_adapter iv_channel_logo/ImageView tv_channel_name/TextView tv_program_info/TextView iv_add_to_fav/ImageView cl_live_channel/ConstraintLayout pb_seekbar/SeekBar container_lock/ConstraintLayout shadow_top/CardView",
      "live_tv_channels_adapter_player iv_channel_logo/ImageView tv_channel_name/TextView tv_program_info/TextView iv_add_to_fav/ImageView cl_live_channel/ConstraintLayout pb_seekbar/SeekBar container_lock/ConstraintLayout shadow_top/CardView",
      "movies_slider iv_playlist_icon/ImageView rl_outer_top_slider/ConstraintLayout cardView/CardView tv_movie_name/TextView tv_movie_desc/TextView tv_rating/TextView shadow_top iv_lock_icon/ImageView",
      "multi_user_adapter iv_playlist_icon/ImageView iv_playlist_picture/ImageView container_image/ConstraintLayout tv_profile_name/TextView tv_title_user_type/TextView cl_container/ConstraintLayout",
      "poster mainRecyclerView/DpadRecyclerView category_name/TextView rootContainer/ConstraintLayout",
      "poster_layout_rtl mainRecyclerView/DpadRecyclerView category_name/TextView rootContainer/ConstraintLayout",
      "poster_sub iv_playlist_icon/ImageView iv_channel_icon/ImageView rl_outer/ConstraintLayout cardView/CardView tv_movie_name/TextView tv_movie_name_secondary/TextView iv_add_to_fav/ImageView shadow_top tv_rating/TextView container_lock/LinearLayout",
      "poster_sub_live_channels_small iv_playlist_icon/ImageView iv_channel_icon/ImageView rl_outer_channel/ConstraintLayout cardView/CardView tv_movie_name/TextView tv_movie_name_secondary/TextView iv_add_to_fav/ImageView shadow_top tv_rating/TextView container_lock/LinearLayout",
      "programguide_item_row row/ProgramGuideRowGridView programguide_channel_name/TextView programguide_channel_logo/ImageView programguide_channel_tv_archive/ImageView programguide_channel_container/ViewGroup",
      "seasons_adapter tv_title/TextView cl_seasons_popup/ConstraintLayout",
      "select_dialog_item_folder_load_data_locally list_view/TextView tv_folder_count/TextView tv_media_count/TextView tv_logo/ImageView ll_list_view/LinearLayout",
      "settings_adapter iv_settings/ImageView iv_arrow_right/ImageView tv_settings_name/TextView ll_container/ConstraintLayout",
      "settings_adapter_sub_items iv_settings/ImageView iv_arrow_right/ImageView tv_settings_title/TextView tv_settings_subtitle/TextView ll_container/ConstraintLayout",
      "show_add_to_fav_popup cl_watch_now/ConstraintLayout cl_watch_trailer/ConstraintLayout cl_add_to_fav/ConstraintLayout cl_view_details/ConstraintLayout iv_lock_icon/ImageView shadow_top tv_add_to_fav/TextView tv_view_details/TextView iv_add_to_fav/ImageView iv_view_details/ImageView iv_poster/ImageView tv_movie_name/TextView tv_movie_name_secondary/TextView tv_watch_now/TextView tv_watch_trailer/TextView iv_watch_now/ImageView iv_watch_trailer/ImageView",
      "show_popup_live_channel cl_add_to_fav/ConstraintLayout cl_view_epg/ConstraintLayout cl_remove_continue_watching/ConstraintLayout shadow_top tv_add_to_fav/TextView tv_view_epg/TextView iv_add_to_fav/ImageView iv_view_epg/ImageView iv_poster/ImageView tv_channel_name/TextView tv_channel_name_secondary/TextView",
      "show_seasons_popup rv_seasons/DpadRecyclerView",
  };

  /** Layouts that code only clones into a ConstraintSet. */
  private static final String[] CONSTRAINT_SET_LAYOUTS = {
      "activity_movies_info_2", "activity_movies_info_3", "activity_series_info_2",
      "activity_series_info_3", "activity_series_info_4", "activity_settings_1",
      "activity_settings_2", "activity_view_all_vodactivity_2", "fragment_home_2",
      "fragment_home_3", "fragment_home_3_empty_slider", "fragment_home_4",
      "fragment_home_5", "fragment_master_search_2", "fragment_movies_1",
      "fragment_movies_2", "fragment_movies_3", "fragment_series_1",
      "fragment_series_2", "fragment_series_3",
  };

  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
  /**
   * All three tests share this inflater, and it is built from the themed context so every inflated
   * view gets AppTheme.
   */
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // Finds this package's compiled-classes directory by asking the class loader for
    // ActivityRoutingBinding's .class file and taking its parent. This needs the classes to be
    // plain files on disk, because new File rejects a jar: URI.
    File dir = new File(ClassLoader.getSystemResource(
        ActivityRoutingBinding.class.getName().replace('.', '/') + ".class").toURI()).getParentFile();
    List<String> failures = new ArrayList<>();
    int count = 0;
    // Only names ending in Binding.class are taken, so this test class and other non-binding
    // classes in the directory are passed over.
    for (String file : dir.list()) {
      if (!file.endsWith("Binding.class")) {
        continue;
      }
      // The class name is the file name minus .class, prefixed with this test's package. count
      // rises per binding so that an empty directory fails the later assert instead of passing.
      Class<?> type = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
      count++;
      try {
        // Calls the one-argument inflate(LayoutInflater), which inflates with no parent. A binding
        // without that overload throws NoSuchMethodException, which is not caught here, so the
        // whole test fails instead of listing it.
        Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        // A null binding, or a root that is not a View, is recorded as no root. getRoot is looked
        // up by name, so its declared return type does not matter.
        Object root = binding == null ? null : type.getMethod("getRoot").invoke(binding);
        if (!(root instanceof View)) {
          failures.add(type.getSimpleName() + ": no root");
        }
      } catch (InvocationTargetException e) {
        // invoke wraps whatever inflate threw, such as an InflateException from a bad attribute or
        // an unknown view class, so the cause is recorded.
        failures.add(type.getSimpleName() + ": " + e.getCause());
      }
    }
    assertTrue("no bindings found", count > 0);
    // Comparing with an empty list makes the failure message print every collected entry.
    assertEquals(new ArrayList<String>(), failures);
  }

  @Test
  public void layoutsWithoutBindingHoldTheViewsTheirHoldersFind() throws Exception {
    List<String> failures = new ArrayList<>();
    for (String entry : HOLDER_LAYOUTS) {
      // parts[0] is the layout name and the rest are id/Type pairs. An entry with only a name,
      // such as fragment_reorder_categories, is checked only for inflating.
      String[] parts = entry.split(" ");
      View root;
      try {
        // The FrameLayout parent lets the root's layout_ attributes be read, and attachToRoot
        // false keeps the root unattached. An unknown layout name fails inside id() with an
        // AssertionError, which this catch does not take, so the test stops there.
        root = inflater.inflate(id(parts[0], "layout"), new android.widget.FrameLayout(context), false);
      } catch (RuntimeException e) {
        failures.add(parts[0] + ": " + e);
        continue;
      }
      for (int i = 1; i < parts.length; i++) {
        // An id with no /Type must only exist, since View.class accepts any view. For example,
        // shadow_top passes for any class, while tv_title/TextView needs a TextView or a subclass.
        String[] idType = parts[i].split("/");
        // findViewById searches the root and its descendants and returns the first match, so for a
        // repeated id only the first view found is checked.
        View view = root.findViewById(id(idType[0], "id"));
        Class<?> expected = idType.length > 1 ? viewClass(idType[1]) : View.class;
        // isInstance is false for null, so both a missing view and a wrong type land here. The
        // message then says missing or names the actual class.
        if (!expected.isInstance(view)) {
          failures.add(parts[0] + ": " + parts[i] + " is " + (view == null ? "missing" : view.getClass().getName()));
        }
      }
    }
    assertEquals(new ArrayList<String>(), failures);
  }

  @Test
  public void constraintSetLayoutsClone() {
    List<String> failures = new ArrayList<>();
    for (String name : CONSTRAINT_SET_LAYOUTS) {
      try {
        // clone inflates the layout and reads the constraints of each child of its
        // ConstraintLayout root. Any RuntimeException this throws is recorded against the layout
        // name.
        new ConstraintSet().clone(context, id(name, "layout"));
      } catch (RuntimeException e) {
        failures.add(name + ": " + e);
      }
    }
    assertEquals(new ArrayList<String>(), failures);
  }

  private int id(String name, String kind) {
    // getIdentifier returns 0 for an unknown name. The assert turns that into an AssertionError
    // naming the kind and name, and being an Error it escapes the RuntimeException catches in the
    // tests.
    int id = context.getResources().getIdentifier(name, kind, context.getPackageName());
    assertTrue(kind + " " + name, id != 0);
    return id;
  }

  private static Class<?> viewClass(String name) throws ClassNotFoundException {
    // Class.forName loads and initializes the first class it finds.
    for (String prefix : PREFIXES) {
      try {
        return Class.forName(prefix + name);
      } catch (ClassNotFoundException absent) {
        // next prefix
      }
    }
    // Reached only when no prefix, including the empty one, names a class. This
    // ClassNotFoundException fails the whole test instead of being recorded.
    throw new ClassNotFoundException(name);
  }
}
