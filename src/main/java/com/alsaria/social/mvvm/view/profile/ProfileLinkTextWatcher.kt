package com.alsaria.social.mvvm.view.profile

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher

import com.alsaria.social.databinding.ActivityEditMySocialProfileBinding

class ProfileLinkTextWatcher(private val binding: ActivityEditMySocialProfileBinding) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        if (!editable.toString().startsWith("https://")) {
            // This setText triggers afterTextChanged again, but the new text passes the check, so
            // it does not loop.
            binding.etUserLink.setText("https://")
            Selection.setSelection(binding.etUserLink.text, binding.etUserLink.text.length)
        }
    }
}
