/*
 * Provides app-wide helpers: Compose hosting of view-binding layouts with cleanup of fragments
 * inflated into them, pointer-gesture loops, audio and Handler setup, recursive file deletion, and
 * storage of user attributes in a SQLite table. The attribute functions share one table through
 * DatabaseProvider. insertUserAttributes inserts rows, falls back to deleteUserAttribute's update
 * when an insert fails, then calls trimUserAttributes before committing. fragmentViewHost relies
 * on traverseViewGroups to find fragment containers when a hosted view is released. The remaining
 * functions are independent and keep no state of their own.
 */
@file:JvmName("AppUtils")

package app.userattrs

import android.content.ContentValues
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment
import androidx.viewbinding.ViewBinding
import app.attributes.AttributeEntry
import app.checks.Preconditions
import app.core3.ErrorLogger
import app.data2.AppDispatcher
import app.database.schema.DatabaseProvider
import features.FeatureFlags
import logging.Logger2
import app.migration.CompactHashing
import app.obfuscated.holder.ObjectHolder
import app.sdk.CoreProvider as SdkCoreProvider
import app.storage.StorageDirs
import ibg.state.AttributesJson
import ibg.state.UserAttribute
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import okio.FileSystem
import okio.Path

/**
 * Hosts a view-binding layout without an onReset callback, so Compose does not reuse the view; it
 * releases it and inflates a fresh one instead.
 */
@Composable
public fun <T : ViewBinding> fragmentHost(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    fragmentViewHost(
        factory = factory,
        modifier = modifier,
        onReset = null,
        update = update
    )
}

/**
 * Every callback casts the root's tag back to T, which is why the unchecked warning is suppressed.
 * When the host view sits inside a fragment, that fragment's inflater and child fragment manager
 * are used. Otherwise the activity's support fragment manager is used, if the context is itself a
 * FragmentActivity.
 */
@Suppress("UNCHECKED_CAST")
@Composable
public fun <T : ViewBinding> fragmentViewHost(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
    modifier: Modifier = Modifier,
    onReset: (T.() -> Unit)? = null,
    onRelease: T.() -> Unit = {},
    update: T.() -> Unit = {}
) {
    val view = LocalView.current
    // findFragment throws IllegalStateException when no fragment owns the view, so a host placed
    // directly in an activity gets null. The lookup reruns only when LocalView changes.
    val parentFragment = remember(view) {
        try {
            view.findFragment<Fragment>()
        } catch (_: IllegalStateException) {
            null
        }
    }
    val context = LocalContext.current
    // The onReset and update lambdas are wrapped in remember keyed on the caller's callbacks, so
    // they keep the same identity across recompositions until the caller passes a new callback. In
    // the factory, FrameLayout(viewContext) only supplies layout params, and attachToParent false
    // returns the root unattached.
    AndroidView(
        factory = { viewContext ->
            val inflater = parentFragment?.layoutInflater ?: LayoutInflater.from(viewContext)
            val binding = factory(inflater, FrameLayout(viewContext), false)
            // The binding is kept on its root view so the other callbacks can reach it.
            binding.root.tag = binding
            binding.root
        },
        modifier = modifier,
        onReset = if (onReset != null) remember(onReset) { { root: View -> onReset(root.tag as T) } } else null,
        onRelease = { root ->
            onRelease(root.tag as T)
            if (root is ViewGroup) {
                // Removes fragments that were inflated into the released layout.
                val fragmentManager = parentFragment?.childFragmentManager
                    ?: (context as? FragmentActivity)?.supportFragmentManager
                // Each found container is looked up by its id, so a container with no matching
                // fragment in the chosen manager is skipped.
                traverseViewGroups(root) { container ->
                    val existing = fragmentManager?.findFragmentById(container.id)
                    // Committing a transaction after the manager has saved its state throws
                    // IllegalStateException, so removal is skipped then and the fragment stays in
                    // the manager.
                    if (existing != null && !fragmentManager.isStateSaved) {
                        fragmentManager.beginTransaction().remove(existing).commit()
                    }
                }
            }
        },
        update = remember(update) { { root: View -> update(root.tag as T) } }
    )
}

/**
 * Null, empty, "{}" and "[]" values are dropped. Otherwise the entry's name is rewritten in place
 * before adding, e.g. "user_name" becomes "USER NAME" under an English default locale.
 */
public fun addUpperCasedValue(item: AttributeEntry, list: ArrayList<AttributeEntry>) {
    if (!item.value.isNullOrEmpty() && item.value != "{}" && item.value != "[]") {
        item.name = item.name.uppercase(Locale.getDefault()).replace('_', ' ')
        list.add(item)
    }
}

/**
 * Returns at once when no pointer is down. Otherwise it keeps reading events in the Final pass
 * until one arrives with every pointer released, so the next gesture starts with no pointer held.
 */
