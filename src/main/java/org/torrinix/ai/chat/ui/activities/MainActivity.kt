/*
 * Hosts a two-page ViewPager2 that only the bottom menu drives: swiping is off, a menu pick sets
 * the page, and each page change checks the matching menu item, so menu and pager stay in step.
 * Back goes through a dispatcher callback, the pro label is shown again on each resume while
 * billing reports no subscription, and a lifecycle-scoped coroutine runs pushPermissionCoroutine.
 */
package org.torrinix.ai.chat.ui.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.adapter.MainPagerAdapter
import app.billing.BillingManager
import app.chat.handlers.ActionClickListener
import app.chat.handlers.ActivityCallbacks
import app.chat.handlers.BaseActivity
import app.chat.handlers.MainActivityProvider
import app.ui.binding.MainBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import uz.yordamchi.azizbek.R

/**
 * The main screen: the home and More tabs with bottom navigation.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var billingProvider: BillingManager

    val binding: MainBinding by lazy { MainActivityProvider(this, 0).invoke() as MainBinding }

    private val pagerAdapter: MainPagerAdapter by lazy { MainActivityProvider(this, 1).invoke() as MainPagerAdapter }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.pager.adapter = pagerAdapter
        // With swiping off, pages change only through the menu listener and handleBack.
        binding.pager.isUserInputEnabled = false
        binding.bottomMenu.setOnItemSelectedListener { item ->
            binding.pager.currentItem = if (item.itemId == R.id.menuMore) 1 else 0
            true
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Assumes menu items are in page order: page 1 checks the second item.
                binding.bottomMenu.menu.getItem(position).isChecked = true
            }
        })
        binding.proLabel.setOnClickListener(ActionClickListener(this, 4))
        val back = ActivityCallbacks(this, 1)
        // Tied to this activity's lifecycle and always enabled, so the default back action is
        // replaced; what back does depends on ActivityCallbacks.
        onBackPressedDispatcher.addCallback(this) { back.invoke(null) }
        lifecycleScope.launch { pushPermissionCoroutine(this@MainActivity) }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only once, so a subscription gained elsewhere hides the
        // label on return.
        binding.proLabel.isVisible = !billingProvider.hasSubscriptions()
    }

    /**
     * Back goes to the home tab first, then leaves the app.
     */
    fun handleBack() {
        // Example: on page 1, one back press shows page 0, and a second press finishes the
        // activity.
        if (binding.pager.currentItem != 0) {
            binding.pager.currentItem = 0
        } else {
            finish()
        }
    }
}
