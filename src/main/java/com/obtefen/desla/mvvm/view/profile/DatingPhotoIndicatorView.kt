/*
 * Draws a row of photo page dots. setPhotoCount rebuilds one dot per photo, and setSelected then
 * makes the chosen dot wide and white while the others stay small and translucent. setSelected
 * only restyles dots that already exist, so setPhotoCount must run first.
 */
package com.obtefen.desla.mvvm.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleObserver
import app.base3.BaseDeslaView
import com.google.android.flexbox.FlexboxLayout
import com.obtefen.desla.databinding.ViewDatingPhotoIndicatorBinding
import com.obtefen.desla.databinding.ViewDatingPhotoIndicatorItemBinding
import com.obtefen.gale.R
import app.extension.dpToPx

class DatingPhotoIndicatorView(context: Context, attrs: AttributeSet) : BaseDeslaView<ViewDatingPhotoIndicatorBinding>(context, attrs) {

  override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

  override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

  override fun getLifeCycleObserver(): LifecycleObserver? = null

  override fun initDependencies() = Unit

  override fun observeData() = Unit

  override fun initListeners() = Unit

  override fun initViews() = Unit

  fun setSelected(selectedIndex : Int) {

    // With zero or one dot there is nothing to highlight. setPhotoCount also leaves the row empty
    // for a single photo.
    if (binding.llRoot.childCount <= 1) {

      return
    }

    binding.llRoot.children.forEachIndexed { index, view ->

      val isSelected = (selectedIndex == index)
      // Each dot gets fresh params. The selected one is 40dp by 10dp and the rest are 10dp square,
      // so an out-of-range index leaves every dot small.
      view.layoutParams = FlexboxLayout.LayoutParams(
        baseActivity!!.dpToPx(if (isSelected) 40 else 10),
        baseActivity!!.dpToPx(10)
      )

      view.findViewById<LinearLayout>(R.id.llBackground)!!.background = ContextCompat.getDrawable(baseActivity!!, if (isSelected) {

        android.R.color.white
      }
      else {

        R.color.color_80333333
      })
    }
  }

  fun setPhotoCount(totalCount : Int) {

    // Clearing first keeps repeated calls from stacking extra dots.
    binding.llRoot.removeAllViews()

    // A count of 0 or 1 shows no indicator at all.
    if (totalCount <= 1) {

      return
    }

    // All dots start 10dp square. setSelected then replaces each dot's params.
    val params = FlexboxLayout.LayoutParams(
      baseActivity!!.dpToPx(10),
      baseActivity!!.dpToPx(10)
    )

    repeat(totalCount) {

      val itemBinding = ViewDatingPhotoIndicatorItemBinding.inflate(baseActivity!!.layoutInflater)
      itemBinding.llBackground.background = ContextCompat.getDrawable(baseActivity!!, R.color.color_80333333)
      binding.llRoot.addView(itemBinding.root, params)
    }

    // Marks the first photo as current. For example, three photos give a white 40dp first dot and
    // two grey 10dp dots.
    setSelected(0)
  }
}
