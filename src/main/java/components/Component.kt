package components

/** Firebase's component (com.google.firebase.components.Component), under the name com.bumptech.glide.e_2 uses. */
typealias Component = com.google.firebase.components.Component<*>
