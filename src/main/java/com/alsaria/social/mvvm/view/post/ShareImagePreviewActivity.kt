/*
 * Shows an image passed in by URI full screen and lets the user share it or copy it into the
 * device's shared image collection. initViews reads the "intent_uri" extra into the view model's
 * imageUri, onAfterLayout observes that value and loads it with Glide, and the share and download
 * buttons set up in setupToolbar read the same value, doing nothing while it is null. Saving
 * streams the source bytes into a new MediaStore entry, and tapping the root layout or pressing
 * back finishes with a fade, first opening the home tab if this activity is the only one in its
 * task.
 */
package com.alsaria.social.mvvm.view.post

import android.content.ContentValues
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import app.viewmodel.coroutine.ShareImagePreviewViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.alsaria.social.databinding.ActivityShareImagePreviewBinding
import com.obtefen.gale.R
import navigation.Navigator
import app.extension.finishWithFade
import app.extension.sdkVersion
import app.extension.setSystemBarStyle
import app.extension.showToast
import app.extension.setClickThrottled
import app.extension.getAppConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation4.Navigation
import vo.KoinServiceActivity
import java.io.File

class ShareImagePreviewActivity: KoinServiceActivity<ActivityShareImagePreviewBinding>() {

    companion object {
        /**
         * Passed as the offset argument of OutputStream.write, so each chunk is written from the
         * start of the buffer.
         */
        private const val NO_FLAGS = 0
    }
    private val viewModel: ShareImagePreviewViewModel by viewModel()

    /**
     * Both bars get the same translucent dark colour with dark-icon appearance turned off, so
     * their icons show light over the image.
     */
    override fun prepareData() {
        setSystemBarStyle(
            statusBarColor = ContextCompat.getColor(application, R.color.color_b3000000),
            lightStatusBars = false,
            navigationBarColor = ContextCompat.getColor(application, R.color.color_b3000000),
            lightNavigationBars = false
        )
    }

    override fun initViews() {
        // A missing extra leaves imageUri unset, so no image loads and every button stays inert.
        IntentCompat.getParcelableExtra(intent, "intent_uri", Uri::class.java)?.let {
            viewModel.imageUri.value = it
        }
    }

    override fun bindViewModel() {
    }

    override fun setupToolbar() {
        with(binding) {
            // A tap anywhere on the root layout closes the screen the same way as back.
            clRoot.setClickThrottled {
                handleBack()
            }
            ivShare.setClickThrottled {
                viewModel.imageUri.value?.let {
                    Navigation.shareImage(
                        this@ShareImagePreviewActivity,
                        it,
                        null
                    )
                }
            }
            // Works like the plain share button, except that a fixed package name is passed as the
            // third argument instead of null.
            ivShareLine.setClickThrottled {
                viewModel.imageUri.value?.let {
                    Navigation.shareImage(
                        this@ShareImagePreviewActivity,
                        it,
                        "jp.naver.line.android"
                    )
                }
            }
            ivDownload.setClickThrottled {
                viewModel.imageUri.value?.let { uri ->
                    val input = try {
                        contentResolver.openInputStream(uri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast(message = getString(R.string.save_image_failed))
                        null
                    }
                    // If the source URI yields no stream, no MediaStore entry is created.
                    if (input != null) {
                        // The timestamp keeps names apart between saves, e.g. app name "X" at 123
                        // ms gives "X_123.png"; the MIME type is always PNG whatever the source
                        // format.
                        val fileName = "${getString(getAppConfig().appName)}_${System.currentTimeMillis()}.png"
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        }

                        // insert can return null, so imageUri stays nullable and the steps below
                        // only use it through let.
                        val imageUri =
                            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                        val file = File(imageUri.toString())
                        if (!file.exists()) {
                            file.mkdir()
                        }
                        val contentResolver = contentResolver
                        val fos = imageUri?.let {
                            try {
                                contentResolver.openOutputStream(it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        // With no output stream the copy block below is skipped, so the input is
                        // closed here instead, and no toast is shown on this path.
                        if (fos == null) {
                            input.close()
                        }

                        fos?.let {
                            try {
                                val buffer = ByteArray(1024)
                                var read: Int

                                // read returns -1 at end of stream, which ends the loop; a
                                // 2500-byte source is written as chunks of 1024, 1024 and 452
                                // bytes.
                                while (input.read(buffer).also { read = it } > 0) {
                                    fos.write(buffer, NO_FLAGS, read)
                                }
                                showToast(message = getString(R.string.save_image_succeed))
                            } catch (e: Exception) {
                                // Removes the partly written MediaStore row so an incomplete image
                                // is not left in the collection.
                                imageUri?.let { saved -> contentResolver.delete(saved, null, null) }
                                e.printStackTrace()
                                showToast(message = getString(R.string.save_image_failed))
                            } finally {
                                fos.close()
                                input.close()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAfterLayout() {
        viewModel.imageUri.observe(this) {
            it?.let {
                // Memory and disk caching are both off, so the image is read from the URI again
                // each time the value is observed.
                Glide.with(this)
                    .load(it.toString())
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(binding.ivImagePreview)
            }
        }
    }

    override fun handleBack(): Boolean {
        // When nothing lies below this activity in its task, the home tab is opened first so there
        // is a screen to land on after finishing.
        if (isTaskRoot) {
            Navigator.openHomeHotTab(this)
        }
        finishWithFade()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked only above API 26; on API 26 and below the requested orientation is
        // left as declared.
        if (sdkVersion > android.os.Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
