/*
 * Shows a swipeable pager of images from the urlList extra, opening at the position extra, and
 * toggles an ad view as pages change. The mygif extra is passed to ImagePagerAdapter as the
 * gallery type, and SmGif sends "GIFITEM" there.
 */
package com.dramevex.allwishes3dGif.ui.activies

import app.adapters.ImagePagerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.dramevex.allwishes3dGif.R
import app.share.ShareUtils
import app.ui.ShimmerViewPagerBinding

class SmGifPreivewActivity : AppCompatActivity() {
    private var pageChangeCount: Int = 0
    private var pagerAdapter: ImagePagerAdapter? = null
    private lateinit var binding: ShimmerViewPagerBinding
    private var position = 0
    private var urls: ArrayList<String>? = null
    private var galleryType: String = ""

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The mygif and urlList extras are required, and !! throws if either is missing, while
        // position defaults to 0.
        galleryType = intent.getStringExtra("mygif")!!

        position = intent.getIntExtra("position", 0)
        urls = intent.getStringArrayListExtra("urlList")
        Log.d("TEST2", "url: $urls")
        ShareUtils.setupToolbar(this, binding.included.titleToolbar, getString(R.string.preview))
        pagerAdapter = ImagePagerAdapter(this, galleryType)
        pagerAdapter!!.imageUrls.clear()
        pagerAdapter!!.imageUrls.addAll(urls!!)
        pagerAdapter!!.notifyDataSetChanged()

        binding.viewPager.adapter = pagerAdapter
        // The start page is set before the listener is attached, so the opening page does not
        // count toward pageChangeCount.
        binding.viewPager.currentItem = position

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                pageChangeCount++
                if (pageChangeCount > 1 && (pageChangeCount + 1) % 5 == 0) {
                     binding.adView.visibility = View.GONE
                } else {
                    System.out.println("SHKIRA4 ==${pageChangeCount}")

                          binding.adView.visibility = View.VISIBLE

                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts as Back; the result of super is still returned.
        onBackPressed()
        return super.onSupportNavigateUp()
    }


}
