/*
 * Shows the privacy consent text and stores the user's choice as is_privacy_accepted in the MyPref
 * preferences. Accepting stores true and opens FileTypeSelectionActivity, while denying stores
 * false, and both paths then close this screen.
 */
package xmlviewer.htmlviewer.xmlreader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import xmlviewer.htmlviewer.xmlreader.databinding.ActivityPrivacyPolicyActivitiesBinding

class PrivacyPolicyActivities : AppCompatActivity() {
    private lateinit var binding:ActivityPrivacyPolicyActivitiesBinding
    private lateinit var preference : SharedPreferences
    private lateinit var activity : Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@PrivacyPolicyActivities,
            R.layout.activity_privacy_policy_activities
        )
        activity = this@PrivacyPolicyActivities

        preference = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // The consent text is set in code from the PRIVACY_POLICY_CONSENT string resource.
        binding.privacyPolicyConsent.text = getString(R.string.PRIVACY_POLICY_CONSENT)

        binding.btnPolicyStart.setOnClickListener {
            moveToNextActivity(true)

        }
        // Deny records the refusal and only closes this screen.
        binding.btnPolicyDeny.setOnClickListener { moveToNextActivity(false) }
    }

    /**
     * apply queues an asynchronous write, and commit then writes the same edit synchronously, so
     * the choice is saved before the next screen starts.
     */
    private fun moveToNextActivity(isAccepted: Boolean) {
        val editor = preference.edit()
        editor.putBoolean("is_privacy_accepted", isAccepted)
        editor.apply()
        editor.commit()
        val activityChangeIntent = Intent()
        // finish runs on both paths, so after accepting, pressing back does not return to this
        // screen.
        if (isAccepted) {
           activityChangeIntent.setClass(
               this@PrivacyPolicyActivities,
               FileTypeSelectionActivity::class.java
           )
            startActivity(activityChangeIntent)
        }
        finish()
    }
}
