/*
 * Collects standalone helpers for database rows, view filtering, device checks, Compose
 * composition, constraint-layout chains, text selection, dates and attachment archives. The first
 * two nullable Boolean fields cache package-manager feature lookups so that isCompatibleDevice
 * queries each feature once per process. Each database helper opens a connection from
 * DatabaseProvider, works inside a transaction and ends and closes it in finally.
 * applyChainConstraints and ContentContainer call short member names that the file-private
 * extensions near the end map onto constraintlayout-core and Compose runtime members, so those
 * mappings must stay in step with both functions.
 */
@file:JvmName("AppUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.text.format.DateFormat
import android.view.View
import attachments.AttachmentFiles
import attachments.FileEncryptor
import lambdas.FunctionLambda
import logging.Logger2
import db.ErrorReporter
import app.database.schema.DatabaseProvider
import app.core3.ErrorLogger
import encryption.FilesEncryptionTask
import app.exec.ThreadPools
import app.settings2.SessionManager as FeatureManager
import app.settings2.FeatureState
import limits.DataLimit
import org.json.JSONException
import storage.StorageDirs
import app.tracking.AttachmentResult as ZipResult
import app.render.ValueHelpers
import surveys.Survey
import usercache.EventStore
import app.dispatch3.EventRecord
import app.capture.mask.AnyViewPredicate
import app.capture.mask.ViewPredicate
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.SortedSet
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.constraintlayout.core.ArrayRow
import androidx.constraintlayout.core.LinearSystem
import androidx.constraintlayout.core.SolverVariable
import androidx.constraintlayout.core.widgets.ChainHead
import androidx.constraintlayout.core.widgets.ConstraintAnchor
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer

/**
 * Null until isCompatibleDevice first reads the watch system feature; every later call reuses the
 * stored answer.
 */
@JvmField
var hasWatchFeature: Boolean? = null

/**
 * Null until isCompatibleDevice needs the cn.google feature, which it reads only when the watch
 * branch does not return early.
 */
@JvmField
var hasCnGoogleFeature: Boolean? = null

@JvmField
var cachedFeatureFlag: Boolean? = null

@JvmField
var cachedSecondFeatureFlag: Boolean? = null

/**
 * Builds the row from any stored user and writes it under the EventStore class lock, trimming the
 * table first when it has reached its size limit.
 */
fun insertUser(sessionCount: Int, uuid: String) {
    val existingUser = EventStore.getUser(uuid)
    // A stored user keeps its lastSeen; with no stored user the new record starts at lastSeen 0.
    val user = EventRecord(uuid, sessionCount, existingUser?.lastSeen ?: 0L)
    // Locking on EventStore::class.java serialises this write with any other code that
    // synchronises on that class object.
    synchronized(EventStore::class.java) {
        Logger2.d(
            "IBG-Core",
            "inserting user to DB"
        )
        val database = DatabaseProvider.getInstance().openDatabase()
        database.beginTransaction()

        try {
            // When the count has reached the limit, one delete runs before the insert. Every row
            // that ties for the smallest last_seen matches the subquery, so with a limit of 100
            // and two rows at last_seen 5, both go and the table drops to 98 before the insert.
            val usersCount = database.queryNumEntries("user")
            if (usersCount >= DataLimit.USER_DATA.getLimit()) {
                database.execSQL("DELETE FROM user WHERE last_seen = (SELECT MIN(last_seen) FROM user)")
            }

            val values = ContentValues()
            values.put("session_count", user.sessionCount)
            values.put("last_seen", user.lastSeen)
            values.put("uuid", user.uuid as String)

            // A -1 row id is taken as a failed insert, and the same record is written through
            // EventStore.updateUser instead.
            val result = database.insert("user", values)
            if (result == -1L) {
                EventStore.updateUser(user)
            }

            // Reached only when nothing above threw, so endTransaction commits. After an exception
            // the transaction ends without being marked successful.
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            ErrorReporter.reportError(
                "Error while inserting user",
                "IBG-Core",
                e
            )
        } finally {
            // Runs on both success and failure, so the connection opened above is always ended and
            // closed.
            database.endTransaction()
            database.close()
        }
    }
}

/**
 * Tests only the ancestors, not the view itself. It walks up recursively and returns true at the
 * first parent View the ignored-view predicate accepts. It stops with false when a parent is not a
 * View, and returns false for a null view.
 */
fun isViewInsideIgnored(view: View?): Boolean {
    if (view == null) {
        return false
    }
    val parent = view.parent
    if (parent is View) {
        val viewPredicate: ViewPredicate = AnyViewPredicate.getIgnoredViewPredicate()
        if (viewPredicate.test(parent)) {
            return true
        }
        return isViewInsideIgnored(parent)
    }
    return false
}

fun isViewIgnored(view: View?): Boolean {
    // The view itself is tested first, possibly as null, and its ancestors only when that test
    // fails.
    return (AnyViewPredicate.getIgnoredViewPredicate().test(view)) || (isViewInsideIgnored(view))
}

/**
 * Returns true when the device has the watch feature and runs below N, since the inner block is
 * then skipped. Otherwise it needs the cn.google feature and must not fall in the range from
 * isAtLeastO up to below R. A phone without cn.google therefore gets false.
 */
fun isCompatibleDevice(context: Context): Boolean {
    val packageManager = context.packageManager
    if (hasWatchFeature == null) {
        hasWatchFeature = packageManager.hasSystemFeature("android.hardware.type.watch")
    }
    if (!hasWatchFeature!! || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        if (hasCnGoogleFeature == null) {
            hasCnGoogleFeature = context.packageManager.hasSystemFeature("cn.google")
        }
        // Kotlin gives && higher precedence than ||, so this reads as !hasCnGoogleFeature ||
        // (isAtLeastO && SDK_INT < R).
        if (!hasCnGoogleFeature!! || com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false
        }
    }
    return true
}

/**
 * A null scope yields true, and so does a RecomposeScopeImpl with no owner, a missing or invalid
 * anchor, or an identity or shared anchor with singleChildConstraint. Any other non-null scope
 * yields false. singleChildConstraint must be non-null whenever the anchor comparison is reached.
 */
fun shouldSkipConstraint(
    attachedConstraint: androidx.compose.runtime.RecomposeScope?,
    singleChildConstraint: androidx.compose.runtime.RecomposeScopeImpl?
): Boolean {
    if (attachedConstraint != null) {
        if (attachedConstraint is androidx.compose.runtime.RecomposeScopeImpl) {
            if (attachedConstraint.owner == null) {
                return true
            }
            val anchor = attachedConstraint.anchor
            if (anchor == null || !anchor.valid || attachedConstraint == singleChildConstraint ||
                attachedConstraint.anchor == singleChildConstraint!!.anchor
            ) {
                return true
            }
        }
        return false
    }
    return true
}

fun areEqualNullSafe(o: Any?, o1: Any?): Boolean {
    // The identity check makes two nulls equal. Past it, a null o gives false, and otherwise
    // o.equals decides, so the receiver's equals rules.
    if (o === o1) {
        return true
    }
    return if ((null != o)) o.equals(o1) else false
}

/**
 * Composable body written out by hand against the composer. It opens a restart group and works out
 * which arguments changed. It either skips or emits one layout node using StackMeasurePolicy and
 * runs content inside it. Finally it registers a restart lambda that calls itself again with the
 * same arguments.
 */
fun ContentContainer(
    modifier: Modifier?,
    content: (Composer, Int) -> Unit,
    composerArg: Composer?,
    changedArg: Int,
    defaultsArg: Int
) {
    var modifier = modifier
    // Works only with a ComposerImpl; any other Composer fails this cast.
    val composer = composerArg as ComposerImpl
    composer.c0(-2105228848)
    // Bit 1 of defaultsArg marks the modifier as defaulted and bit 2 marks content. The dirty bits
    // below are built for each argument from these bits and changedArg.
    val modifierDefaulted = defaultsArg and 1
    var dirty: Int
    if (modifierDefaulted != 0) {
        dirty = changedArg or 6
    } else if ((changedArg and 14) == 0) {
        // When changedArg carries no bits under mask 14 for the modifier, the composer compares it
        // with the stored value: 4 when changed, 2 when not.
        dirty = (if (composer.g(modifier)) 4 else 2) or changedArg
    } else {
        dirty = changedArg
    }
    if ((defaultsArg and 2) != 0) {
        dirty = dirty or 48
    } else if ((changedArg and 112) == 0) {
        // Content is compared by instance: 32 when it differs from the stored lambda, 16 when it
        // is the same.
        dirty = dirty or (if (composer.i(content)) 32 else 16)
    }
    // With changedArg 0, no defaults and both arguments unchanged, dirty is 2 or 16 = 18, and 18
    // and 91 is 18. The whole body is then skipped whenever the composer reports it may skip.
    if ((dirty and 91) == 18 && composer.C()) {
        composer.W()
    } else {
        if (modifierDefaulted != 0) {
            // A defaulted modifier becomes the empty Modifier companion. The restart lambda below
            // captures this resolved value.
            modifier = Modifier
        }
        val measurePolicy = StackMeasurePolicy
        composer.b0(-1323940314)
        // The hash is captured before the node is started so that it can be compared with the
        // remembered value further down.
        val compositeKeyHash = composer.N
        val localMap = composer.p()
        val factory = ComposeUiNode.Constructor
        // modifier must be non-null here when it was passed rather than defaulted, or the !!
        // throws.
        val materialized = materializerOf(modifier!!)
        val packedChanged = ((((dirty shl 3) and 112) or ((dirty shr 3) and 14)) shl 9 and 7168) or 6
        if (composer.a !is Applier<*>) {
            invalidApplier()
        }
        // The reusable node is started before creation or reuse. When inserting, a new node comes
        // from ComposeUiNode.Constructor; otherwise the existing node is reused.
        composer.e0()
        if (composer.M) {
            composer.o(factory)
        } else {
            composer.o0()
        }
        // The measure policy and the current composition-local map are pushed to the node through
        // ComposeUiNode's setters on every composition that reaches here.
        to.NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        to.NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value no longer matches
        // the current compound key hash.
        if (composer.M || composer.F() != compositeKeyHash) {
            l.o_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        sl.LayoutNodeContent.open(
            (packedChanged shr 3) and 112,
            materialized,
            SkippableUpdater<ComposeUiNode>(composer),
            composer,
            2058660585
        )
        // content runs after the node and its modifier are set up, so the nodes it emits become
        // children measured by StackMeasurePolicy.
        content(composer, (packedChanged shr 9) and 14)
        // These three ends must balance the groups and node started above in reverse order.
        // Dropping or reordering one leaves the composer's groups unbalanced.
        composer.u(false)
        composer.u(true)
        composer.u(false)
    }
    val finalModifier = modifier
    // endRestartGroup gives null when no restart is needed. Otherwise the lambda recomposes with
    // bit 1 set in changedArg and the original defaultsArg.
    val endRestartGroup = composer.w()
    if (endRestartGroup != null) {
        endRestartGroup.d { nextComposer, _ ->
            ContentContainer(finalModifier, content, nextComposer, changedArg or 1, defaultsArg)
        }
    }
}

/**
 * Column values of a survey's row in the user interaction table.
 */
val Survey.contentValues: ContentValues
    get() {
        // Booleans are stored as 1 or 0, and a null uuid is stored as the text "null" rather than
        // SQL NULL.
        return ContentValues().apply {
            put("survey_id", id)
            put("uuid", uuid ?: "null")
            put("action_on_type", actionOnType)
            put("surveyTargeting", targeting.build())
            put("answered", if (isAnswered) 1 else 0)
            put("dismissed_at", dismissedAt)
            put("shown_at", shownAt)
            put("isCancelled", if (isCancelled) 1 else 0)
            put("attemptCount", attemptCount)
            put("eventIndex", eventsIndex)
            put("shouldShowAgain", if (shouldShowAgain) 1 else 0)
            put("sessionCounter", sessionCounter)
            put("is_already_shown", if (isShown) 1 else 0)
        }
    }

/**
 * Runs once per chain head in the given orientation. The first pass, done once per head, walks the
 * chain and records first, last and visible ends, counts and weights. When anchorsToIgnore is null
 * or holds the chain's first widget, it then adds the chain's equations to the LinearSystem. These
 * are neighbour links, wrap-content bounds, weight ratios and the centering that matches the
 * head's chain style.
 */
fun applyChainConstraints(
    container: ConstraintWidgetContainer,
    system: LinearSystem,
    anchorsToIgnore: ArrayList<*>?,
    orientation: Int
) {
    val offset: Int
    val chainsSize: Int
    val chainsArray: Array<ChainHead>
    // Orientation 0 reads the horizontal chain arrays with anchor offset 0, any other value reads
    // the vertical arrays with offset 2. Index offset is a widget's begin anchor and offset + 1
    // its end anchor.
    if (orientation == 0) {
        chainsSize = container.E0
        chainsArray = container.H0
        offset = 0
    } else {
        chainsSize = container.F0
        chainsArray = container.G0
        offset = 2
    }
    for (i in 0 until chainsSize) {
        val chain = chainsArray[i]
        val first = chain.a
        // Walk the chain once to collect its visible, weighted and match-constraint members
        if (!chain.q) {
            // The collection pass is guarded by chain.q, which is set right after it, so repeated
            // calls on the same head skip this walk.
            val chainOrientation = chain.l
            val anchorOffset = chainOrientation * 2
            var widget = first
            var previous = widget
            var done = false
            while (!done) {
                // Counts every widget walked, gone ones included; the spread branches compare this
                // with the match count.
                chain.i++
                widget.q0[chainOrientation] = null
                widget.p0[chainOrientation] = null
                val anchors = widget.R
                // Visibility 8 is GONE. Gone widgets are counted and linked, but never become
                // first or last visible and add no weight.
                if (widget.i0 != 8) {
                    widget.j(chainOrientation)
                    anchors[anchorOffset].e()
                    anchors[anchorOffset + 1].e()
                    anchors[anchorOffset].e()
                    anchors[anchorOffset + 1].e()
                    if (chain.b == null) {
                        chain.b = widget
                    }
                    chain.d = widget
                    val behaviour = widget.U[chainOrientation]
                    if (behaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                        val matchDefault = widget.t[chainOrientation]
                        // Match defaults 0, 2 and 3 add to the match count and to the match-widget
                        // links. Only positive weights add to the total. Only defaults 0 and 3
                        // join the weighted list, where a negative weight sets n and any other
                        // sets o.
                        if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                            chain.j++
                            val weight = widget.o0[chainOrientation]
                            if (weight > 0.0f) {
                                chain.k += weight
                            }
                            if (widget.i0 != 8 && behaviour == DimensionBehaviour.MATCH_CONSTRAINT &&
                                (matchDefault == 0 || matchDefault == 3)
                            ) {
                                if (weight < 0.0f) {
                                    chain.n = true
                                } else {
                                    chain.o = true
                                }
                                if (chain.h == null) {
                                    chain.h = ArrayList()
                                }
                                chain.h.add(widget)
                            }
                            if (chain.f == null) {
                                chain.f = widget
                            }
                            // Links each match-constraint widget to the next one through p0, in
                            // chain order.
                            val lastMatch = chain.g
                            if (lastMatch != null) {
                                lastMatch.p0[chainOrientation] = widget
                            }
                            chain.g = widget
                        }
                        if (chainOrientation == 0) {
                            if (widget.r == 0 && widget.u == 0) {
                                val dimension = widget.v
                            }
                        } else if (widget.s == 0 && widget.x == 0) {
                            val dimension = widget.y
                        }
                    }
                }
                // Links the previous widget to this one through q0. On the first pass previous and
                // widget are the same, so nothing is linked.
                if (previous !== widget) {
                    previous.q0[chainOrientation] = widget
                }
                // The next widget is the owner of this widget's end target, accepted only when
                // that owner's begin anchor points straight back. A one-way link therefore ends
                // the chain at the current widget.
                val nextTarget = anchors[anchorOffset + 1].f
                var next: ConstraintWidget?
                if (nextTarget != null) {
                    next = nextTarget.d
                    val backTarget = next.R[anchorOffset].f
                    if (backTarget == null || backTarget.d !== widget) {
                        next = null
                    }
                } else {
                    next = null
                }
                if (next == null) {
                    next = widget
                    done = true
                }
                previous = widget
                widget = next
            }
            val firstVisible = chain.b
            if (firstVisible != null) {
                firstVisible.R[anchorOffset].e()
            }
            val lastVisible = chain.d
            if (lastVisible != null) {
                lastVisible.R[anchorOffset + 1].e()
            }
            // The last widget walked, which may be gone, unlike chain.d.
            chain.c = widget
            // A horizontal chain in right-to-left layout takes its last widget as head, any other
            // its first. The head supplies the chain style and bias used below.
            if (chainOrientation == 0 && chain.m) {
                chain.e = widget
            } else {
                chain.e = first
            }
            // True only when the chain mixed negative weights with non-negative ones; the weight
            // step treats that case differently.
            chain.p = chain.o && chain.n
        }
        chain.q = true

        if ((anchorsToIgnore == null) || (anchorsToIgnore.contains(first))) {
            val last = chain.c
            val firstVisible = chain.b
            var lastVisible = chain.d
            val head = chain.e
            var totalWeights = chain.k
            // Chain styles 0, 1 and 2 select spread, spread inside and packed.
            val isWrapContent = container.U[orientation] == DimensionBehaviour.WRAP_CONTENT
            val chainStyle = if (orientation == 0) head.m0 else head.n0
            val isChainSpread = chainStyle == 0
            val isChainSpreadInside = chainStyle == 1
            val isChainPacked = chainStyle == 2

            // Connect each widget of the chain to its neighbour
            val containerAnchors = container.R
            var widget = first
            var done = false
            while (!done) {
                val begin = widget.R[offset]
                // Link strength starts at 1 when packed and 4 otherwise. Widgets after the first
                // and first visible in a packed chain get 8, and a spread match widget in a
                // non-packed chain gets 5.
                var strength = if (isChainPacked) 1 else 4
                var margin = begin.e()
                val isSpreadMatch = widget.U[orientation] == DimensionBehaviour.MATCH_CONSTRAINT && widget.t[orientation] == 0
                val target = begin.f
                // From the second widget on, the target anchor's margin is added, so a begin
                // margin of 8 after a neighbour end margin of 4 becomes 12.
                if (target != null && widget !== first) {
                    margin = target.e() + margin
                }
                if (isChainPacked && widget !== first && widget !== firstVisible) {
                    strength = 8
                }
                val beginTarget = begin.f
                if (beginTarget != null) {
                    if (widget === firstVisible) {
                        // First a lower bound at begin target plus margin, 6 for the first visible
                        // widget and 8 otherwise, then an equality at the applied strength.
                        system.f(begin.i, beginTarget.i, margin, 6)
                    } else {
                        system.f(begin.i, beginTarget.i, margin, 8)
                    }
                    if (isSpreadMatch && !isChainPacked) {
                        strength = 5
                    }
                    val appliedStrength =
                        if (widget === firstVisible && isChainPacked && widget.T[orientation]) 5 else strength
                    system.e(begin.i, begin.f.i, margin, appliedStrength)
                }
                val anchors = widget.R
                // With a wrap-content container, each visible match-constraint widget must end at
                // or after its begin. Every widget must begin at or after the container's begin.
                if (isWrapContent) {
                    if (widget.i0 != 8 && widget.U[orientation] == DimensionBehaviour.MATCH_CONSTRAINT) {
                        system.f(anchors[offset + 1].i, anchors[offset].i, 0, 5)
                    }
                    system.f(anchors[offset].i, containerAnchors[offset].i, 0, 8)
                }
                // Same back-link test as the first pass, so both walks visit the same widgets.
                val nextTarget = anchors[offset + 1].f
                var next: ConstraintWidget?
                if (nextTarget != null) {
                    next = nextTarget.d
                    val backTarget = next.R[offset].f
                    if (backTarget == null || backTarget.d !== widget) {
                        next = null
                    }
                } else {
                    next = null
                }
                if (next != null) {
                    widget = next
                } else {
                    done = true
                }
            }

            // Handled only when the last widget has an end target. The last visible widget's end
            // is tied to it at a negated margin, with the end at most target minus margin at
            // strength 6, plus an equality for spread match or packed chains that end on the
            // container.
            if (lastVisible != null) {
                val endIndex = offset + 1
                if (last.R[endIndex].f != null) {
                    val end = lastVisible.R[endIndex]
                    if (lastVisible.U[orientation] == DimensionBehaviour.MATCH_CONSTRAINT && lastVisible.t[orientation] == 0 &&
                        !isChainPacked && end.f.d === container
                    ) {
                        system.e(end.i, end.f.i, -end.e(), 5)
                    } else if (isChainPacked) {
                        val endTarget = end.f
                        if (endTarget.d === container) {
                            system.e(end.i, endTarget.i, -end.e(), 4)
                        }
                    }
                    system.g(end.i, last.R[endIndex].f.i, -end.e(), 6)
                }
            }
            // A wrap-content container's end must lie at or past the last widget's end plus its
            // margin.
            if (isWrapContent) {
                val endIndex = offset + 1
                val containerEnd = containerAnchors[endIndex].i
                val lastEnd = last.R[endIndex]
                system.f(containerEnd, lastEnd.i, lastEnd.e(), 8)
            }

            // Distribute the space between weighted widgets
            val weighted = chain.h
            if (weighted != null) {
                val size = weighted.size
                if (size > 1) {
                    // With negative weights that are not mixed with defined ones, the total
                    // becomes the match count, since each negative weight is then counted as 1
                    // below.
                    if (chain.n && !chain.p) {
                        totalWeights = chain.j.toFloat()
                    }
                    var lastMatch: ConstraintWidget? = null
                    var lastWeight = 0.0f
                    for (index in 0 until size) {
                        val match = weighted[index] as ConstraintWidget
                        var weight = match.o0[orientation]
                        val matchAnchors = match.R
                        // A negative weight in a mixed chain pins the widget to zero length at
                        // strength 4 and skips it; in any other chain it counts as weight 1.
                        if (weight < 0.0f) {
                            if (chain.p) {
                                system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4)
                                continue
                            }
                            weight = 1.0f
                        }
                        // A zero weight pins the widget to zero length at strength 8 and leaves
                        // lastMatch and lastWeight unchanged.
                        if (weight == 0.0f) {
                            system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 8)
                        } else {
                            if (lastMatch != null) {
                                val lastAnchors = lastMatch.R
                                val lastBegin = lastAnchors[offset].i
                                val lastEnd = lastAnchors[offset + 1].i
                                val nextBegin = matchAnchors[offset].i
                                val nextEnd = matchAnchors[offset + 1].i
                                // Each row reads lastBegin - lastEnd + ratio * (nextEnd -
                                // nextBegin) = 0, so the previous length is ratio times the next
                                // one. With weights 2 then 1 the ratio is 2, and the first widget
                                // gets twice the length.
                                val row = system.l()
                                row.b = 0.0f
                                if (totalWeights != 0.0f && lastWeight != weight) {
                                    if (lastWeight == 0.0f) {
                                        row.d.e(lastBegin, 1.0f)
                                        row.d.e(lastEnd, -1.0f)
                                    } else if (weight == 0.0f) {
                                        row.d.e(nextBegin, 1.0f)
                                        row.d.e(nextEnd, -1.0f)
                                    } else {
                                        val ratio = lastWeight / totalWeights / (weight / totalWeights)
                                        row.d.e(lastBegin, 1.0f)
                                        row.d.e(lastEnd, -1.0f)
                                        row.d.e(nextEnd, ratio)
                                        row.d.e(nextBegin, -ratio)
                                    }
                                } else {
                                    // When the total is 0 or both weights are equal, the row makes
                                    // the two lengths equal.
                                    row.d.e(lastBegin, 1.0f)
                                    row.d.e(lastEnd, -1.0f)
                                    row.d.e(nextEnd, 1.0f)
                                    row.d.e(nextBegin, -1.0f)
                                }
                                system.c(row)
                            }
                            lastWeight = weight
                            lastMatch = match
                        }
                    }
                }
            }

            // A packed chain, or any chain with a single visible widget, is placed as one block.
            // The first visible begin and last visible end sit between the first widget's begin
            // target and the last widget's end target, using the head's bias.
            if (firstVisible != null && (firstVisible === lastVisible || isChainPacked)) {
                // Center the packed chain between its parent targets using the head's bias
                val begin = first.R[offset]
                val endIndex = offset + 1
                var end = last.R[endIndex]
                val beginParent = begin.f
                val beginTarget: SolverVariable? = if (beginParent != null) beginParent.i else null
                val endParent = end.f
                val endTarget: SolverVariable? = if (endParent != null) endParent.i else null
                val firstBegin = firstVisible.R[offset]
                if (lastVisible != null) {
                    end = lastVisible.R[endIndex]
                }
                // Only applied when both outer targets exist; a chain open at either end gets no
                // bias constraint.
                if (beginTarget != null && endTarget != null) {
                    val bias = if (orientation == 0) head.f0 else head.g0
                    val beginMargin = firstBegin.e()
                    val endMargin = end.e()
                    system.b(firstBegin.i, beginTarget, beginMargin, bias, endTarget, end.i, endMargin, 7)
                }
            } else if (isChainSpread && firstVisible != null) {
                // Center every visible widget between its neighbours
                val matchCount = chain.j
                // True when every widget walked, gone ones included, is a counted match widget; it
                // raises the centering strength from 5 to 8.
                val fullyMatched = matchCount > 0 && chain.i == matchCount
                var previousVisible = firstVisible
                var current: ConstraintWidget? = firstVisible
                while (current != null) {
                    var next = current.q0[orientation]
                    // Gone widgets are passed over through q0, so each visible widget is centred
                    // against its next visible neighbour.
                    while (next != null && next.i0 == 8) {
                        next = next.q0[orientation]
                    }
                    if (next != null || current === lastVisible) {
                        val currentAnchors = current.R
                        val beginAnchor = currentAnchors[offset]
                        val beginVariable = beginAnchor.i
                        val beginAnchorTarget = beginAnchor.f
                        var beginTarget: SolverVariable? = if (beginAnchorTarget != null) beginAnchorTarget.i else null
                        // After the first visible widget, the begin target is the previous visible
                        // widget's end. For the first visible widget it is the first widget's
                        // begin target.
                        if (previousVisible !== current) {
                            beginTarget = previousVisible.R[offset + 1].i
                        } else if (current === firstVisible) {
                            val parentTarget = first.R[offset].f
                            beginTarget = if (parentTarget == null) null else parentTarget.i
                        }
                        val beginMargin = beginAnchor.e()
                        val endIndex = offset + 1
                        var endMargin = currentAnchors[endIndex].e()
                        val endTargetAnchor: ConstraintAnchor?
                        val endTarget: SolverVariable?
                        if (next != null) {
                            endTargetAnchor = next.R[offset]
                            endTarget = endTargetAnchor.i
                        } else {
                            endTargetAnchor = last.R[endIndex].f
                            endTarget = if (endTargetAnchor == null) null else endTargetAnchor.i
                        }
                        val endVariable = currentAnchors[endIndex].i
                        if (endTargetAnchor != null) {
                            endMargin = endTargetAnchor.e() + endMargin
                        }
                        // Between widgets the gap margin is the previous end margin plus this
                        // begin margin. The first visible widget uses only its own begin margin
                        // and the last visible only its own end margin.
                        var totalBeginMargin = previousVisible.R[endIndex].e() + beginMargin
                        if (beginVariable != null && beginTarget != null && endTarget != null && endVariable != null) {
                            if (current === firstVisible) {
                                totalBeginMargin = firstVisible.R[offset].e()
                            }
                            if (current === lastVisible) {
                                endMargin = lastVisible.R[endIndex].e()
                            }
                            system.b(
                                beginVariable, beginTarget, totalBeginMargin, 0.5f,
                                endTarget, endVariable, endMargin, if (fullyMatched) 8 else 5
                            )
                        }
                    }
                    // Gone widgets never become previousVisible, so the next visible widget links
                    // across them.
                    if (current.i0 != 8) {
                        previousVisible = current
                    }
                    current = next
                }
            } else if (isChainSpreadInside && firstVisible != null) {
                // Center the inner widgets, then pin the first and last visible ones to the parent
                val matchCount = chain.j
                val fullyMatched = matchCount > 0 && chain.i == matchCount
                var previousVisible = firstVisible
                var current: ConstraintWidget? = firstVisible
                while (current != null) {
                    var next = current.q0[orientation]
                    while (next != null && next.i0 == 8) {
                        next = next.q0[orientation]
                    }
                    // Spread inside centres only the widgets strictly between the first and last
                    // visible ones. When the next visible widget is the last, next is cleared, so
                    // the loop stops after this widget.
                    if (current !== firstVisible && current !== lastVisible && next != null) {
                        if (next === lastVisible) {
                            next = null
                        }
                        val currentAnchors = current.R
                        val beginAnchor = currentAnchors[offset]
                        val beginVariable = beginAnchor.i
                        val endIndex = offset + 1
                        val beginTarget = previousVisible.R[endIndex].i
                        val beginMargin = beginAnchor.e()
                        val endMargin = currentAnchors[endIndex].e()
                        val endTargetAnchor: ConstraintAnchor?
                        val endTarget: SolverVariable?
                        val endVariable: SolverVariable?
                        if (next != null) {
                            endTargetAnchor = next.R[offset]
                            endTarget = endTargetAnchor.i
                            val nextTarget = endTargetAnchor.f
                            endVariable = if (nextTarget != null) nextTarget.i else null
                        } else {
                            // With no further inner widget, the end target is the last visible
                            // widget's begin anchor.
                            endTargetAnchor = lastVisible.R[offset]
                            endTarget = if (endTargetAnchor != null) endTargetAnchor.i else null
                            endVariable = currentAnchors[endIndex].i
                        }
                        val totalEndMargin = if (endTargetAnchor != null) endTargetAnchor.e() + endMargin else endMargin
                        val totalBeginMargin = previousVisible.R[endIndex].e() + beginMargin
                        val strength = if (fullyMatched) 8 else 4
                        if (beginVariable != null && beginTarget != null && endTarget != null && endVariable != null) {
                            system.b(
                                beginVariable, beginTarget, totalBeginMargin, 0.5f,
                                endTarget, endVariable, totalEndMargin, strength
                            )
                        }
                    }
                    if (current.i0 != 8) {
                        previousVisible = current
                    }
                    current = next
                }
                // The outer visible widgets are pinned to the parent targets at strength 5. A
                // single visible widget is centred at 0.5 instead.
                val begin = firstVisible.R[offset]
                val beginParent = first.R[offset].f
                val endIndex = offset + 1
                val end = lastVisible.R[endIndex]
                val endParent = last.R[endIndex].f
                if (beginParent != null) {
                    if (firstVisible !== lastVisible) {
                        system.e(begin.i, beginParent.i, begin.e(), 5)
                    } else if (endParent != null) {
                        system.b(begin.i, beginParent.i, begin.e(), 0.5f, end.i, endParent.i, end.e(), 5)
                    }
                }
                if (endParent != null && firstVisible !== lastVisible) {
                    system.e(end.i, endParent.i, -end.e(), 5)
                }
            }

            // Spread and spread-inside chains with at least two visible widgets are also centred
            // as a whole at 0.5 between the outer parent targets.
            if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible !== lastVisible) {
                val firstAnchors = firstVisible.R
                val begin = firstAnchors[offset]
                if (lastVisible == null) {
                    lastVisible = firstVisible
                }
                val endIndex = offset + 1
                val lastAnchors = lastVisible.R
                var end = lastAnchors[endIndex]
                val beginParent = begin.f
                val beginTarget: SolverVariable? = if (beginParent != null) beginParent.i else null
                val endParent = end.f
                var endTarget: SolverVariable? = if (endParent != null) endParent.i else null
                // When the chain ends in gone widgets, the end target comes from the last widget's
                // end target rather than the last visible one's.
                if (last !== lastVisible) {
                    var lastEndTarget: SolverVariable? = null
                    val lastEnd = last.R[endIndex].f
                    if (lastEnd != null) {
                        lastEndTarget = lastEnd.i
                    }
                    endTarget = lastEndTarget
                }
                if (firstVisible === lastVisible) {
                    end = firstAnchors[endIndex]
                }
                if (beginTarget != null && endTarget != null) {
                    val beginMargin = begin.e()
                    val endMargin = lastAnchors[endIndex].e()
                    system.b(begin.i, beginTarget, beginMargin, 0.5f, endTarget, end.i, endMargin, 5)
                }
            }
        }
    }
}

