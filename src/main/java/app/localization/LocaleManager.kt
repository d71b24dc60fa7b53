package app.localization

import com.torlarel.app.fragment.RedeemDialogListener
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale

class LocaleManager : k.b0_2, a9.g_2, RedeemDialogListener, w2.e_2 {

    companion object {

        @JvmField
        var instance: LocaleManager? = null

        @JvmField
        var defaultInstance: LocaleManager? = null

        /**
         * Lazily creates the shared instance on first call and returns that same object
         * afterwards, unless the public field is reassigned elsewhere.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): LocaleManager {
            // synchronized so that only one instance is ever created
            var myInstance = instance
            if (myInstance == null) {
                myInstance = LocaleManager()
                instance = myInstance
            }

            // Returns the local copy, so the result is non-null even if the field changes outside
            // this lock.
            return myInstance
        }

        /**
         * Recursively converts an option and its children into a node tree,
         * linking every child node to its parent.
         */
        @JvmStatic
        fun toPromptNode(
            option: com.instabug.library.core.plugin.PromptOption,
            parent: qo.a_2?
        ): qo.a_2 {
            val order = option.a
            val node: qo.a_2
            // An order of -1 selects the qo.b_2 subtype; any other order builds a plain qo.a_2
            // that keeps that order in D.
            if (order == -1) {
                node = qo.b_2()
                node.D = -1
            } else {
                node = qo.a_2()
                node.D = order
            }
            node.d = option.d
            node.a = option.b
            node.b = option.c
            node.c = option.e
            node.e = option.E
            // A root call passes null, which leaves f at its default.
            if (parent != null) {
                node.f = parent
            }
            val children = option.D
            val converted = ArrayList<qo.a_2>()
            // A null child list gives an empty list. Null entries are skipped, so g never holds
            // nulls. Recursion depth equals tree depth.
            for (i in 0 until (children?.size ?: 0)) {
                val child = children[i]
                if (child != null) {
                    converted.add(toPromptNode(child as com.instabug.library.core.plugin.PromptOption, node))
                }
            }
            node.g = converted
            node.E = option.g
            return node
        }

        /**
         * Runs the update through [api], then invokes every collected callback.
         * The first callback failure is rethrown once all callbacks ran, with
         * later failures attached as suppressed exceptions.
         */
        @JvmStatic
        suspend fun runUpdateAndCallbacks(manager: LocaleManager, list: List<*>, api: i4.b0_2) {
            val callbacks = ArrayList<suspend () -> Unit>()
            // The update fills callbacks, so they run only after api.a returns.
            api.a(i4.g_2(list, callbacks, null))

            var failure: Throwable? = null
            for (callback in callbacks) {
                try {
                    callback()
                } catch (e: Throwable) {
                    val current = failure
                    if (current == null) {
                        failure = e
                    } else {
                        current.addSuppressed(e)
                    }
                }
            }
            failure?.let { throw it }
        }

        /**
         * Picks a fallback for selected HTTP response codes: first the
         * fallback of type 1 (excluded for 5 minutes), else the one of type 2
         * (excluded for 1 minute).
         */
        @JvmStatic
        fun fallbackSelectionFor(options: d5.e1_2, errorInfo: ra.f_2): c9.f_2? {
            // errorInfo.e must be a non-null IOException; anything else throws here.
            val exception = errorInfo.e as IOException
            if (exception is la.g0_2) {
                val code = exception.d
                // Any other code, or an exception that is not la.g0_2, gets no fallback.
                if (code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503) {
                    if (options.a(1)) {
                        // 300000 ms is 5 minutes; 60000 ms below is 1 minute.
                        return c9.f_2(300000L, 1)
                    }
                    if (options.a(2)) {
                        return c9.f_2(60000L, 2)
                    }
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun sharedFactory(): androidx.lifecycle.e1_2 {
            if (androidx.lifecycle.e1_2.a == null) {
                androidx.lifecycle.e1_2.a = androidx.lifecycle.e1_2()
            }
            return androidx.lifecycle.e1_2.a!!
        }

        /**
         * Returns the retry delay in milliseconds (one more second per error,
         * at most five), or the unset time for errors that must not be retried.
         */
        @JvmStatic
        fun retryDelayMsFor(errorInfo: ra.f_2): Long {
            var error: Throwable? = errorInfo.e as IOException
            // These four exception types are never retried.
            if (error !is l8.b2_2 && error !is FileNotFoundException && error !is la.d0_2
                && error !is la.m0_2) {
                // Walks the whole cause chain. An la.n_2 with a == 2008 anywhere in it stops the
                // retry.
                while (true) {
                    if (error == null) {
                        // Delay for errorInfo.b = 1 is 0 ms, for 3 it is 2000 ms, and from 6
                        // upward it stays at 5000 ms.
                        return minOf((errorInfo.b - 1) * 1000, 5000).toLong()
                    }
                    if (error is la.n_2 && error.a == 2008) {
                        break
                    }
                    error = error.cause
                }
            }
            // unset time
            return -9223372036854775807L
        }
    }

    override fun onRedeemConfirmed() {}

    override fun b(): w2.d_2 {
        // Reports one entry, built from the current default locale.
        val locale = Locale.getDefault()
        val platformLocale = w2.a_2(locale)
        val list = listOf(w2.c_2(platformLocale))
        return w2.d_2(list)
    }

    override fun c(menu: k.o_2?, closing: Boolean) {}

    override fun onRedeemCancelled() {}

    // unseekable, with unset duration
    override fun e(): r8.v_2 {
        return r8.q_2(-9223372036854775807L)
    }

    override fun f(input: r8.n_2?): Long {
        return -1L
    }

    override fun g(position: Long) {}

    override fun h(languageTag: String): w2.a_2 {
        val locale = Locale.forLanguageTag(languageTag)
        return w2.a_2(locale)
    }

    fun minimumRetryCount(dataType: Int): Int {
        // dataType 7 gets 6; every other value gets 3.
        return if (dataType == 7) 6 else 3
    }

    override fun v(menu: k.o_2?): Boolean {
        return false
    }
}
