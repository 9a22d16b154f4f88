/*
 * Settings screen that lists a fixed set of language names in a DpadRecyclerView and marks the one
 * saved in the host activity's preferences. onCreateView reads the saved name first, and
 * setLanguagesAdapter then uses it to choose the starting row. requestFocusFirstItem later moves
 * key focus onto that row. The back icon fades in and out through the show and hide methods.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.LanguageAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentLanguageBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class LanguageFragment : Fragment() {
    private var binding: FragmentLanguageBinding? = null
    private val languageList: ArrayList<String> = ArrayList()
    /**
     * Saved language name, compared by exact string match against languageList entries.
     */
    private var selectedLanguage = ""
    private var languageAdapter: LanguageAdapter? = null
    /**
     * Index of the selected row in languageList. It stays 0 (English) when no entry matches.
     */
    private var positionToSelect = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLanguageBinding.inflate(inflater, container, false)
        // The host must be a SettingsActivity, or the cast throws. Missing preferences give an
        // empty name, which matches no entry.
        selectedLanguage =
            (context as SettingsActivity).sharedPrefs?.getString(
                AppConst.LOGIN_PREF_SELECTED_LANGUAGE,
                AppConst.DEFAULT_LANGUAGE
            ) ?: ""
        // Runs after selectedLanguage is read, because the adapter is built with the row it
        // chooses.
        setLanguagesAdapter()


        return binding?.root
    }

    private fun setLanguagesAdapter() {
        // The order of these adds sets each language's row index, which the selection search and
        // the adapter both use.
        languageList.add("English")
        languageList.add("Polish")
        languageList.add("Portuguese")
        languageList.add("Turkish")
        languageList.add("Croatian")
        languageList.add("Spanish")
        languageList.add("Arabic")
        languageList.add("French")
        languageList.add("German")
        languageList.add("Italian")
        languageList.add("Romanian")
        languageList.add("Hungary")
        languageList.add("Albanian")
        languageList.add("Korean")
        languageList.add("Hebrew")
        languageList.add("Ukrainian")
        languageList.add("Malay")
        languageList.add("Dutch")
        languageList.add("Indonesian")
        languageList.add("Swedish")

        for (i in 0 until languageList.size) {
            if (languageList[i] == selectedLanguage) {
                positionToSelect = i
                break
            }
        }

        languageAdapter =
            LanguageAdapter(requireContext(), languageList, positionToSelect)

        // Lays out extra rows equal to half the list's width before the start and none after the
        // end.
        binding?.rvLanguage?.setExtraLayoutSpaceStrategy(object : ExtraLayoutSpaceStrategy {
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return binding!!.rvLanguage.width / 2
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })

        val spacingStart: Int = Common.convertPixeltoDp(0, requireContext())

        // Aligns the selected row against the list's minimum edge at the 0.5 fraction, offset by
        // spacingStart.
        val config = ParentAlignment(
            ParentAlignment.Edge.MIN,
            spacingStart,
            0.5f,
            true,
            false
        )
        binding?.rvLanguage?.setParentAlignment(config, true)

        binding?.rvLanguage?.setSmoothScrollBehavior(
            LanguageFragmentSetLanguagesAdapter2(
                LinearInterpolator()
            )
        )


        binding?.rvLanguage?.setHasFixedSize(true)
        // Both false, so focus stays inside the list at either end.
        binding?.rvLanguage?.setFocusOutAllowed(false, false)

        binding?.rvLanguage?.adapter = languageAdapter
        binding?.rvLanguage?.addOnLayoutCompletedListener(LanguageFragmentSetLanguagesAdapter3())
    }


    /**
     * Shows the back navigation and moves focus to the currently selected language.
     */
    fun requestFocusFirstItem() {
        showBackNavigation()

        // Any exception here is swallowed, so a failed focus or selection gives no error.
        try {
            // Searches for the selected row again before focusing. With no match, the last
            // positionToSelect is kept.
            for (i in 0 until languageList.size) {
                if (languageList[i] == selectedLanguage) {
                    positionToSelect = i
                    break
                }
            }
            binding?.rvLanguage?.requestFocus()
            binding?.rvLanguage?.setSelectedPosition(positionToSelect)
        } catch (e: Exception) {
        }
    }

    fun hideBackNavigation() {
        // Fades the back icon from fully visible to invisible over 300.
        val animator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 1f, 0f)
        animator.duration = 300 // set the duration of the animation
        animator.start()
    }

    fun showBackNavigation() {
        // Fades the back icon from invisible to fully visible over 300. requestFocusFirstItem
        // calls this first.
        val animator = ObjectAnimator.ofFloat(binding?.ivBack, "alpha", 0f, 1f)
        animator.duration = 300 // set the duration of the animation
        animator.start()
    }
}