/**
 * Opens a trace section only from API 18, where android.os.Trace exists. Each call must be paired
 * with endTrace on the same thread.
 */
fun beginTrace(traceClass: String) {
    if (com.google.android.exoplayer2.util.Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        Trace.beginSection(traceClass)
    }
}

fun computeShiftedValue(
    step: Int,
    startOfDigitPlus: Int
): Int {
    // step is shifted by three times the last decimal digit of startOfDigitPlus, plus one. With
    // step 1 and 12: 12 % 10 = 2, so the shift is 7 and the result is 128. A negative argument
    // gives a negative remainder and so a different shift.
    return step shl ((startOfDigitPlus % 10) * 3 + 1)
}

@Synchronized
fun updateSurveyInteraction(survey: Survey) {
    val database = DatabaseProvider.getInstance().openDatabase()
    // The row is matched on survey id, uuid and action type, and every column from
    // Survey.contentValues is rewritten.
    val whereClause =
        "survey_id=? AND uuid=? AND action_on_type=?"
    val whereArgs = arrayOf(
        survey.id.toString(), survey.uuid, survey.actionOnType.toString()
    )
    try {
        database.beginTransaction()
        database.update(
            "user_interaction",
            survey.contentValues, whereClause, whereArgs
        )
        database.setTransactionSuccessful()
        Logger2.d(
            "IBG-Surveys",
            "survey user interaction with survey id: " + survey.id +
                " and uuid: " + survey.uuid + " has been updated "
        )
    } catch (e: JSONException) {
        Logger2.e("IBG-Surveys", "survey updating failed due to " + e.message)
        ErrorLogger.report(
            0,
            "survey updating failed due to " + e.message,
            e
        )
    } finally {
        database.endTransaction()
        database.close()
    }
}

