package modules;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's generated image-loading module: the AppGlideModule that, with the library modules,
 * registers the app's components when the image loader's registry is built.
 */
public abstract class GeneratedModule extends AppGlideModule {
}
