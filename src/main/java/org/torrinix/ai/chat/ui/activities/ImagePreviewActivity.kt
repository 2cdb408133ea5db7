/*
 * Shows the uri carried in the launching intent's data and gives the same uri to the share button;
 * with no uri the screen closes at once.
 */
package org.torrinix.ai.chat.ui.activities

import android.os.Bundle
import app.chat.handlers.ActionClickListener
import app.chat.handlers.ActionClickListener2
import app.chat.handlers.BaseActivity
import app.chat.handlers.BindingFactory
import app.ui.binding.ImagePreviewBinding

/**
 * Shows an attached image full size, with a share button.
 */
class ImagePreviewActivity : BaseActivity() {

    val binding: ImagePreviewBinding by lazy { BindingFactory(this, 2).invoke() as ImagePreviewBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 3))
        val uri = intent.data
        // finish() does not end onCreate, so the return is what keeps a null uri away from
        // setImageURI and the share listener.
        if (uri == null) {
            finish()
            return
        }
        binding.imageView.setImageURI(uri)
        binding.shareButton.setOnClickListener(ActionClickListener2(this, 2, uri))
    }
}
