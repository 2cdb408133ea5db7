/*
 * Shows the widget offer screen, with the toolbar's navigation and the add button both handled by
 * WidgetOfferClickListener.
 */
package org.torrinix.ai.chat.ui.activities

import android.os.Bundle
import app.chat.handlers.BaseActivity
import app.chat.handlers.BindingFactory
import app.chat.handlers.WidgetOfferClickListener
import app.ui.binding.ActivityWidgetOfferBinding

/**
 * Offers to place the 4x1 chat widget on the home screen.
 */
class WidgetOfferActivity : BaseActivity() {

    val binding: ActivityWidgetOfferBinding by lazy { BindingFactory(this, 5).invoke() as ActivityWidgetOfferBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The two listeners share one class and are told apart by the second argument, 0 or 1.
        binding.toolbar.setNavigationOnClickListener(WidgetOfferClickListener(this, 0))
        binding.addWidget.setOnClickListener(WidgetOfferClickListener(this, 1))
    }
}
