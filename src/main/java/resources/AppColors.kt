package resources

import com.zalrador.evacustomer.R

/**
 * Colours of the add-to-cart size and colour cells (ArticleItemContent, ColorItemContent).
 */
object AppColors {
    val accent = R.color.accent
    val textPrimary = R.color.text_primary
    val border = R.color.button_border
    val borderDisabled = R.color.divider_grey
    val itemBackground = R.color.white
    val selectedBackground = R.color.toggle_selected
    val stockText = R.color.text_primary
}
