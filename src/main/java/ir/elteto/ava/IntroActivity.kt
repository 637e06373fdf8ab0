/*
 * Shows a swipeable intro whose pages are built from parallel image, title and description arrays,
 * with tabs as page indicators. A start button appears only on the last page, and tapping it opens
 * the login screen and finishes this one. The page count comes from the titles array.
 */
package ir.elteto.ava

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.RU
import ir.elteto.ava.intro.IntroFragment

class IntroActivity : AppCompatActivity() {
    private val context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intro)

        findViewById<MaterialButton>(R.id.btnStart).visibility = View.GONE
        findViewById<MaterialButton>(R.id.btnStart).setOnClickListener {
            AU.goToAndFinish(context, LoginActivity::class.java)
        }

        val adapter = IntroPagerAdapter()
        findViewById<ViewPager2>(R.id.viewPager2).adapter = adapter
        findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(0)
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // itemCount is titles.size, so with five titles only position 4 shows the button,
                // and swiping back to an earlier page hides it again.
                findViewById<MaterialButton>(R.id.btnStart).visibility =
                    if (position == adapter.itemCount - 1)
                        View.VISIBLE
                    else
                        View.GONE
            }
        })
        // The empty tab configuration leaves the tabs without text, so they only mark the current
        // page.
        TabLayoutMediator(
            findViewById(R.id.tabLayout),
            findViewById(R.id.viewPager2)
        ) { _, _ -> }.attach()
    }

    private inner class IntroPagerAdapter : FragmentStateAdapter(this@IntroActivity) {
        /**
         * createFragment indexes images, titles and descs with the same position. images and descs
         * therefore need at least as many entries as titles, or an ArrayIndexOutOfBoundsException
         * is thrown.
         */
        val images = intArrayOf(R.drawable.i1, R.drawable.i2, R.drawable.i3, R.drawable.i4, R.drawable.i5)
        val titles = RU.getStringArray(R.array.intro_titles)
        val descs = RU.getStringArray(R.array.intro_descs)

        override fun createFragment(position: Int): Fragment =
            IntroFragment.newInstance(images[position], titles[position], descs[position])

        override fun getItemCount(): Int = titles.size

    }
}
