package core

/** A view model's class, under the name com.bumptech.glide.e_2 uses. */
typealias TypeRef = kotlin.reflect.KClass<out androidx.lifecycle.ViewModel>