public suspend fun AwaitPointerEventScope.awaitFinalState() {
    if (currentEvent.changes.none { it.pressed }) return
    while (awaitPointerEvent(PointerEventPass.Final).changes.any { it.pressed }) {
    }
}

/**
 * Runs block repeatedly while the calling coroutine is active, waiting after each run until all
 * pointers are up. The context is captured before entering awaitPointerEventScope so the loop
 * tests the outer coroutine rather than the scope's own.
 */
public suspend fun PointerInputScope.executeWithContext(
    block: suspend AwaitPointerEventScope.() -> Unit,
) {
    val currentContext = coroutineContext
    awaitPointerEventScope {
        while (currentContext.isActive) {
            try {
                block()
                awaitFinalState()
            } catch (e: CancellationException) {
                // A cancellation while the caller is still active, such as one thrown from inside
                // block, ends only the current gesture: the loop waits for release and runs block
                // again. If the caller itself was cancelled, the exception is rethrown and the
                // loop ends.
                if (currentContext.isActive) {
                    awaitFinalState()
                } else {
                    throw e
                }
            }
        }
    }
}

/**
 * Puts device audio back into normal mode and unmutes the microphone, touching the mute flag only
 * when it is set.
 */
public fun resetAudioMode(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    audioManager.mode = AudioManager.MODE_NORMAL
    if (audioManager.isMicrophoneMute) {
        audioManager.isMicrophoneMute = false
    }
}

/**
 * Returns a Handler whose messages are asynchronous. From API 28 the public createAsync is used;
 * earlier releases reach the three-argument constructor through reflection with async set to true.
 */
public fun createHandler(looper: Looper): Handler =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler.createAsync(looper)
    } else {
        try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            // If the constructor cannot be found, accessed or instantiated, a plain
            // Handler(looper) with synchronous messages is returned after logging.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown by the constructor itself is unwrapped: RuntimeExceptions and
            // Errors propagate unchanged, while a checked cause is wrapped in RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

/**
 * Deletes everything under path but not path itself; a missing path is treated as already empty.
 * Subdirectories are emptied before their own delete call. Every child is attempted even after a
 * failure, and the first IOException is thrown at the end.
 */
public fun deleteRecursively(fileSystem: FileSystem, path: Path) {
    val items = try {
        fileSystem.list(path)
    } catch (_: FileNotFoundException) {
        return
    }
    var firstException: IOException? = null
    for (child in items) {
        try {
            if (fileSystem.metadata(child).isDirectory) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (e: IOException) {
            if (firstException == null) {
                firstException = e
            }
        }
    }
    if (firstException != null) {
        throw firstException
    }
}

/**
 * Returns false when any directory cannot be listed.
 * Also returns false when any file or directory cannot be deleted.
 */
public fun deleteFileTree(file: File): Boolean {
    var result = true
    if (file.isDirectory) {
        // A directory that cannot be listed is left untouched, contents included.
        val items = file.listFiles() ?: return false
        for (item in items) {
            // The recursive call comes first so it runs for every item even after an earlier
            // failure; with result first, && would skip the remaining deletions.
            result = deleteFileTree(item) && result
        }
        // The directory is deleted only after its children, since File.delete fails on a non-empty
        // directory; any failed child also makes this false.
        result = file.delete() && result
    } else {
        result = file.delete()
    }
    return result
}

public fun areIntsEqual(a: Int, b: Int): Boolean = a == b

/**
 * Calls filter for each FragmentContainerView found in a depth-first walk, but does not descend
 * into a container once found, so containers nested inside it are not visited. Children that are
 * not ViewGroups are skipped.
 */
public fun traverseViewGroups(group: ViewGroup, filter: (FragmentContainerView) -> Unit) {
    if (group is FragmentContainerView) {
        filter(group)
    } else {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ViewGroup) {
                traverseViewGroups(child, filter)
            }
        }
    }
}

/**
 * Builds one row of user_attributes_table; these keys are the column names used by the insert and
 * update in this file.
 */
public fun UserAttribute.toContentValues(): ContentValues {
    val contentValues = ContentValues()
    contentValues.put("key", key)
    contentValues.put("value", value)
    contentValues.put("uuid", uuid)
    contentValues.put("type", type)
    contentValues.put("is_anonymous", isAnonymous)
    return contentValues
}

/**
 * Fetches the current user attributes, passes them through AppDispatcher(9).filterEntries and
 * stores the filtered map back in the holder. Returns "{}" when nothing remains, otherwise the
 * string form of an AttributesJson carrying the map.
 */
@Suppress("UNCHECKED_CAST")
public fun getUserAttributesJson(): String {
    val holder = ObjectHolder.wrap(SdkCoreProvider.getUserAttributes())
    val filtered = AppDispatcher(9).filterEntries(holder.target) as HashMap<String, String>
    holder.target = filtered
    return filtered.takeIf { it.isNotEmpty() }?.let {
        AttributesJson().also { json -> json.attributes = it }.toString()
    } ?: "{}"
}

