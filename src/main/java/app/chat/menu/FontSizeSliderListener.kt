/*
 * Turns user slider moves into the font-size setting, shows it in the popup, then calls back.
 */
package app.chat.menu

import com.google.android.material.slider.Slider

class FontSizeSliderListener(
  private val popup: FontSizePopup,
  private val fontSizeChangedCallback: () -> Any?,
) : Slider.OnChangeListener {
  override fun onValueChange(
    slider: Slider,
    value: Float,
    fromUser: Boolean,
  ) {
    if (fromUser) {
      val settings = popup.settings
      // toInt truncates, so 14.7 is stored as 14.
      settings.chatFontSize = value.toInt()
      popup.binding.fontSize.text = settings.chatFontSize.toString()
      fontSizeChangedCallback.invoke()
    }
  }
}