/**
 * Elements must be SemanticsNode, or the casts throw. It adds up the absolute centre distances
 * between consecutive nodes and returns true when the summed vertical distance is below the
 * horizontal one. Centres (0,0), (10,2), (20,1) give (10,2) + (10,1) = (20,3), and 3 < 20 gives
 * true. Fewer than two elements give true.
 */
fun isWithinDistanceThreshold(accelerationList: ArrayList<*>): Boolean {
    if (accelerationList.size < 2) {
        return true
    }

    val differences: List<Offset>
    if (accelerationList.size != 0 && accelerationList.size != 1) {
        val distances = ArrayList<Offset>()
        differences = distances
        var previousAcceleration = accelerationList[0]
        val lastIndex = accelerationList.lastIndex
        var index = 0
        // index is raised before the read, so the pairs are (0,1), (1,2) and so on up to (last -
        // 1, last).
        while (index < lastIndex) {
            index++
            val currentAcceleration = accelerationList[index]
            val currentNode = currentAcceleration as SemanticsNode
            val previousNode = previousAcceleration as SemanticsNode
            val differenceAbs = Offset(
                Math.abs(previousNode.boundsInRoot.center.x - currentNode.boundsInRoot.center.x),
                Math.abs(previousNode.boundsInRoot.center.y - currentNode.boundsInRoot.center.y)
            )
            distances.add(differenceAbs)
            previousAcceleration = currentAcceleration
        }
    } else {
        differences = emptyList()
    }

    val sumAbsDifference: Offset
    if (differences.size == 1) {
        sumAbsDifference = differences.first()
    } else {
        if (differences.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }
        var accumulator = differences.first()
        val lastIndex = differences.lastIndex
        for (index in 1..lastIndex) {
            accumulator = accumulator + differences[index]
        }
        sumAbsDifference = accumulator
    }

    val packedSum = sumAbsDifference
    val xDistance = packedSum.x
    return packedSum.y < xDistance
}