/**
 * Works like getUserAttributesJson, but a non-blank phone is added, trimmed, under the
 * IBG_phone_number key before serializing; e.g. " 12 " is stored as "12". The result is "{}" only
 * when the filtered map is empty and no phone is given.
 */
@Suppress("UNCHECKED_CAST")
public fun getUserAttributesJsonWithPhone(phone: String?): String {
    val holder = ObjectHolder.wrap(SdkCoreProvider.getUserAttributes())
    val filtered = AppDispatcher(9).filterEntries(holder.target) as HashMap<String, String>
    holder.target = filtered
    if (!phone.isNullOrBlank()) {
        filtered["IBG_phone_number"] = phone.trim()
    }
    return if (filtered.isNotEmpty()) {
        AttributesJson().also { it.attributes = filtered }.toString()
    } else {
        "{}"
    }
}

/**
 * Writes all attributes in one transaction on a writable database that is closed once the
 * transaction ends.
 */
public fun insertUserAttributes(attributes: ArrayList<UserAttribute>) {
    val db = DatabaseProvider.getInstance().writableDatabase
    db.beginTransaction()
    try {
        for (attribute in attributes) {
            // Entries of type 1 skip the StorageDirs.isValid check; all others are written only
            // when it accepts their key and value.
            if (attribute.type == 1 || StorageDirs.isValid(attribute.key, attribute.value)) {
                // An attribute that cannot be inserted already exists and is updated instead.
                if (db.insert("user_attributes_table", attribute.toContentValues()) == -1L) {
                    deleteUserAttribute(attribute)
                }
            }
        }
        FeatureFlags.source
        // Trimming runs before the commit. If anything throws before setTransactionSuccessful,
        // endTransaction rolls back the inserts.
        trimUserAttributes(100)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
        db.close()
    }
}

/**
 * Drains the iterator into a new list in iteration order, leaving the iterator exhausted.
 */
public fun <E : Any?> newArrayList(iterator: Iterator<E>): ArrayList<E> {
    val list = ArrayList<E>()
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}

public fun <E : Any?> newArrayList(vararg elements: E): ArrayList<E> {
    val length = elements.size
    Preconditions.checkNonnegative(length, "arraySize")
    // The capacity leaves room to grow: size plus 5 plus a tenth of size, summed as a Long. For
    // example, 20 elements give 20 + 5 + 2 = 27.
    val list = ArrayList<E>(CompactHashing.saturatedCast(length + 5L + length / 10))
    list.addAll(elements)
    return list
}

/**
 * Maps 1, 2 and 3 to Clip, Ellipsis and Visible; any other value, including 0, gives Invalid.
 */
public fun getTextOverflowName(value: Int): String = when {
    areIntsEqual(value, 1) -> "Clip"
    areIntsEqual(value, 2) -> "Ellipsis"
    areIntsEqual(value, 3) -> "Visible"
    else -> "Invalid"
}

/**
 * Keeps the newest maxUserAttributes rows by rowid. In SQLite a LIMIT of -1 has no bound, so the
 * subquery selects every row after the first maxUserAttributes in descending rowid order, and any
 * type 1 rows among them are kept. For example, with 105 rows and a maximum of 100, the five
 * oldest are deleted unless they are type 1. Errors are logged, not thrown.
 */
public fun trimUserAttributes(maxUserAttributes: Long) {
    val args = arrayOf("-1", maxUserAttributes.toString())
    val db = DatabaseProvider.getInstance().writableDatabase
    try {
        val deleted = db.delete(
            "user_attributes_table",
            "rowid IN (SELECT rowid FROM user_attributes_table ORDER BY rowid DESC LIMIT ? OFFSET ?) AND type != 1",
            args
        )
        // The warning is logged only when at least one row was actually removed.
        if (deleted > 0) {
            Logger2.warn(
                "IBG-Core",
                "Some old user attributes were removed. Max allowed user attributes reached. " +
                    "Please note that you can add up to $maxUserAttributes user attributes."
            )
        }
    } catch (e: Exception) {
        ErrorLogger.log(0, "Error while trimming user attributes: ${e.message}", e)
    }
}

@Synchronized
public fun deleteUserAttribute(userAttribute: UserAttribute) {
    val db = DatabaseProvider.getInstance().writableDatabase
    val args = arrayOf(userAttribute.key, userAttribute.uuid)
    db.beginTransaction()
    try {
        db.update("user_attributes_table", userAttribute.toContentValues(), "key = ? AND uuid=?", args)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
        db.close()
    }
}

/**
 * Checks only the first size entries and throws at the first null, naming its index. A size larger
 * than the array throws ArrayIndexOutOfBoundsException instead.
 */
public fun requireNonNullElements(size: Int, elements: Array<Any?>) {
    for (i in 0 until size) {
        if (elements[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

/** The id of this installation (see UserIdentity.getInstallationId). */
public fun getInstallationId(): String = user.UserIdentity.getInstallationId()
