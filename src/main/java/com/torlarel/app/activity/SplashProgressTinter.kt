/*
 * Shows the splash progress bar and reads the saved app version once. When that version has a
 * non-empty primary color, it uses the color to tint the bar's spinner and as Instabug's primary
 * color.
 */
package com.torlarel.app.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.instabug.library.Instabug
import kotlinx.coroutines.flow.first

suspend fun SplashProgressTinter(activity: SplashActivity, progressBar: ProgressBar) {
        val version = activity.dataStoreManager.appVersion.first()
        progressBar.isVisible = true
        version?.colors?.primary?.let {
            // Empty strings are skipped because Color.parseColor cannot parse them.
            if (it.isNotEmpty()) {
                progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(it))
                Instabug.setPrimaryColor(Color.parseColor(it))
            }
        }
    }
