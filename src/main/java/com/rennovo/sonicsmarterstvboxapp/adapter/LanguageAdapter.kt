package com.rennovo.sonicsmarterstvboxapp.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common


/**
 * Lists the language names in itemsList as rows and shows a tick only on the row at
 * positionToSelect. Choosing any other row opens a restart confirmation dialog, which saves that
 * language when accepted.
 */
class LanguageAdapter(private val contextt: Context, private val itemsList: ArrayList<String>?, private var positionToSelect:Int) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never called for it.
        return itemsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try{

            holder.tvTitle?.text = itemsList?.get(position).toString()

            // Both branches set the tick's visibility because holders are recycled. Without the
            // else branch, a row that last showed the selected item would keep its tick. INVISIBLE
            // rather than GONE keeps the tick's space, so the row layout does not shift.
            when(position){
                positionToSelect  -> {
                    holder.ivTick?.visibility = View.VISIBLE
                }
                else -> {
                    holder.ivTick?.visibility = View.INVISIBLE
                }
            }

            // Clicking the row that is already selected does nothing. Other rows open the dialog
            // only when the context is a SettingsActivity, because showConfirmationDialog casts it
            // to that type. The position is the one captured when this row was bound.
            holder.llContainer?.setOnClickListener {
                if (positionToSelect != position){
                    if(contextt is  SettingsActivity){

                        val selectedLanguage = itemsList?.get(position) ?: ""
                        showConfirmationDialog(selectedLanguage)
                    }
                }
            }


            // A new listener is made on each bind with the current holder and position, so focus
            // colours change the views of the row that was just bound.
            holder.llContainer?.setOnFocusChangeListener(OnFocusChangeAccountListener( holder, position )) // effects

        }catch (e : Exception){

        }
    }

    /**
     * The shadow on the settings screen is shown after the dialog opens. The dismiss listener
     * removes it however the dialog closes, whether by either button or by back.
     */
    private fun showConfirmationDialog(text : String){

        val dialog = CustomDialogConfirmation(contextt as SettingsActivity, text)
        dialog.show()
        try {
            (contextt as? SettingsActivity)?.showDialogShadow()
        }catch (e : Exception){}
        dialog.setOnDismissListener {
            try {
                (contextt as? SettingsActivity)?.hideDialogShadow()
            }catch (e : Exception){}
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row layout must contain ll_container, tv_title and iv_tick. If an ID is missing,
        // that holder field stays null and the safe calls skip it.
        val adapterLayout = LayoutInflater.from(contextt).inflate(R.layout.layout_buffer_size_limit_adapter, parent, false)
        return ViewHolder(adapterLayout)
    }

    /**
     * Views are looked up once, when the holder is created, and reused on every rebind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var llContainer: ConstraintLayout? = null
        var tvTitle: TextView? = null
        var ivTick: ImageView? = null

        init {
            llContainer = view.findViewById(R.id.ll_container)
            tvTitle = view.findViewById(R.id.tv_title)
            ivTick = view.findViewById(R.id.iv_tick)
        }
    }

    /**
     * While a row has focus, its tick and title are tinted white. When focus leaves, both go back
     * to the colour that the current theme gives for the getOnBackgroundColor attribute.
     */
    inner class OnFocusChangeAccountListener(private val holder: ViewHolder?, var position: Int) : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    holder?.ivTick?.setColorFilter(
                        ResourcesCompat.getColor(contextt.resources, R.color.white, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    holder?.tvTitle?.setTextColor(ResourcesCompat.getColor(contextt.resources, R.color.white,  null))
                }catch (e : Exception){}
            } else {
                // The theme colour is resolved on every focus loss instead of being cached.
                val colorAccordingToTheme = Common.getColorAccordingToTheme(contextt,
                    R.attr.getOnBackgroundColor)

                holder?.tvTitle?.setTextColor(colorAccordingToTheme)
                holder?.ivTick?.setColorFilter(colorAccordingToTheme)
            }
        }
    }

    /**
     * Reuses the exit-app dialog layout and changes its texts to ask for a restart. The positive
     * button stores the chosen language and restarts the dashboard; cancel only closes the dialog.
     */
    inner class CustomDialogConfirmation(private val c: Activity, private val selectedLanguage: String) : Dialog(c) {

        var tvTitle : TextView? = null
        var tvMessage : TextView? = null
        var tvNegativeButton : TextView? = null
        var tvPositiveButton : TextView? = null
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            btnExit = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)
            tvTitle =  findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)

            // Both buttons share one listener class, which tells them apart by their view tags
            // "btn_exit" and "btn_cancel" rather than by ID.
            btnExit?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()

            tvPositiveButton?.text = contextt.getString(R.string.restart)
            tvTitle?.text  = contextt.getString(R.string.restart_app)
            // The chosen language name fills the format argument of the restart message.
            tvMessage?.text  = contextt.getString(R.string.app_needs_a_restart_to_load_language, selectedLanguage)
            // Giving the restart button focus at the start runs its focus listener, so it opens
            // already highlighted.
            btnExit?.requestFocus()


            // Save the chosen language, then restart the app so it takes effect
            btnExit?.setOnClickListener {
               if(contextt is  SettingsActivity){
                   // The preference is written with apply before the restart is scheduled, so the
                   // new language is stored before the dashboard starts again.
                   contextt.sharedPrefs?.edit()?.putString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, selectedLanguage)?.apply()
                }
                try {
                    dismiss()

                    // The restart waits 1000 ms after dismiss on the main looper. This gives the
                    // dismiss listener time to hide the shadow first. The dashboard is started
                    // from the dialog's own context.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if(contextt is  SettingsActivity)
                                Common.startDashboardAsFreshInstance(context, true)

                    }, 1000)

                } catch (e: Exception) {

                }
            }

            btnCancel?.setOnClickListener {
                dismiss()
            }
        }

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                try {
                    if (hasFocus){
                        // Views whose tag matches neither name are left unchanged. isSelected is
                        // switched together with the text colour so that selector drawables bound
                        // to the selected state follow focus.
                        when{
                            v != null && v.tag == "btn_exit" -> {
                                tvPositiveButton?.setTextColor(ResourcesCompat.getColor(contextt.resources, R.color.white, null))
                                tvPositiveButton?.isSelected = true
                            }
                            v != null && v.tag == "btn_cancel" -> {
                                tvNegativeButton?.setTextColor(ResourcesCompat.getColor(contextt.resources, R.color.white, null))
                                tvNegativeButton?.isSelected = true
                            }
                        }
                    }else {
                        val colorAccordingToTheme = Common.getColorAccordingToTheme(contextt, R.attr.getOnBackgroundColor)
                        when{
                            v != null && v.tag == "btn_exit" -> {
                                tvPositiveButton?.setTextColor(colorAccordingToTheme)
                                tvPositiveButton?.isSelected = false
                            }
                            v != null && v.tag == "btn_cancel" -> {
                                tvNegativeButton?.setTextColor(colorAccordingToTheme)
                                tvNegativeButton?.isSelected = false
                            }
                        }
                    }
                }catch (e : Exception){}
            }
        }
    }

}
