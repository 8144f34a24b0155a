/*
 * Opens a form screen: before content it reads the form id from the intent and sends a GetForm
 * action to the Koin-provided FormRankViewModel, then renders FormContent.
 */
package com.alsaria.megaphone.compose.ui.classic

import androidx.compose.runtime.Composable
import app.form.state.FormRankViewModel
import compose.form.FormContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.KoinActivity
import vm.FormAction

class FormActivity : KoinActivity() {
    lateinit var formId: String
    internal val viewModel: FormRankViewModel by viewModel()

    override fun initBeforeContent() {
        // A missing extra yields an empty id, which is still sent to the view model.
        formId = intent.getStringExtra("intent_form_id") ?: ""
        viewModel.setEvent(FormAction.GetForm(formId))
    }

    @Composable
    override fun Content() {
        FormContent()
    }

    override fun initAfterContent() {
    }

    override fun initObservers() {
    }
}
