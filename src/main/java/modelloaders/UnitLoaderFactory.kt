package modelloaders

/** Glide's UnitModelLoader.Factory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
object UnitLoaderFactory {
  val instance: com.bumptech.glide.load.model.UnitModelLoader.Factory<Any>
    get() = com.bumptech.glide.load.model.UnitModelLoader.Factory.getInstance()
}
