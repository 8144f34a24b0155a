/*
 * Binds its layout at full width and wrapped height with no lifecycle observer; every setup hook
 * is empty, so it shows only the layout's static content.
 */
package com.alsaria.social.mvvm.view.specialty

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import app.base.BaseBindingView
import com.alsaria.social.databinding.ViewClinicReviewBinding

class ClinicReviewView : BaseBindingView<ViewClinicReviewBinding> {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Unlike the two-argument form, accepts a null AttributeSet and passes a default style
     * attribute on to the base view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLifeCycleObserver(): LifecycleObserver? {
        return null
    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    override fun initData() {

    }

    override fun observeData() {

    }

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
