@file:JvmName("StepperIcons")

package app.ordering.ui

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * One button icon of the quantity stepper (minus or plus): the drawable [icon] in the content
 * colour, with [label] read out by accessibility services.
 */
@Composable
fun StepperIcon(@DrawableRes icon: Int, label: String) {
    Icon(painter = painterResource(icon), contentDescription = label)
}