/**
 * Computes C(limit, k) by multiplying down from limit to the larger of k and limit - k while
 * dividing by 1, 2, and so on up to the smaller one. Dividing early keeps each step a whole
 * number. C(5,2): nk 2, k 3; 5/1 = 5, then 20/2 = 10. When k is at least limit, neither loop runs
 * and the result is 1.
 */
fun binomialCoefficient(limit: Int, k: Int): Int {
    var n = limit
    var k = k
    var nk = (limit - k)

    if (nk > k) {
        val swap = nk
        nk = k
        k = swap
    }
    var i = 1
    var ans = 1
    while (n > k) {
        ans *= n

        if (i <= nk) {
            ans = ans / i
            i++
        }
        n--
    }
    // Any divisors not used inside the loop are applied here, for when the multiplications ran out
    // first.
    while (i <= nk) {
        ans = ans / i
        i++
    }
    return ans
}

/**
 * Inside a replaceable group keyed by key, the first composition at this slot sees Composer.Empty
 * and stores a new tracked lambda. Later compositions reuse the stored one, and update(block)
 * keeps it calling the latest block.
 */
fun rememberComposableLambda(
    composer: Composer,
    key: Int,
    block: FunctionLambda,
): ComposableLambda {
    val composerImpl = composer as ComposerImpl
    composerImpl.startReplaceableGroup(key)
    val remembered = composerImpl.rememberedValue()
    val result: ComposableLambdaImpl
    if (remembered === Composer.Empty) {
        result = ComposableLambdaImpl(key, true, block)
        composerImpl.updateRememberedValue(result)
    } else {
        result = remembered as ComposableLambdaImpl
    }
    result.update(block)
    composerImpl.endReplaceableGroup()
    return result
}

