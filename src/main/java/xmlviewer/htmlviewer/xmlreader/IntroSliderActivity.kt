/*
 * Runs a three-page intro slider and then sends the user on to the next screen. onCreate fills
 * three SliderFragmet pages with title and header strings, adds them in order to the nested
 * PagerAdpater and attaches it to the ViewPager. A page-change listener then swaps button
 * visibility, text and the blue number highlight for each page. Skip and Get Started both call
 * moveToNextActivity, which saves whether the intro was completed and picks the next screen from
 * the stored privacy flag.
 */
package xmlviewer.htmlviewer.xmlreader

import android.app.Activity
import android.content.SharedPreferences
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import xmlviewer.htmlviewer.xmlreader.databinding.ActivityIntroSliderBinding

class IntroSliderActivity : AppCompatActivity() {

    /**
     * Holds the "MyPref" store that moveToNextActivity reads and writes. It is only assigned in
     * onCreate, so it must not be used before that.
     */
    lateinit var preference: SharedPreferences
    private lateinit var binding: ActivityIntroSliderBinding
    lateinit var adapter: PagerAdpater
    private var activity: Activity? = null
    /**
     * True only when the launching intent carries "is_from_home" as true. In that case
     * moveToNextActivity finishes without starting another screen.
     */
    private var isFromHome: Boolean = false


    /**
     * These are created with the activity. The order they are added to the adapter gives pages 0,
     * 1 and 2, which the indicator branches below assume.
     */
    private val fragmentOne: SliderFragmet = SliderFragmet()
    private val fragmentTwo: SliderFragmet = SliderFragmet()
    private val fragmentThree: SliderFragmet = SliderFragmet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro_slider)
        activity = this@IntroSliderActivity
        preference = getSharedPreferences("MyPref", MODE_PRIVATE)
        if (intent!=null) {
            isFromHome = intent.getBooleanExtra(
                "is_from_home",false)
        }


        fragmentOne.setTitle(getString(R.string.INTRO_ONE))
        fragmentTwo.setTitle(getString(R.string.INTRO_TWO))
        fragmentThree.setTitle(getString(R.string.INTRO_THREE))
        fragmentOne.setHeader(getString(R.string.htmlAndXml))
        fragmentTwo.setHeader(getString(R.string.cssAndJson))
        fragmentThree.setHeader(getString(R.string.AllReader))
        // The list is filled before the adapter is set on the pager, so the pager sees all three
        // pages when it first asks for its count.
        adapter = PagerAdpater(supportFragmentManager)
        adapter.list.add(fragmentOne)
        adapter.list.add(fragmentTwo)
        adapter.list.add(fragmentThree)
        binding.viewPager.adapter = adapter
        binding.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Moves one page forward, for example from 0 to 1, which fires onPageSelected.
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        })
        binding.btnSkip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                moveToNextActivity(false)
            }
        })
        binding.btnGetStarted.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                moveToNextActivity(true)
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Runs only when a page becomes selected, so the states set below change on page
            // switches, not when the activity first appears.
            override fun onPageSelected(position: Int) {
                // With three pages, position 2 is the last one. Here only the label changes to
                // DONE, and the page-2 branch below hides the button.
                if (position == adapter.list.size - 1) {
                    binding.btnNext.setText(getString(R.string.DONE))
                } else {
                    binding.btnNext.setText(getString(R.string.NEXT))
                    binding.btnNext.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                        }
                    })
                }
                // Reads the pager's current item, not position. Each branch turns one indicator
                // blue. Values outside 0–2 match no branch and leave the views as they are.
                when (binding.viewPager.currentItem) {
                    0 -> {
                        binding.apply {
                            btnGetStarted.visibility = View.INVISIBLE
                            btnSkip.visibility = View.VISIBLE
                            btnNext.visibility = View.VISIBLE
                            tvNumberLineOne.visibility = View.VISIBLE
                            tvNumberLineTwo.visibility = View.VISIBLE
                            tvNumberLineThree.visibility = View.VISIBLE
                            justView.visibility = View.VISIBLE
                            tvNumberLineOne.setTextColor(Color.BLUE)
                            tvNumberLineTwo.setTextColor(Color.GRAY)
                            tvNumberLineThree.setTextColor(Color.GRAY)
                        }
                    }
                    1 -> {
                        binding.apply {
                            btnGetStarted.visibility = View.INVISIBLE
                            btnSkip.visibility = View.VISIBLE
                            btnNext.visibility = View.VISIBLE
                            tvNumberLineOne.visibility = View.VISIBLE
                            tvNumberLineTwo.visibility = View.VISIBLE
                            tvNumberLineThree.visibility = View.VISIBLE
                            justView.visibility = View.VISIBLE
                            tvNumberLineOne.setTextColor(Color.GRAY)
                            tvNumberLineTwo.setTextColor(Color.BLUE)
                            tvNumberLineThree.setTextColor(Color.GRAY)
                        }
                    }
                    // On the last page, Skip, Next, the indicators and justView are hidden,
                    // leaving only Get Started visible.
                    2 -> {
                        binding.apply {
                            btnGetStarted.visibility = View.VISIBLE
                            btnSkip.visibility = View.INVISIBLE
                            btnNext.visibility = View.INVISIBLE
                            tvNumberLineOne.visibility = View.INVISIBLE
                            tvNumberLineTwo.visibility = View.INVISIBLE
                            tvNumberLineThree.visibility = View.INVISIBLE
                            justView.visibility = View.INVISIBLE
                            tvNumberLineOne.setTextColor(Color.GRAY)
                            tvNumberLineTwo.setTextColor(Color.GRAY)
                            tvNumberLineThree.setTextColor(Color.BLUE)
                        }
                    }
                }
            }
        })
    }


    /**
     * Serves fragments straight from list: getCount returns its size and getItem indexes into it.
     */
    class PagerAdpater(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        val list: MutableList<Fragment> = ArrayList()
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            return list.get(position)
        }
    }

    fun moveToNextActivity(isIntroSeen: Boolean) {
        val edit = preference.edit()
        edit.putBoolean("is_intro_seen", isIntroSeen)
        // apply queues the write and commit then writes synchronously. Both store the same
        // is_intro_seen value, which is true from Get Started and false from Skip.
        edit.apply()
        edit.commit()
        val intent = Intent()

        // A missing "is_privacy_accepted" key reads as false, so a first run goes to
        // PrivacyPolicyActivities. Once the flag is true, FileTypeSelectionActivity is chosen.
        if (!preference.getBoolean(
                "is_privacy_accepted",
                false
            )
        ) {

            intent.setClass(this@IntroSliderActivity, PrivacyPolicyActivities::class.java)
        } else {
            intent.setClass(
                this@IntroSliderActivity,
                FileTypeSelectionActivity::class.java
            )
        }
        // For example, with is_from_home true and Skip, is_intro_seen becomes false and only
        // finish runs.
        if (isFromHome==false) {
            startActivity(intent)
        }
        finish()
    }
}
