package app.chat.fragments

import androidx.viewbinding.ViewBinding

/**
 * A settings tab.
 */
abstract class BaseSettingsFragment<B : ViewBinding> : BaseViewBindingFragment<B>()