/**
 * Nothing is remembered, so each call builds a new lambda holding block with the given tracking
 * flag.
 */
fun createComposableLambda(
    key: Int,
    block: FunctionLambda,
    tracked: Boolean,
): ComposableLambda {
    val result = ComposableLambdaImpl(key, tracked, block)
    result.update(block)
    return result
}

/**
 * Closes the section opened by beginTrace under the same API check, so calls on one thread must
 * nest one to one.
 */
fun endTrace() {
    if (com.google.android.exoplayer2.util.Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        Trace.endSection()
    }
}

/**
 * Follows the Set equality contract of equal size plus containsAll. A NullPointerException or
 * ClassCastException from containsAll, such as a sorted set given an incomparable element, counts
 * as not equal.
 */
fun isSetEqual(set: Set<*>, other: Any?): Boolean {
    if (set === other) {
        return true
    }
    if (other is Set<*>) {
        try {
            return ((set).size == (other).size && (set).containsAll(other))
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored: ClassCastException) {
            return false
        }
    }
    return false
}

/**
 * Returns a filtered view over a backing set. An already filtered set is unwrapped and its
 * predicate combined with the new one in an AndPredicate, existing one first, so filters never
 * nest. Sorted sets keep their ordering through FilteredSortedSet.
 */
fun wrapSetWithFilter(set: Set<*>, predicate: com.google.common.base.Predicate<Any?>): com.google.common.collect.Sets.FilteredSet<Any?> {
    if (set is SortedSet<*>) {
        val filteredSet: com.google.common.collect.Sets.FilteredSortedSet<Any?>
        if (set is com.google.common.collect.Sets.FilteredSet<*>) {
            val restrictedWith = com.google.common.base.Predicates.AndPredicate<Any?>(Arrays.asList<com.google.common.base.Predicate<Any?>>(set.predicate as com.google.common.base.Predicate<Any?>, predicate))
            filteredSet = com.google.common.collect.Sets.FilteredSortedSet<Any?>(set.unfiltered as SortedSet<Any?>, restrictedWith)
        } else {
            filteredSet = com.google.common.collect.Sets.FilteredSortedSet<Any?>(Objects.requireNonNull(set) as SortedSet<Any?>, predicate)
        }
        return filteredSet
    }
    if (set is com.google.common.collect.Sets.FilteredSet<*>) {
        val restrictedWith = com.google.common.base.Predicates.AndPredicate<Any?>(Arrays.asList<com.google.common.base.Predicate<Any?>>(set.predicate as com.google.common.base.Predicate<Any?>, predicate))
        return com.google.common.collect.Sets.FilteredSet<Any?>(set.unfiltered as Set<Any?>, restrictedWith)
    }
    return com.google.common.collect.Sets.FilteredSet<Any?>(set as Set<Any?>, predicate)
}

