package intl

/** The platform locale that Compose's text Locale wraps (java.util.Locale on Android), under the name com.bumptech.glide.e_2 uses. */
typealias AndroidLocale = java.util.Locale
