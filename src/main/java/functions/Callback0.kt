package functions

/** A producer without arguments, under the name com.bumptech.glide.e_2 uses. */
typealias Callback0 = () -> Any?