fun formatTimestamp(
    timestamp: Long,
    context: Context
): String {
    // timestamp is in seconds. With the 24-hour setting, 90061 formats in UTC as 02-Jan 01:01;
    // otherwise as 02-Jan 01:01 AM, shifted by the default time zone.
    var datePattern = "dd-MMM hh:mm a"
    val is24HourTime = DateFormat.is24HourFormat(context)
    if (is24HourTime) {
        datePattern = "dd-MMM HH:mm"
    }
    val dateFormat = SimpleDateFormat(datePattern, com.bumptech.glide.d_2.q(context))
    return dateFormat.format(timestamp * 1000L)
}

fun currentTimeSeconds(): Long {
    // Whole seconds, truncated, matching the seconds that formatTimestamp expects.
    return System.currentTimeMillis() / 1000L
}

/**
 * Accepts only the fixed UTC form with milliseconds and a literal Z, such as
 * 2000-01-01T00:00:00.000Z. A null string throws through the !!, and unparseable text prints the
 * error and returns null.
 */
fun parseIsoDate(dateString: String?): Date? {
    val sdf = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        Locale.US
    )
    sdf.timeZone =
        TimeZone.getTimeZone("UTC")
    try {
        return sdf.parse((dateString)!!)
    } catch (e: ParseException) {
        e.printStackTrace()
        return null
    }
}

/**
 * Sums, element by element, how many width patterns with the same total agree with sections on
 * earlier elements and are narrower at this one. It subtracts those breaking the flag width limit,
 * and some narrow cases when singleZeroStart is set. With flag 8 and no narrow rule, [1,2] gives 0
 * and [2,1] gives 1.
 */
fun countValidPermutations(sections: IntArray, flag: Int, singleZeroStart: Boolean): Int {
    var n = 0
    for (width in sections) {
        n += width
    }
    val elements = sections.size
    var bar = 0
    var res = 0
    var hasZero = 0
    while (true) {
        val lastBar = elements - 1
        if (bar >= lastBar) {
            return res
        }
        val barMask = 1 shl bar
        // The current element's bit is set before its first pass and cleared at the end of every
        // pass. The singleZeroStart subtraction therefore applies only from j = 2 on.
        hasZero = hasZero or barMask
        var j = 1
        while (j < sections[bar]) {
            val remaining = n - j
            val secCountRem = elements - bar
            val secCountLess = secCountRem - 2
            // Ways to split the remaining modules over the later elements, each taking at least
            // one: C(remaining - 1, elements left - 1).
            var count = binomialCoefficient(remaining - 1, secCountLess)
            if (singleZeroStart && hasZero == 0) {
                val needed = secCountRem - 1
                if (remaining - needed >= needed) {
                    count -= binomialCoefficient(remaining - secCountRem, secCountLess)
                }
            }
            // With more than two elements left, count drops by the patterns where a later element
            // is wider than flag. With two left, only the one pattern whose single other element
            // exceeds flag is removed.
            if (secCountRem - 1 > 1) {
                var lessCount = 0
                var width = remaining - secCountLess
                while (width > flag) {
                    lessCount += binomialCoefficient(remaining - width - 1, secCountRem - 3)
                    width--
                }
                count -= (lastBar - bar) * lessCount
            } else if (remaining > flag) {
                count--
            }
            res += count
            j++
            hasZero = hasZero and barMask.inv()
        }
        // j ends at sections[bar] (or 1 for widths below 1), so n becomes the modules left for the
        // later elements.
        n -= j
        bar++
    }
}

