/*
 * One suggestion category with its icon, title, prompt cards and selection flag.
 */
package app.chat.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SuggestionTitleItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val items: List<SuggestionItem>,
    var isSelected: Boolean,
)
