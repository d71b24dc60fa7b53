/*
 * Fetches the login configuration for the app version held by the fragment's deep link router and
 * uses it to dress the phone login screen. A background type of "video" builds an ExoPlayer,
 * stores it in fragment.player and binds it to videoView. Anything else shows backgroundImage,
 * loaded through Glide or replaced by the session value as the root's color. Header and body text,
 * platform icon and gradient visibility follow, and views are touched after the suspending fetch,
 * so the caller must resume on the main thread.
 */
package app.login.otp

import android.net.Uri
import android.view.View
import app.core3.ConfigFetcher
import com.bumptech.glide.Glide
import com.torlarel.app.login.v4.PhoneLoginV4Fragment
import com.torlarel.app.model.AppVersion
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

suspend fun loadLoginConfig(fragment: PhoneLoginV4Fragment, session: Int) {
        // A null result is allowed and leads to the image branch with the color fallback and null
        // texts; a non-null result of another type makes the cast throw.
        val config = ConfigFetcher.fetch(fragment.deepLinkRouter.appVersion) as AppVersion?
        if (config?.appConfig?.appLoginData?.backgroundType == "video") {
            // load video player
            fragment.binding.videoView.visibility = View.VISIBLE
            fragment.binding.backgroundImage.visibility = View.GONE

            // Initialize the ExoPlayer
            val builder = ExoPlayer.Builder(fragment.requireContext())
            val player = builder.build()
            fragment.player = player

        // Prepare the URI and MediaItem
        val uri = Uri.parse(config.appConfig?.appLoginData?.backgroundUrl)
            val itemBuilder = MediaItem.Builder()
            itemBuilder.setUri(uri)
        val mediaItem = itemBuilder.build()

            player.setMediaItem(mediaItem)
            fragment.player.setRepeatMode(1)
            fragment.player.prepare()

        // Set the ExoPlayer to the PlayerView
        fragment.binding.videoView.player = fragment.player

        // Play the video automatically
            fragment.player.setPlayWhenReady(true)
        } else {
            // load imageview
            fragment.binding.videoView.visibility = View.GONE
            fragment.binding.backgroundImage.visibility = View.VISIBLE
            // A null config, a null URL and an empty URL all fail this test and fall back to the
            // color.
            if (!config?.appConfig?.appLoginData?.backgroundUrl.isNullOrEmpty()) {
                Glide.with(fragment)
                    .load(config?.appConfig?.appLoginData?.backgroundUrl)
                    .into(fragment.binding.backgroundImage)
            }else{
                // session is used here as a color int.
                fragment.binding.root.setBackgroundColor(session)
            }
        }
        fragment.binding.body.text = config?.appConfig?.appLoginData?.enterPhoneNumberBody

        fragment.binding.title.text = config?.appConfig?.appLoginData?.enterPhoneNumberHeader

        //load platform icon
        Glide.with(fragment.requireContext())
            .load(config?.appConfig?.appLoginData?.platformIcon)
            .fitCenter()
            .into(fragment.binding.icon)

        // Only an explicit true shows the gradient; false or a missing value hides it.
        fragment.binding.gradient.visibility =
            if (config?.appConfig?.appLoginData?.useGradient == true) View.VISIBLE else View.GONE
    }
