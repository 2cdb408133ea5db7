/*
 * Sets up a screen that loads the image at imageUri into the crop view, sends the crop result to a
 * CropResultListener and lets the recognize button act on that view. textReader is filled by Hilt
 * during super.onCreate, and both lazy values are first built inside onCreate.
 */
package org.torrinix.ai.chat.ui.activities

import android.net.Uri
import android.os.Bundle
import app.chat.handlers.ActionClickListener
import app.chat.handlers.BaseActivity
import app.chat.handlers.CropActivityLazy
import app.chat.handlers.CropResultListener
import app.ui.binding.CropBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import speech.input.TextRecognizerHelper

/**
 * Crops a picked image and reads its text; the text is the result, under "text".
 */
@AndroidEntryPoint(BaseActivity::class)
class CropActivity : Hilt_CropActivity() {

    @Inject
    lateinit var textReader: TextRecognizerHelper

    /**
     * Built on first read, which is the setContentView call; the cast throws if the factory
     * returns anything other than a CropBinding.
     */
    val binding: CropBinding by lazy { CropActivityLazy(this, 0).invoke() as CropBinding }

    private val imageUri: Uri by lazy { CropActivityLazy(this, 1).invoke() as Uri }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 0))
        binding.imageBox.setOnCropImageCompleteListener(CropResultListener(this, 0))
        // Both listeners are set before the image starts loading, so no crop event can arrive
        // before its listener exists.
        binding.imageBox.setImageUriAsync(imageUri)
        // This listener receives the crop view itself, not the activity, so a click acts on the
        // image box.
        binding.recognizeButton.setOnClickListener(ActionClickListener(binding.imageBox, 1))
    }
}
