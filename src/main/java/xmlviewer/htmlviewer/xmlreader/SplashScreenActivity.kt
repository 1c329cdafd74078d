/*
 * Shows a splash screen for three seconds each time it comes to the front, then picks the next
 * screen from two flags in the "MyPref" preferences and closes itself. The wait starts in onResume
 * and is cancelled in onPause, so leaving early stops the jump and coming back starts a new
 * three-second wait.
 */
package xmlviewer.htmlviewer.xmlreader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import java.util.Timer
import java.util.TimerTask
import xmlviewer.htmlviewer.xmlreader.databinding.ActivitySplashScreenBinding

class SplashScreenActivity : AppCompatActivity() {
    private lateinit var binding : ActivitySplashScreenBinding
    private lateinit var activity: Activity
    private lateinit var preference : SharedPreferences
    private var timer: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        activity = this
        preference = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }
    override fun onResume() {
        super.onResume()
        timerSplash()
    }
    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }
    /**
     * The intro flag is checked first, and the privacy flag only matters once the intro is seen;
     * both have to be true to reach file type selection. Example: intro seen but privacy not
     * accepted opens PrivacyPolicyActivities. Missing keys read as false.
     */
    private fun makeDecision() {
        val intent = Intent()
        val isIntroSeen = preference.getBoolean("is_intro_seen", false)
        val isPrivacyAccepted = preference.getBoolean("is_privacy_accepted", false)
        if (!isIntroSeen) {
            intent.setClass(this, IntroSliderActivity::class.java)

        } else {
            if (!isPrivacyAccepted) {
                intent.setClass(this, PrivacyPolicyActivities::class.java)
            } else {
                intent.setClass(this, FileTypeSelectionActivity::class.java)
            }
        }
        startActivity(intent)
        // finish takes the splash off the back stack, so Back from the next screen does not return
        // here.
        finish()
    }
    private fun timerSplash() {
        // The task runs on the timer's background thread and hands the decision to the main
        // thread. onPause cancels the timer and ends its thread; onResume starts the wait anew.
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread { makeDecision() }
            }
        }, 3_000)
    }

}