/**
 * Returns the text between the two ends of the selection.
 */
fun TextFieldValue.selectedText(): AnnotatedString {
    val text = this.annotatedString
    val selection = this.selection
    // min and max keep a reversed selection in text order; a collapsed selection gives an empty
    // string.
    return text.subSequence(selection.min, selection.max)
}

/**
 * Returns up to [n] characters following the end of the selection.
 */
fun TextFieldValue.textAfterSelection(n: Int): AnnotatedString {
    val selection = this.selection
    val selectionEndIndex = selection.max
    val requestedEnd = selection.max + n
    val text = this.annotatedString
    // The end is clamped to the text length: with length 10, selection end 8 and n = 5, the result
    // covers 8 until 10.
    return text.subSequence(selectionEndIndex, Math.min(requestedEnd, text.text.length))
}

/**
 * Returns up to [n] characters preceding the start of the selection.
 */
fun TextFieldValue.textBeforeCursor(n: Int): AnnotatedString {
    val selection = this.selection
    // The start is clamped at 0: with the selection starting at 3 and n = 5, the result covers 0
    // until 3.
    val start = Math.max(0, selection.min - n)
    val selectionStartIndex = selection.min
    return this.annotatedString.subSequence(start, selectionStartIndex)
}

/**
 * Decrypts every encrypted attachment, runs mode 0 of FilesEncryptionTask and zips the files it
 * returns into a timestamped archive, then runs mode 1 and re-encrypts what it returns. The result
 * holds the archive uri, which is null when the task gave null or zipping failed, and whether the
 * archive is non-empty.
 */
