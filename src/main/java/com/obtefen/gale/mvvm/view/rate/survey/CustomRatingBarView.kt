/*
 * A row of five tappable rating options whose highlight follows a RatingViewModel shared at
 * activity scope. A tap calls selectRating, which writes the value into the view model and reports
 * it to the registered listener 100 ms later. The observer in observeData then recolours all five
 * options so only the matching one looks selected. Because the view model comes from the activity,
 * other views in that activity see the same rating, and initDependencies must run before
 * observeData or selectRating.
 */
package com.obtefen.gale.mvvm.view.rate.survey

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.postDelayed
import androidx.lifecycle.LifecycleObserver
import app.base.BaseBindingView
import com.obtefen.gale.R
import com.obtefen.gale.component.application.TorletiaApplication
import com.obtefen.gale.databinding.ViewCustomRatingBarViewBinding
import rating.RatingViewModel
import rating.RatingViewModel.RatingValue
import androidx.lifecycle.ViewModelProvider
import app.extension.setClickThrottled

class CustomRatingBarView(context: Context, attrs: AttributeSet) :
    BaseBindingView<ViewCustomRatingBarViewBinding>(context, attrs) {

    private var ratingChangeListener: ((RatingValue, Boolean) -> Unit)? = null
    private lateinit var viewModel: RatingViewModel
    companion object {
        const val defaultValue = 0
        /**
         * A selected option gets a colorObvious2 background with white text; an unselected one
         * gets a white background with colorGray2 text.
         */
        fun updateRatingTint(view: CustomRatingBarView, textView: TextView, selected: Boolean) {
            textView.backgroundTintList = ColorStateList.valueOf(TorletiaApplication.getAppContext().getColor(if (selected) R.color.colorObvious2 else android.R.color.white))
            textView.setTextColor(TorletiaApplication.getAppContext().getColor(if (selected) android.R.color.white else R.color.colorGray2))
        }
    }
    override fun getLifeCycleObserver(): LifecycleObserver? = null
    /**
     * In Android layout params, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
     */
    override fun getLayoutWidth(): Int = -1
    override fun getLayoutHeight(): Int = -2


    override fun initListeners() {
        binding.tvRatingOne.setClickThrottled { selectRating(RatingValue.One, true) }
        binding.tvRatingTwo.setClickThrottled { selectRating(RatingValue.Two, true) }
        binding.tvRatingThree.setClickThrottled { selectRating(RatingValue.Three, true) }
        binding.tvRatingFour.setClickThrottled { selectRating(RatingValue.Four, true) }
        binding.tvRatingFive.setClickThrottled { selectRating(RatingValue.Five, true) }
    }

    override fun initViews() {
        binding.ivIconBad.setImageResource(R.drawable.icon_rating_bad)
        binding.ivIconGood.setImageResource(R.drawable.icon_rating_good)
    }

    override fun initDependencies() {
        // This throws if the view is not inside a base activity.
        val baseActivity = getBaseActivity()!!
        viewModel = ViewModelProvider(baseActivity)[RatingViewModel::class.java]
    }

    override fun observeData() {
        // A value that matches none of the five, such as null, leaves every option unselected.
        viewModel.rating.observe(getBaseActivity()!!) {
            updateRatingTint(this,binding.tvRatingOne, it == RatingValue.One)
            updateRatingTint(this,binding.tvRatingTwo, it == RatingValue.Two)
            updateRatingTint(this,binding.tvRatingThree, it == RatingValue.Three)
            updateRatingTint(this,binding.tvRatingFour, it == RatingValue.Four)
            updateRatingTint(this,binding.tvRatingFive, it == RatingValue.Five)
        }
    }

    fun setOnRatingChangeListener(listener: (RatingValue, Boolean) -> Unit) {
        ratingChangeListener = listener
    }

    /**
     * fromUser is true for taps and is up to the caller otherwise; only the latest listener set
     * through setOnRatingChangeListener is called.
     */
    fun selectRating(value: RatingValue, fromUser: Boolean) {
        viewModel.updateRating(value)
        binding.root.postDelayed(100) {
            ratingChangeListener?.invoke(value, fromUser)
        }
    }
}
