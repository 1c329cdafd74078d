/*
 * Lets the user pick XML, HTML, JSON or CSS, and opens MainActivity with that extension in the
 * "file" extra and a matching drawable in "idImage". The XML, HTML and CSS cards go through an
 * interstitial ad: a waiting dialog shows for two seconds, then the ad shows, and MainActivity
 * starts only from the ad's dismissal callback. The JSON card opens MainActivity directly. Storage
 * access is checked by checkPermission; when it is missing, showDialog offers a way to grant it.
 * The grant result comes back through onActivityResult or onRequestPermissionsResult. adDialog and
 * mInterstitialAd are shared between the click handlers, the timers and the callbacks.
 */
package xmlviewer.htmlviewer.xmlreader

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

import xmlviewer.htmlviewer.xmlreader.databinding.FileTypeSelectionActivityBinding

class FileTypeSelectionActivity : ActivityBase() {
    /**
     * Holds the most recent waiting dialog from showDialogAds, so that a timer's onFinish can
     * dismiss it later; each new showDialogAds call replaces it.
     */
    var adDialog: Dialog? = null
    private var listFiles: ArrayList<SearchListModel>? = null
    private var binding: FileTypeSelectionActivityBinding? = null
    /**
     * Overrides the base class property and starts as null here; the ad cards read it on every
     * click, and loadInterstitial is called at creation and again after each ad closes.
     */
    override var mInterstitialAd: InterstitialAd?=null
    /**
     * Request code for the runtime storage request made from showDialog's accept button.
     */
    private val PERMISSION_REQUEST_CODE:Int = 1122
    private var activity: Activity? = null
    /**
     * The two legacy storage permissions; both showDialog and permitted request them together as
     * one array.
     */
    val PERMISSIONS = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Inflates the data-bound layout and wires every card and button; nothing is launched until a
     * click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.file_type_selection_activity)

        listFiles = ArrayList()
        activity = this
        // Called before any listener can run, so an ad has the best chance of being available by
        // the first card tap.
        loadInterstitial()
        binding!!.hamburgerOption.setOnClickListener {
            fileTypeScreenMenu(it)
        }
        binding!!.cardViewBtn2.setOnClickListener{
            // The XML card acts only when an ad object is present; its whole launch path runs
            // through that ad.
            if (mInterstitialAd == null) {
            } else {
                // Permission is checked before the ad is shown, so a user without storage access
                // sees the permission dialog instead of an ad.
                if (checkPermission()){
                    showDialogAds("Loading Ads...")
                    // The 2000 ms countdown with 1000 ms ticks does nothing per tick; only
                    // onFinish matters, and it runs about two seconds after the tap.
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            if (adDialog != null) {
                                adDialog!!.dismiss()
                            }
                            // Shows the ad held in mInterstitialAd when the timer ends, after the
                            // waiting dialog is closed.
                            mInterstitialAd!!.show(this@FileTypeSelectionActivity)
                        }
                    }.start()
                    // The callback is assigned right after the timer starts, so it is in place
                    // before onFinish calls show two seconds later.
                    mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            // Asks for the next ad first, so the following card tap can show one
                            // again.
                            loadInterstitial()
                            // Permission is checked again because it may have changed while the ad
                            // was on screen.
                            if (checkPermission()) {
                                val intent = Intent(this@FileTypeSelectionActivity, MainActivity::class.java)
                                intent.putExtra("file", ".xml")
                                intent.putExtra("idImage", R.drawable.xml_asset)
                                // With CLEAR_TOP and NEW_TASK, an existing MainActivity in the
                                // task has the activities above it cleared instead of another copy
                                // being stacked on top.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            } else {
                                showDialog(getString(R.string.STORAGE_PERMISSION))
                            }
                        }
                    }
                } else {
                    showDialog(getString(R.string.STORAGE_PERMISSION))
                }
            }
        }
        // The HTML card follows the same timer, ad and callback sequence as the XML card; only the
        // extension and drawable differ.
        binding!!.cardViewBtn1.setOnClickListener {
            if (mInterstitialAd == null) {
            } else {
                if (checkPermission()) {

                    showDialogAds("Loading Ads...")
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            if (adDialog != null) {
                                adDialog!!.dismiss()
                            }
                            mInterstitialAd!!.show(this@FileTypeSelectionActivity)
                        }
                    }.start()
                    mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            loadInterstitial()
                            if (checkPermission()) {
                                val intent = Intent(this@FileTypeSelectionActivity, MainActivity::class.java)
                                intent.putExtra("file", ".html")
                                intent.putExtra("idImage", R.drawable.html_asset)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            } else {
                                showDialog(getString(R.string.STORAGE_PERMISSION))
                            }
                        }
                    }
                } else {
                    showDialog(getString(R.string.STORAGE_PERMISSION))
                }
            }
        }
        // The JSON card shows no ad and adds no intent flags, so MainActivity starts on top of
        // this screen as soon as permission is present.
        binding!!.cardViewBtn3.setOnClickListener {
            if (checkPermission()) {
                val intent = Intent(this@FileTypeSelectionActivity, MainActivity::class.java)
                intent.putExtra("file", ".json")
                intent.putExtra("idImage", R.drawable.json_asset)
                startActivity(intent)
            } else {
                showDialog(getString(R.string.STORAGE_PERMISSION))
            }
        }
        // The CSS card, unlike the XML and HTML cards, shows the waiting dialog and ad without
        // checking permission first.
        binding!!.cardViewBtn4.setOnClickListener {
            if (mInterstitialAd == null) {
            } else {
                showDialogAds("Loading Ads...")
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        if (adDialog != null) {
                            adDialog!!.dismiss()
                        }
                        mInterstitialAd!!.show(this@FileTypeSelectionActivity)
                    }
                }.start()
                mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        loadInterstitial()
                        // For the CSS card this is the only permission check, made after the ad is
                        // dismissed.
                        if (checkPermission()) {
                            val intent = Intent(this@FileTypeSelectionActivity, MainActivity::class.java)
                            intent.putExtra("file", ".css")
                            intent.putExtra("idImage", R.drawable.css_asset)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else {
                            showDialog(getString(R.string.STORAGE_PERMISSION))
                        }
                    }
                }
            }
        }
        // The help button always opens HelpActivity, whatever the ad or permission state.
        binding!!.btnTagInfo.setOnClickListener {
        val intent = Intent(this@FileTypeSelectionActivity,HelpActivity::class.java)
            startActivity(intent)
        }
    }
    /**
     * Builds a full-width dialog that shows the message s and offers two buttons: accept, which
     * starts the grant flow for the running Android version, and deny, which only closes the
     * dialog.
     */
    private fun showDialog(s: String) {
        //------------------> Create the appearance of the dialog...
        val dialog = Dialog(this@FileTypeSelectionActivity)
        // Not cancelable, so Back or an outside tap cannot close it; only the two buttons can.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialogue)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.window!!.setBackgroundDrawableResource(R.drawable.background_inset)
        val tvDialog = dialog.findViewById<TextView>(R.id.tvDialogue)
        tvDialog.text = s
        val btnAccept = dialog.findViewById<Button>(R.id.btnAccept)
        val btnDenied = dialog.findViewById<TextView>(R.id.btnDenial)
        btnAccept.setOnClickListener {
            dialog.dismiss()
                // On Android R and later, checkPermission counts only all-files access, which is
                // granted on this app's system screen for it; its result comes back as 2296.
                // Below R, if the rationale flag is true for both storage permissions, the user is
                // sent to this app's system settings page. Otherwise the runtime request dialog is
                // shown under PERMISSION_REQUEST_CODE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The result of this screen arrives in onActivityResult under the same 2296
                    // code.
                    startActivityForResult(Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.fromParts("package", packageName, null)), 2296)
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this@FileTypeSelectionActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        this@FileTypeSelectionActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ){
                    val i = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null))
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(i)
                    Log.d("FileTypeActivity", "checkBtnValue ")
                } else {
                    ActivityCompat.requestPermissions(
                        this@FileTypeSelectionActivity,
                        PERMISSIONS,
                        PERMISSION_REQUEST_CODE
                    )
            }
        }
        // Deny only closes the dialog; no permission is requested and no screen opens.
        btnDenied.setOnClickListener { dialog.dismiss() }
        //-------------------> End
        dialog.show()
    }

    /**
     * Handles the return from the all-files access screen that showDialog opens under 2296; other
     * request codes are passed to super and otherwise ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // check if request code is same as what is passed  here it is 2296
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // This launch carries no "file" or "idImage" extras, unlike the card launches.
                    startActivity(Intent(this@FileTypeSelectionActivity, MainActivity::class.java))
                } else {
                    // On R and later, when access is still missing, the user gets a short toast
                    // and stays on this screen.
                    Toast.makeText(
                        this@FileTypeSelectionActivity,
                        "Allow permission for storage access!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
     /**
      * On Android R and later, only all-files access (isExternalStorageManager) counts, and the
      * runtime grants are not consulted. Below R, both READ and WRITE must be granted.
      */
     fun checkPermission():Boolean {
        val isGranted: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isGranted = Environment.isExternalStorageManager()
        } else {
            // READ and WRITE are checked one by one; for example, READ granted with WRITE denied
            // makes the result false.
            val result = ContextCompat.checkSelfPermission(
                this@FileTypeSelectionActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val result1 = ContextCompat.checkSelfPermission(
                this@FileTypeSelectionActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            isGranted =
                (result == PackageManager.PERMISSION_GRANTED) && (result1 == PackageManager.PERMISSION_GRANTED)
        }
        return isGranted
    }

    /**
     * Reacts only to request code 1, the code that permitted issues; every other code falls into
     * the empty else branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // permitted re-checks both permissions, so a partial grant leads to a new request
            // instead of a launch.
            1 -> if (permitted()) {
                startActivity(Intent(this@FileTypeSelectionActivity, MainActivity::class.java))

            } else {
                Toast.makeText(this@FileTypeSelectionActivity, "Permission denied", Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {}
        }
    }
    /**
     * Goes through PERMISSIONS in order and returns true only when every entry is granted.
     */
    fun permitted(): Boolean {
        for (permission in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // On the first missing permission it requests the whole array again under code 1
                // and returns false at once, without checking the rest.
                ActivityCompat.requestPermissions(
                    this@FileTypeSelectionActivity,
                    PERMISSIONS,
                    1
                )
                return false
            }
        }
        return true
    }
    /**
     * Shows a small, non-cancelable waiting dialog with text s and keeps it in adDialog so a timer
     * can dismiss it.
     */
    fun showDialogAds(s: String) {
        //------------------> Create the appearance of the dialog...
        adDialog = Dialog(this@FileTypeSelectionActivity)

        // Not cancelable, so the user cannot skip the two-second wait; the timer's onFinish is
        // what dismisses it.
        adDialog!!.setCancelable(false)
        adDialog!!.window!!.setBackgroundDrawableResource(R.drawable.background_inset)
        adDialog?.setContentView(R.layout.dialogue_waiting_ads)

        adDialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        adDialog!!.window!!.setBackgroundDrawableResource(R.drawable.background_inset)
        val tvDialog = adDialog?.findViewById<TextView>(R.id.tvDialogue)
        // The non-null assertion throws if the layout has no view with id tvDialogue.
        tvDialog!!.setText(s)
        adDialog?.show()
    }

    /**
     * Shows the overflow menu anchored to v. It handles share, privacy policy and intro slides,
     * then forces item icons to show.
     */
    fun fileTypeScreenMenu(v: View) {
        //  creating a popup menu
        val popup = PopupMenu(this,v)
        //inflating menu from xml resource
        popup.inflate(R.menu.file_type_screen_menu)
        //adding click listener
        popup.setOnMenuItemClickListener{
            when(it.itemId){
                // Sends a plain-text share through a chooser; any exception, such as a failed
                // launch, is caught and ignored, so nothing is shown to the user.
                R.id.share_file_type ->   try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    // trimIndent drops the first and last blank lines; the text lines start at
                    // column zero, so no other indent is cut.
                    val shareBody = ("\n                 " +
                            "\nLet me recommend you this application\n\n" +
                            "https://play.google.com/store/apps/details?id=xmlviewer.htmlviewer.xmlreader\n                 \n                 \n                 ").trimIndent()

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                }
                R.id.privacy_policy_file_type -> {
                val intent = Intent(this@FileTypeSelectionActivity, PrivacyPolicyActivities::class.java)
                startActivity(intent)
                }
                // The is_from_home flag tells IntroSliderActivity that it was opened from this
                // menu.
                R.id.intro_Slide_file_type ->{
                    val intent = Intent(this,IntroSliderActivity::class.java)
                    intent.putExtra("is_from_home", true)
                    startActivity(intent)
                }
            }
            // Returning true marks every click as handled, including item ids not matched above.
            true
        }
        //displaying the popup
        popup.show()
        // force the popup to show item icons via its internal helper
        val field = PopupMenu::class.java.getDeclaredField("mPopup")
        field.isAccessible = true
        val menuHelper = field[popup]
        val setForceIcons =
            menuHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
        setForceIcons.invoke(menuHelper, true)
    }
//-----------------------------------> Dialogue on press Back Button
    private fun confirmDialog() {
        // Builds the exit confirmation: YES closes the dialog and finishes this activity, while No
        // only closes the dialog.
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setContentView(R.layout.custom_dialogue)

        alertDialog.window!!.setBackgroundDrawableResource(R.drawable.background_inset)
        alertDialog.setTitle("Exit")
        alertDialog.setMessage("Do you want to exit ?")
        alertDialog.setIcon(R.drawable.warning)
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES") { dialog, which ->
            dialog.dismiss()
            // finish closes only this activity; other activities in the task are not touched.
            finish()
        }
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No") { dialog, which -> dialog.dismiss() }
        alertDialog.show()
    }
    /**
     * Back never leaves the screen directly; it always goes through the confirmation dialog.
     */
    override fun onBackPressed() {
        confirmDialog()
    }
//-----------------------------------> End

}
