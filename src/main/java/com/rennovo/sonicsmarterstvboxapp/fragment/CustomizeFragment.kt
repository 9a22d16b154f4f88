/*
 * Shows a settings screen with two entries, add/edit categories and reorder categories, and reacts
 * to both focus and clicks on them. When an entry gains focus, its icon and text turn white and a
 * matching preview fragment is swapped into fl_third_container_fragments; when it loses focus, the
 * theme text colour comes back. Clicking add/edit opens AddEditCategoriesActivity directly.
 * Clicking reorder first checks, off the main thread, whether the logged-in user has a parental
 * password enabled, then either shows the password dialog, whose submit callback starts
 * DragAndDropActivity, or starts that activity at once.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.AddEditCategoriesActivity
import com.rennovo.sonicsmarterstvboxapp.activity.DragAndDropActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentCustomizeBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomizeFragment : Fragment(), CustomKeyboardCallbackListener {

    //region Variables
    private var binding: FragmentCustomizeBinding? = null
    /**
     * Filled by checkParentalPasswordStatus from the host's saved login username, with an empty
     * default.
     */
    var username: String = ""
    //endregion

    //region LifeCycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment manager attaches the root itself, so the view is not added to the container
        // here; listeners are set before the view is returned.
        binding = FragmentCustomizeBinding.inflate(inflater, container, false)
        setupClickListeners()
        setupFocusChangeListener()
        return binding?.root
    }
    //endregion

    //region Helpers
    override fun onSubmitButtonPressed() {
        // Reached through the password dialog's submit callback, so the reorder screen opens only
        // once the dialog reports a submit.
        launchDragAndDropActivity()
    }

    /**
     * Cancelling leaves the user on this screen with nothing opened.
     */
    override fun onCancelButtonPressed() {

    }

    /**
     * Requires the host to be SettingsActivity with non-null sharedPrefs; otherwise the cast or
     * the non-null assertion throws before any lookup runs.
     */
    private fun checkParentalPasswordStatus() {
        var isPasswordEnabled = false
        username = (requireContext() as SettingsActivity).sharedPrefs?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!

        // Runs on Main so the dialog and the activity start happen on the UI thread after the
        // database work below.
        lifecycleScope.launch(Dispatchers.Main) {
            var usernameDB = ""

            withContext(Dispatchers.IO) {
                try {
                    // Matching uses contains, so it finds a substring, and a later entry
                    // overwrites an earlier one: with username "tom", stored entries "tom" and
                    // "tommy" that both have passwords end with "tommy" chosen.
                    val passwordList = Common.repo?.getAllPassword(Common.getUserID(requireContext()))
                    passwordList!!.forEach { user ->
                        if (user.userDetail!!.contains(username) && user.userPassword!!.isNotEmpty()) {
                            usernameDB = user.userDetail!!
                        }
                    }
                } catch (e: java.lang.Exception) {
                }

                // The status query runs only when some entry matched; if the lookup threw,
                // usernameDB is still empty and the flag stays false.
                if (usernameDB != "" && usernameDB.isNotEmpty()) {
                    val status = Common.repo?.getParentalPasswordStatus(usernameDB, Common.getUserID(requireContext()))
                    // Only the exact string "true" turns protection on; any other value, or a null
                    // status, counts as off.
                    if (status != null && !status.passwordStatus.isNullOrEmpty() && status.passwordStatus == "true") {
                        isPasswordEnabled = true
                    }
                }
            }

            // Back on Main with the flag settled by the IO block, which picks exactly one of the
            // two paths.
            if (isPasswordEnabled) {
                Common.showPasswordDialog(requireContext(), this@CustomizeFragment, lifecycleScope)
            } else {
                launchDragAndDropActivity()
            }
        }
    }

    /**
     * Internal so other classes in the module can open the reorder screen; a failure to start the
     * activity is swallowed.
     */
    internal fun launchDragAndDropActivity() {
        SmartersLog.e("crash","called launchDragAndDropActivity() ")
        try {
            val intent = Intent(requireContext(), DragAndDropActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun setupClickListeners() {
        // Add/edit has no parental password check, unlike reorder below.
        binding?.containerAddEditCategories?.setOnClickListener {
            val intent = Intent(activity, AddEditCategoriesActivity::class.java)
            startActivity(intent)
        }
        binding?.containerReorderCategories?.setOnClickListener {
            checkParentalPasswordStatus()
        }
    }

    private fun setupFocusChangeListener() {
        // Both containers share one listener class, which tells them apart by view tag.
        binding?.containerAddEditCategories?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.containerReorderCategories?.onFocusChangeListener = OnFocusChangeAccountListener()
    }

    /**
     * Lets the host move focus onto the reorder entry, which in turn triggers its preview fragment
     * through the focus listener.
     */
    fun requestFocusFirstItem() {
        try {
            binding?.containerReorderCategories?.requestFocus()
        } catch (e: java.lang.Exception) {
        }
    }
    //endregion

    //region On Focus Change Listeners
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {

                // Branches on the view's tag string, so these literals must match the tags on the
                // layout's containers; any other tag is ignored.
                when (v?.tag) {
                    "container_add_edit_categories" -> {
                        //region Add category Focus container
                        try {
                            binding?.ivAddEditCategories?.setColorFilter(
                                ResourcesCompat.getColor(resources, R.color.white, null), PorterDuff.Mode.SRC_IN)
                            binding?.tvAddEditCategories?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                            binding?.tvAddEditCategories?.isSelected = true
                        } catch (e: java.lang.Exception) {
                        }

                        //region Open add/edit categories fragment
                        try {
                            // The fragment in the container is checked first, so refocusing the
                            // same entry does not replace the same preview again and again with a
                            // fade.
                            val mHomeMainIn: Fragment? = activity?.supportFragmentManager?.findFragmentById(R.id.fl_third_container_fragments)

                            if (mHomeMainIn !is AddEditCategoriesFragment) {
                                val addEditFragment = AddEditCategoriesFragment()
                                val fragmentTransaction2 =
                                    activity?.supportFragmentManager?.beginTransaction()
                                fragmentTransaction2?.setCustomAnimations(
                                    R.anim.fade_in, R.anim.fade_out
                                )
                                // Replacing removes any fragment already in the container, so only
                                // one preview shows at a time.
                                fragmentTransaction2?.replace(
                                    R.id.fl_third_container_fragments, addEditFragment
                                )?.commit()
                            }
                        } catch (e: java.lang.Exception) {
                        }
                        //endregion
                    }
                    //endregion
                    "container_reorder_categories" -> {
                        //region reorder category Focus container
                        try {
                            binding?.ivReorderCategories?.setColorFilter(
                                ResourcesCompat.getColor(resources, R.color.white, null), PorterDuff.Mode.SRC_IN
                            )
                            binding?.tvReorderCategories?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                            binding?.tvReorderCategories?.isSelected = true
                        } catch (e: java.lang.Exception) {
                        }

                        //region OPEN REORDER CATEGORIES
                        try {
                            val mHomeMainIn: Fragment? = activity?.supportFragmentManager?.findFragmentById(R.id.fl_third_container_fragments)

                            // Same guard as for add/edit, keyed on ReorderCategoriesFragment.
                            if (mHomeMainIn !is ReorderCategoriesFragment) {
                                val reorderFragment = ReorderCategoriesFragment()
                                val fragmentTransaction2 =
                                    activity?.supportFragmentManager?.beginTransaction()
                                fragmentTransaction2?.setCustomAnimations(
                                    R.anim.fade_in, R.anim.fade_out
                                )
                                fragmentTransaction2?.replace(
                                    R.id.fl_third_container_fragments, reorderFragment
                                )?.commit()
                            }
                        } catch (e: java.lang.Exception) {
                        }
                        //endregion reorder category
                    }
                }
            } else {
                // Losing focus takes the textColor attribute of the current theme instead of a
                // fixed colour, so unfocused entries follow light or dark themes.
                val textColor = Common.getColorAccordingToTheme(
                    context, R.attr.textColor
                )
                // Only the styling is undone; the preview fragment opened on focus stays in the
                // container until another entry replaces it.
                when (v?.tag) {
                    "container_add_edit_categories" -> {
                        binding?.ivAddEditCategories?.setColorFilter(
                            textColor
                        )
                        binding?.tvAddEditCategories?.setTextColor(textColor)
                        binding?.tvAddEditCategories?.isSelected = false
                    }
                    "container_reorder_categories" -> {
                        binding?.ivReorderCategories?.setColorFilter(
                            textColor
                        )
                        binding?.tvReorderCategories?.setTextColor(textColor)
                        binding?.tvReorderCategories?.isSelected = false
                    }
                }
            }
        }
        //endregion
    }

    //endregion
}