fun zipAndEncryptAttachments(
    context: Context,
    attachmentsDirectory: File?,
    token: String?
): ZipResult {
    for (attachment in AttachmentFiles.listFiles(attachmentsDirectory) as ArrayList<File>) {
        if (FileEncryptor.isEncrypted(attachment.path)) {
            val path = attachment.path
            try {
                FileEncryptor.decrypt(path)
            } catch (e: Exception) {
                Logger2.logException("IBG-Core", "Can't Decrypt attachment", e)
            } catch (e: UnsatisfiedLinkError) {
                Logger2.logException("IBG-Core", "Can't Decrypt attachment", e)
            }
        }
    }
    val executor = ThreadPools.getExecutor("Files-Encryption")
    var isContainsUserSteps = false
    // A null list means the task failed on the executor; zipping is then skipped, and the uri
    // stays null and the flag false.
    val encryptedFilesList = executor.submitAndGet(
        FilesEncryptionTask(
            0,
            attachmentsDirectory
        )
    ) as ArrayList<File?>?
    var result: Uri? = null
    if (encryptedFilesList != null) {
        val fileNamePrefix = ValueHelpers.joinStrings("usersteps_", token)
        // Zipping holds the AttachmentFiles class lock, serialising it with other code locked on
        // that class.
        synchronized(AttachmentFiles::class.java) {
            Logger2.verbose(
                "IBG-Core",
                "zipping " + encryptedFilesList.size + " files ... "
            )
            var output: ZipOutputStream? = null
            try {
                // The archive is named prefix, underscore, current milliseconds and .zip under the
                // attachments path.
                val zipFile = File(
                    StorageDirs.getAttachmentsPath(context)
                        + File.separator + fileNamePrefix + "_" + System.currentTimeMillis() + ".zip"
                )
                output = ZipOutputStream(FileOutputStream(zipFile))
                for (file in encryptedFilesList) {
                    if (file != null) {
                        // Null entries are skipped. A repeated file name makes ZipOutputStream
                        // throw a ZipException, which the IOException catch logs, leaving the uri
                        // null.
                        output.putNextEntry(ZipEntry(file.name))
                        AttachmentFiles.writeToZip(file, output)
                        output.closeEntry()
                    }
                }
                Logger2.verbose(
                    "IBG-Core",
                    "zipping files have been finished successfully, path: " + zipFile.path
                )
                // Assigned only after every entry is written.
                result = Uri.fromFile(zipFile)
            } catch (e: IOException) {
                Logger2.logException(
                    "IBG-Core",
                    ("zipping files went wrong: " + e.message) + ", time in MS: " + System.currentTimeMillis(),
                    e
                )
            } finally {
                if (output != null) {
                    try {
                        output.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        val zipUri = result
        // The flag comes from isNonEmptyFile on the archive path; it stays false when no archive
        // uri was produced.
        if (zipUri != null && zipUri.path != null) {
            isContainsUserSteps = com.bumptech.glide.d_2.isNonEmptyFile(
                zipUri.path
            )
        }
    }
    // Mode 1 runs whether or not zipping succeeded. Each returned file that FileEncryptor reports
    // as not encrypted is passed to d_2.encryptFile.
    val decryptedFiles = ThreadPools.getExecutor("Files-Encryption").submitAndGet(
        FilesEncryptionTask(
            1,
            attachmentsDirectory
        )
    ) as ArrayList<File>?
    if (decryptedFiles != null) {
        for (file in decryptedFiles) {
            if (!FileEncryptor.isEncrypted(
                    file.path
                )
            ) {
                com.bumptech.glide.d_2.encryptFile(file.path)
            }
        }
    }
    return ZipResult(isContainsUserSteps, result)
}

/**
 * Sums element hash codes the way Set.hashCode does, so the order does not matter and an empty set
 * gives 0. Kotlin's nullable hashCode counts null as 0, and the sum wraps on overflow.
 */
fun hashOrEmpty(other: Set<*>): Int {
    var hash = 0
    for (element in other) {
        hash += element.hashCode()
    }
    return hash
}

fun insertUserIfEnabled(
    sessionCount: Int,
    uuid: String
) {
    // Inserts only when no user with this uuid is stored yet and the named feature state is
    // ENABLED.
    if ((EventStore.getUser(uuid)) == null
        && (FeatureManager.getInstance().getFeatureState("INSTABUG")) == FeatureState.ENABLED
    ) {
        insertUser(sessionCount, uuid)
    }
}

// applyChainConstraints was written against the R8-shrunk member names of constraintlayout-core
// (ConstraintWidgetContainer, ChainHead, ConstraintWidget, ConstraintAnchor, LinearSystem, ArrayRow).
// These file-private extensions give each shrunk name the real member it stands for.
private val ConstraintWidgetContainer.E0: Int get() = mHorizontalChainsSize
private val ConstraintWidgetContainer.F0: Int get() = mVerticalChainsSize
private val ConstraintWidgetContainer.G0: Array<ChainHead> get() = mVerticalChainsArray
private val ConstraintWidgetContainer.H0: Array<ChainHead> get() = mHorizontalChainsArray

private val ChainHead.a: ConstraintWidget get() = mFirst
private var ChainHead.b
    get() = mFirstVisibleWidget
    set(value) { mFirstVisibleWidget = value }
private var ChainHead.c: ConstraintWidget
    get() = mLast
    set(value) { mLast = value }
private var ChainHead.d
    get() = mLastVisibleWidget
    set(value) { mLastVisibleWidget = value }
private var ChainHead.e: ConstraintWidget
    get() = mHead
    set(value) { mHead = value }
private var ChainHead.f
    get() = mFirstMatchConstraintWidget
    set(value) { mFirstMatchConstraintWidget = value }
private var ChainHead.g
    get() = mLastMatchConstraintWidget
    set(value) { mLastMatchConstraintWidget = value }
private var ChainHead.h
    get() = mWeightedMatchConstraintsWidgets
    set(value) { mWeightedMatchConstraintsWidgets = value }
private var ChainHead.i: Int
    get() = mWidgetsCount
    set(value) { mWidgetsCount = value }
private var ChainHead.j: Int
    get() = mWidgetsMatchCount
    set(value) { mWidgetsMatchCount = value }
private var ChainHead.k: Float
    get() = mTotalWeight
    set(value) { mTotalWeight = value }
private val ChainHead.l: Int get() = mOrientation
private val ChainHead.m: Boolean get() = mIsRtl
private var ChainHead.n: Boolean
    get() = mHasUndefinedWeights
    set(value) { mHasUndefinedWeights = value }
private var ChainHead.o: Boolean
    get() = mHasDefinedWeights
    set(value) { mHasDefinedWeights = value }
private var ChainHead.p: Boolean
    get() = mHasComplexMatchWeights
    set(value) { mHasComplexMatchWeights = value }
private var ChainHead.q: Boolean
    get() = mDefined
    set(value) { mDefined = value }

private val ConstraintWidget.q0 get() = mNextChainWidget
private val ConstraintWidget.p0: Array<ConstraintWidget?> get() = mListNextMatchConstraintsWidget
private val ConstraintWidget.R: Array<ConstraintAnchor> get() = mListAnchors
private val ConstraintWidget.i0: Int get() = visibility
/**
 * Returns the widget's length in the given orientation; the collection pass discards the value.
 */
private fun ConstraintWidget.j(orientation: Int): Int = getLength(orientation)
private val ConstraintWidget.U: Array<DimensionBehaviour> get() = mListDimensionBehaviors
private val ConstraintWidget.t: IntArray get() = mResolvedMatchConstraintDefault
private val ConstraintWidget.o0: FloatArray get() = mWeight
private val ConstraintWidget.r: Int get() = mMatchConstraintDefaultWidth
private val ConstraintWidget.s: Int get() = mMatchConstraintDefaultHeight
private val ConstraintWidget.u: Int get() = mMatchConstraintMinWidth
private val ConstraintWidget.v: Int get() = mMatchConstraintMaxWidth
private val ConstraintWidget.x: Int get() = mMatchConstraintMinHeight
private val ConstraintWidget.y: Int get() = mMatchConstraintMaxHeight
/**
 * Builds a new array from isInBarrier for both orientations on every read.
 */
private val ConstraintWidget.T: BooleanArray
    get() = booleanArrayOf(isInBarrier(0), isInBarrier(1))
private val ConstraintWidget.m0: Int get() = horizontalChainStyle
private val ConstraintWidget.n0: Int get() = verticalChainStyle
private val ConstraintWidget.f0: Float get() = horizontalBiasPercent
private val ConstraintWidget.g0: Float get() = verticalBiasPercent

private fun ConstraintAnchor.e(): Int = margin
private val ConstraintAnchor.f get() = mTarget
private val ConstraintAnchor.d: ConstraintWidget get() = mOwner
private val ConstraintAnchor.i get() = mSolverVariable

/**
 * Adds a centering between begin a (from b plus m1) and end d (from c minus m2), weighted by bias.
 */
private fun LinearSystem.b(
    a: SolverVariable?, b: SolverVariable?, m1: Int, bias: Float,
    c: SolverVariable?, d: SolverVariable?, m2: Int, strength: Int
) = addCentering(a, b, m1, bias, c, d, m2, strength)
private fun LinearSystem.c(row: ArrayRow) = addConstraint(row)
private fun LinearSystem.e(a: SolverVariable?, b: SolverVariable?, margin: Int, strength: Int): ArrayRow =
    addEquality(a, b, margin, strength)
/**
 * Constrains a to be at least b + margin, at the given strength.
 */
private fun LinearSystem.f(a: SolverVariable?, b: SolverVariable?, margin: Int, strength: Int) =
    addGreaterThan(a, b, margin, strength)
/**
 * Constrains a to be at most b + margin, at the given strength.
 */
private fun LinearSystem.g(a: SolverVariable?, b: SolverVariable?, margin: Int, strength: Int) =
    addLowerThan(a, b, margin, strength)
private fun LinearSystem.l(): ArrayRow = createRow()

private var ArrayRow.b: Float
    get() = mConstantValue
    set(value) { mConstantValue = value }
private val ArrayRow.d: ArrayRow.ArrayRowVariables get() = variables
/**
 * Sets the coefficient of variable in a row built by LinearSystem.l before it is added through
 * LinearSystem.c.
 */
private fun ArrayRow.ArrayRowVariables.e(variable: SolverVariable?, value: Float) = put(variable, value)

// The "Files-Encryption" executor is a plain single-thread executor: submitAndGet blocks until the
// action has run there, as ResultExecutor.submitAndGet does, and gives null when it failed.
private fun java.util.concurrent.ExecutorService.submitAndGet(action: functions.Action): Any? {
    return try {
        // get() blocks the calling thread until the callable finishes on the executor.
        submit(java.util.concurrent.Callable { action.invoke() }).get()
    } catch (e: java.util.concurrent.ExecutionException) {
        e.printStackTrace()
        null
    } catch (e: InterruptedException) {
        e.printStackTrace()
        null
    } catch (e: OutOfMemoryError) {
        // An OutOfMemoryError raised by the blocking call also yields null.
        null
    }
}

// ContentContainer was written against the R8-shrunk member names of the
// compose runtime's ComposerImpl; these file-private extensions give each the real member.
private fun ComposerImpl.c0(key: Int): Composer = startRestartGroup(key)
private fun ComposerImpl.g(value: Any?): Boolean = changed(value)
private fun ComposerImpl.i(value: Any?): Boolean = changedInstance(value)
private fun ComposerImpl.C(): Boolean = skipping
private fun ComposerImpl.W() = skipToGroupEnd()
private fun ComposerImpl.b0(key: Int) = startReplaceableGroup(key)
private val ComposerImpl.N: Int get() = compoundKeyHash
private fun ComposerImpl.p(): CompositionLocalMap = currentCompositionLocalMap
private val ComposerImpl.a: Applier<*> get() = applier
private fun ComposerImpl.e0() = startReusableNode()
private val ComposerImpl.M: Boolean get() = inserting
private fun <T> ComposerImpl.o(factory: () -> T) = createNode(factory)
private fun ComposerImpl.o0() = useNode()
/**
 * Read in ContentContainer to compare the stored compound key hash with the current one.
 */
private fun ComposerImpl.F(): Any? = rememberedValue()
private fun ComposerImpl.m(local: CompositionLocal<*>): Any? = consume(local)
// end(false) closes a replaceable group, end(true) a node.
private fun ComposerImpl.u(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
private fun ComposerImpl.w(): ScopeUpdateScope? = endRestartGroup()
private fun ScopeUpdateScope.d(block: (Composer, Int) -> Unit) = updateScope(block)

// ContentContainer's children form a stack: each is measured with the container's constraints
// and placed at its top-left corner, and the container takes the widest width and tallest height.
private object StackMeasurePolicy : MeasurePolicy {
    // Every child gets the container's own constraints. Children of 100x40 and 60x80 give a 100x80
    // container, and no children give 0x0. Later children are drawn over earlier ones at the same
    // corner.
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.fold(0) { widest, placeable -> maxOf(widest, placeable.width) }
        val height = placeables.fold(0) { tallest, placeable -> maxOf(tallest, placeable.height) }
        return layout(width, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
