/*
 * Suspends until submitComment finishes and adds nothing else to that call.
 */
package com.torlarel.app.fragment

internal suspend fun CommentSubmitFragment.loadData() {
    submitComment()
}
