/*
 * Shows a photo for cropping before it is attached. The binding and the image uri both come from
 * AttachedCropSupplier, with selector 0 for the binding and 1 for the uri. Crop completion goes to
 * CropResultListener. The retake, confirm and close buttons share AttachedCropClickListener with
 * selectors 0, 1 and 2, and system back is routed to ActivityCallbacks.
 */
package org.torrinix.ai.chat.ui.activities

import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import app.chat.handlers.ActivityCallbacks
import app.chat.handlers.AttachedCropClickListener
import app.chat.handlers.AttachedCropSupplier
import app.chat.handlers.BaseActivity
import app.chat.handlers.CropResultListener
import app.ui.binding.AttachedCropBinding

/**
 * Crops a camera photo before it is attached; the result is the cropped image's uri, or "retake".
 */
class AttachedCropActivity : BaseActivity() {

    val binding: AttachedCropBinding by lazy { AttachedCropSupplier(this, 0).invoke() as AttachedCropBinding }

    private val imageUri: Uri by lazy { AttachedCropSupplier(this, 1).invoke() as Uri }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The completion listener is set before the image loads, so a crop started after loading
        // always reaches it.
        binding.cropImageView.setOnCropImageCompleteListener(CropResultListener(this, 1))
        // The image loads asynchronously, so the view can be empty for a moment after onCreate
        // returns.
        binding.cropImageView.setImageUriAsync(imageUri)
        binding.retakeButton.setOnClickListener(AttachedCropClickListener(this, 0))
        binding.confirmButton.setOnClickListener(AttachedCropClickListener(this, 1))
        binding.closeButton.setOnClickListener(AttachedCropClickListener(this, 2))
        val back = ActivityCallbacks(this, 0)
        // Registered with this activity as owner, the callback replaces the default back handling
        // while the activity is alive.
        onBackPressedDispatcher.addCallback(this) { back.invoke(null) }
    }
}
