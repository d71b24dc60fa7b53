package modelloaders

/** Glide's GlideUrl model under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias UrlModel = com.bumptech.glide.load.model.GlideUrl
