package intl

/** Compose's text Locale, under the name com.bumptech.glide.e_2 uses. */
typealias LocaleHolder = androidx.compose.ui.text.intl.Locale
