/*
 * Maps each Result value passed to it onto EditMySelreDexActivity's loading dialog: Loading shows
 * it, while Success and Failure dismiss it. Any value that is not one of these three Result types
 * does nothing.
 */
package com.obtefen.desla.mvvm.view.profile

import app.extension.showToast
import repository.Result

internal class LoadingStateHandler(
    val activity: EditMySelreDexActivity
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (p1) {
            is Result.Loading<*> -> {
                // 加載狀態：顯示加載動畫
                activity.loadingDialog.showDialog()
            }

            is Result.Success<*> -> {
                // 成功狀態：關閉加載動畫
                activity.loadingDialog.dismiss()
                // Only Success leaves the screen. After a Failure the activity stays open and only
                // shows the toast.
                activity.handleBack()
            }

            is Result.Failure<*> -> {
                // 錯誤狀態
                activity.loadingDialog.dismiss() // 關閉加載動畫
                activity.showToast(0, p1.message)
            }
        }
    }
}
