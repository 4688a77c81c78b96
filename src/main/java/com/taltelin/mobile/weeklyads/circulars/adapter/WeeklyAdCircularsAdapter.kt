package com.taltelin.mobile.weeklyads.circulars.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.view.R

/**
 * [PagerAdapter] implementation that binds data to the Weekly Ad carousel views.
 *
 * @param listener listener for actions in views
 */
class WeeklyAdCircularsAdapter(
  var listener: WeeklyAdCarouselItemListener,
  val pageMargin: Int
) : PagerAdapter() {

  /**
   * The circular last reported through onCarouselItemSelected. PageChangeListener uses it to skip
   * repeat notifications for the same circularId.
   */
  private var currentCircular: WeeklyAd? = null

  /**
   * Listener for click actions in views
   */
  interface WeeklyAdCarouselItemListener {

    /**
     * Called when an item in the carousel is selected
     *
     * @param weeklyAd the selected carousel item data
     * @param position the position of the selected item
     */
    fun onCarouselItemSelected(weeklyAd: WeeklyAd, position: Int)

    /**
     * Called when an item in the carousel is clicked
     *
     * @param weeklyAd the clicked carousel item data
     * @param position the position of the clicked item
     */
    fun onCarouselItemClicked(weeklyAd: WeeklyAd, position: Int) {
      // override to implement
    }
  }

  /**
   * List of [WeeklyAd] to bind in views
   */
  var circulars: List<WeeklyAd> = emptyList()

  /**
   * The first circular counts as already selected, so landing on page 0 after a reset does not
   * fire onCarouselItemSelected for it. An empty list leaves this null.
   */
  fun resetPosition() {
    notifyDataSetChanged()
    currentCircular = circulars.firstOrNull()
  }

  /**
   * Pages are keyed by their root view, because instantiateItem returns the view itself.
   */
  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    return view.equals(`object`)
  }

  override fun getCount(): Int {
    return circulars.size
  }

  /**
   * Returns POSITION_UNCHANGED only when obj is the same instance (===) as an entry in circulars.
   * POSITION_NONE makes the pager destroy and rebuild that page.
   */
  override fun getItemPosition(obj: Any): Int {
    return if (circulars.find { it === obj } == null) POSITION_NONE else POSITION_UNCHANGED
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val view = LayoutInflater.from(container.context)
        .inflate(R.layout.weekly_ad_carousel_image, container, false).apply {

          val newIndicator = findViewById<TextView>(R.id.weekly_ad_new_indicator)
          val weeklyAdImage = findViewById<ImageView>(R.id.weekly_ad_ginormous_image)

          // An out-of-range position yields null, which leaves the inflated page without content
          // or a click listener.
          getItemAtPosition(position)?.let { item ->
            newIndicator.visibility =
                if (item.startDate.after(DateTimeUtil.getCurrentDate())) View.VISIBLE else View.GONE

            weeklyAdImage.loadImage(item.imageUrl)
            // The page root announces the title and date range, for example "Title. <range>".
            contentDescription =
                "${item.title}. ${DateTimeUtil.formatDateRange(item.startDate, item.endDate)}"

            weeklyAdImage.setOnClickListener {
              listener.onCarouselItemClicked(item, position)
            }
          }
        }

    container.addView(view)
    return view
  }

  private fun getItemAtPosition(position: Int): WeeklyAd? {
    return circulars.getOrNull(position)
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    container.removeView(`object` as? View)
  }

  /**
   * [ViewPager.OnPageChangeListener] implementation that notifies the listener
   * when a different circular in the carousel is selected.
   *
   * @param extraListener a block to be executed with each call to [onPageSelected]
   */
  inner class PageChangeListener(
    private val extraListener: ((Int) -> Unit)? = null
  ) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
      // Only a change of circularId notifies the listener. extraListener still runs on every page
      // selection, including repeats.
      circulars.getOrNull(position)?.let { circular ->
        if (circular.circularId != currentCircular?.circularId) {
          currentCircular = circular
          listener.onCarouselItemSelected(circular, position)
        }
      }
      extraListener?.invoke(position)
    }
  }
}
