/*
 * MultiTypeHolder bundles many unrelated small behaviours into one class: each constructor sets
 * `kind` and decides what `count`, `primary` and `secondary` hold, and each method casts those
 * fields to the types its own constructor stored. A method used on a holder built for a different
 * purpose fails with a ClassCastException. The main groups are an array map keyed by object
 * identity and sorted by identity hash (`indexOf`, `probeIndex`, `get`, `put`, `reset`), a
 * SparseArray of values with ascending int keys read through a moving cursor (`putValue`,
 * `findValueAt`, `reset`), and a gradient or state-list colour loaded from XML (`createFromXml`,
 * `hasStatefulColor`, `updateColorForState`). Other groups are a sync-word frame scanner used for
 * seeking, a stack-trace trimmer, a draggable drawn handle, a flat key/value pair array and a log
 * payload encoder.
 */
package app.task;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.widget.FrameLayout;

import app.ordering.options.ReferenceEntry;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.core3.ModelBundle;
import app.core3.LoggerFactory;
import app.core3.LogSettings;
import app.core3.RequestConfig;

import org.xmlpull.v1.XmlPullParserException;

public final class MultiTypeHolder implements changes.ChangeListener, extractor.Extractor, stacktrace.StackTraceFilter {

    /**
     * Meaning depends on the constructor: element count of the identity map, cached colour,
     * two-byte sync code, stack-trace size limit, handle colour, or the cursor of the sparse
     * array, where -1 marks a fresh or reset array.
     */
    public int count;
    // Selects which of the holder's behaviours the fields below serve.
    public int kind;
    /**
     * Main payload, whose runtime type is chosen by the constructor (key array, SparseArray,
     * Shader, Paint, StreamInfo and so on); methods cast it without checking.
     */
    public Object primary;
    /**
     * Companion payload matching `primary` (value array, Releaser, ColorStateList, PointF,
     * BufferPool and so on); also cast without checks.
     */
    public Object secondary;

    /**
     * Parses a colour resource whose root tag is <gradient> or <selector>. Returns a kind-3 holder
     * with either a Shader in primary or a ColorStateList in secondary.
     */
    public static MultiTypeHolder createFromXml(Resources resources, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        int eventType;
        Shader shader;
        XmlResourceParser xml = resources.getXml(resId);
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        // Advances to the first START_TAG (event 2), or stops at END_DOCUMENT (event 1) if the
        // resource has no elements.
        do {
            eventType = xml.next();
            if (eventType == 2) {
                break;
            }
        } while (eventType != 1);
        if (eventType == 2) {
            String name = xml.getName();
            // Throws NullPointerException if the parser reports no name, before any comparison is
            // made.
            name.getClass();
            if (name.equals("gradient")) {
                String name2 = xml.getName();
                if (name2.equals("gradient")) {
                    // Each gradient attribute is read only when it is present in the XML and
                    // defaults to 0 otherwise. The numeric arguments are indices into the
                    // GradientColor styleable, which is why they do not follow the order of the
                    // reads.
                    TypedArray gradientAttrs = androidx.core.content.res.TypedArrayUtils.obtainAttributes(resources, theme, asAttributeSet, androidx.core.R.styleable.GradientColor);
                    float startX = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "startX") ? 0.0f : gradientAttrs.getFloat(8, 0.0f);
                    float startY = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "startY") ? 0.0f : gradientAttrs.getFloat(9, 0.0f);
                    float endX = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "endX") ? 0.0f : gradientAttrs.getFloat(10, 0.0f);
                    float endY = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "endY") ? 0.0f : gradientAttrs.getFloat(11, 0.0f);
                    float centerX = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "centerX") ? 0.0f : gradientAttrs.getFloat(3, 0.0f);
                    float centerY = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "centerY") ? 0.0f : gradientAttrs.getFloat(4, 0.0f);
                    int type = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "type") ? 0 : gradientAttrs.getInt(2, 0);
                    int startColor = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "startColor") ? 0 : gradientAttrs.getColor(0, 0);
                    // Records whether centerColor was written at all, so a centre colour whose
                    // value is 0 still selects the three-colour fallback.
                    boolean hasAttribute = androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "centerColor");
                    int centerColor = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "centerColor") ? 0 : gradientAttrs.getColor(7, 0);
                    int endColor = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "endColor") ? 0 : gradientAttrs.getColor(1, 0);
                    int tileMode = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "tileMode") ? 0 : gradientAttrs.getInt(6, 0);
                    float gradientRadius = !androidx.core.content.res.TypedArrayUtils.hasAttribute(xml, "gradientRadius") ? 0.0f : gradientAttrs.getFloat(5, 0.0f);
                    // The TypedArray is returned to the pool here, so every attribute must already
                    // have been read.
                    gradientAttrs.recycle();
                    ArrayList offsets = new ArrayList(20);
                    ArrayList colorValues = new ArrayList(20);
                    // Child <item> tags sit one level below the <gradient> element; this depth
                    // bounds the loop that follows.
                    int innerDepth = xml.getDepth() + 1;
                    while (true) {
                        int next = xml.next();
                        if (next == 1) {
                            break;
                        }
                        int itemDepth = xml.getDepth();
                        // An END_TAG shallower than the child depth closes <gradient>, which ends
                        // item collection without consuming later siblings.
                        if (itemDepth < innerDepth && next == 3) {
                            break;
                        } else if (next == 2 && itemDepth <= innerDepth && xml.getName().equals("item")) {
                            TypedArray itemAttrs = androidx.core.content.res.TypedArrayUtils.obtainAttributes(resources, theme, asAttributeSet, androidx.core.R.styleable.GradientColorItem);
                            boolean hasValue = itemAttrs.hasValue(0);
                            boolean hasValue2 = itemAttrs.hasValue(1);
                            // Both attributes are mandatory: index 0 is the colour and index 1 is
                            // the offset. An item that lacks either one aborts the whole parse.
                            if (hasValue && hasValue2) {
                                int color = itemAttrs.getColor(0, 0);
                                float offset = itemAttrs.getFloat(1, 0.0f);
                                itemAttrs.recycle();
                                // Colours and offsets are appended in document order as parallel
                                // lists, so stop i pairs colorValues[i] with offsets[i].
                                colorValues.add(Integer.valueOf(color));
                                offsets.add(Float.valueOf(offset));
                            } else {
                                throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                            }
                        }
                    }
                    // Explicit items take precedence over start/center/end colours. With two
                    // items, for example, the stops are those two colours at their offsets. With
                    // no items the stops fall back to the attributes.
                    holders.TaskHolder stops = colorValues.size() > 0 ? new holders.TaskHolder(colorValues, offsets) : null;
                    if (stops == null) {
                        stops = hasAttribute ? new holders.TaskHolder(startColor, centerColor, endColor) : new holders.TaskHolder(startColor, endColor);
                    }
                    // Type 1 is radial, type 2 is sweep, and any other value is linear. For
                    // tileMode, 1 maps to REPEAT, 2 to MIRROR and anything else to CLAMP.
                    if (type != 1) {
                        if (type != 2) {
                            // A linear gradient runs from (startX,startY) to (endX,endY). The
                            // centre and radius values are ignored here.
                            shader = new LinearGradient(startX, startY, endX, endY, (int[]) stops.first, (float[]) stops.second, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                        } else {
                            // A sweep gradient has no tile mode, so tileMode is unused on this
                            // branch.
                            shader = new SweepGradient(centerX, centerY, (int[]) stops.first, (float[]) stops.second);
                        }
                    } else if (gradientRadius > 0.0f) {
                        shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) stops.first, (float[]) stops.second, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                    } else {
                        throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                    }
                    // Uses the (Object, Object, int, int) constructor: the shader goes in primary,
                    // secondary is null and count is 0, which makes hasStatefulColor false for
                    // gradients.
                    return new MultiTypeHolder(shader, (ColorStateList) null, 0, 3);
                }
                throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
            } else if (name.equals("selector")) {
                ColorStateList colorStateList = androidx.core.content.res.ColorStateListInflaterCompat.createFromXmlInner(resources, xml, asAttributeSet, theme);
                // count starts at the default colour, so updateColorForState reports a change only
                // when a state resolves to a different colour.
                return new MultiTypeHolder(null, colorStateList, colorStateList.getDefaultColor(), 3);
            } else {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
        } else {
            throw new XmlPullParserException("No start tag found");
        }
    }

    @Override // stacktrace.StackTraceFilter
    public final StackTraceElement[] filter(StackTraceElement[] elements) {
        // A trace already within the limit (1024 with the filter-array constructor) is returned
        // untouched with no strategy run.
        if (elements.length <= this.count) {
            return elements;
        }
        StackTraceElement[] trimmed = elements;
        // Strategies run in array order and stop as soon as a result fits within count.
        for (stacktrace.StackTraceFilter strategy : (stacktrace.StackTraceFilter[]) this.primary) {
            if (trimmed.length <= this.count) {
                break;
            }
            trimmed = strategy.filter(elements);
        }
        // Anything still over the limit goes to the middle-out trimmer kept in secondary. For
        // example, 3000 frames that no strategy brings under 1024 end up trimmed there.
        return trimmed.length > this.count ? ((com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy) this.secondary).getTrimmedStackTrace(trimmed) : trimmed;
    }

    /**
     * Replaces the handle centre with a new PointF instead of mutating the old one.
     */
    public final void setPoint(float x, float y) {
        this.secondary = new PointF(x, y);
    }

    /**
     * Draws a filled disc of radius 12 in the colour held in count, then a 2-pixel outline in -1,
     * which is opaque white as ARGB. Both draws share one Paint, so the style and colour are set
     * again before each draw.
     */
    public final void drawHandle(Canvas canvas) {
        ((Paint) this.primary).setColor(this.count);
        ((Paint) this.primary).setStyle(Paint.Style.FILL);
        canvas.drawCircle(((PointF) this.secondary).x, ((PointF) this.secondary).y, 12.0f, (Paint) this.primary);
        ((Paint) this.primary).setColor(-1);
        ((Paint) this.primary).setStyle(Paint.Style.STROKE);
        ((Paint) this.primary).setStrokeWidth(2.0f);
        canvas.drawCircle(((PointF) this.secondary).x, ((PointF) this.secondary).y, 12.0f, (Paint) this.primary);
    }

    /**
     * Holds no resources of its own, so release has nothing to do.
     */
    @Override // extractor.Extractor
    public final void release() {
    }

    /**
     * Brackets targetTime between the sync frame at the current peek position and the next one
     * found past it.
     */
    @Override // extractor.Extractor
    public final extractor.SeekResult seek(extractor.ExtractorInput extractorInput, long targetTime) throws EOFException, InterruptedIOException, errors.UnrecognizedFormatException, errors.BadDataException, errors.EndOfStreamException, errors.TruncatedDataException, errors.InvalidHeaderException, errors.UnsupportedCodecException {
        long position = extractorInput.getPosition();
        long scanForSync = scanForSync(extractorInput);
        long peekPosition = extractorInput.getPeekPosition();
        // Skips at least 6 bytes, or a whole frame when the frame size is larger, so the second
        // scan cannot match the same frame again.
        extractorInput.skipFully(Math.max(6, ((extractor.StreamInfo) this.primary).frameSize));
        long scanForSync2 = scanForSync(extractorInput);
        long peekPosition2 = extractorInput.getPeekPosition();
        // Example with the first frame at 1000 and the next at 2000: a target of 1500 falls
        // between them and returns type 0 at the first frame's peek position.
        if (scanForSync <= targetTime && scanForSync2 > targetTime) {
            return new extractor.SeekResult(0, -9223372036854775807L, peekPosition);
        }
        // A target at or beyond the second frame, such as 2500, returns type -2 with the second
        // frame's time and position, so a search can continue forward.
        if (scanForSync2 <= targetTime) {
            return new extractor.SeekResult(-2, scanForSync2, peekPosition2);
        }
        // Otherwise the target lies before the first frame (such as 500), and the result is type
        // -1 with the first frame's time and the starting read position.
        return new extractor.SeekResult(-1, scanForSync, position);
    }

    @Override // changes.ChangeListener
    public final Object flush() {
        // The kind-specific payload is unpacked here: a store handle, the entry to write, and an
        // index held in count.
        store.StoreHandle handle = (store.StoreHandle) this.primary;
        model.Entry entry = (model.Entry) this.secondary;
        int index = this.count;
        ((store.EntryStore) handle.target).write(entry, index + 1, false);
        return null;
    }

    public final boolean isNearPoint(PointF pointF) {
        float dx = ((PointF) this.secondary).x - pointF.x;
        float dy = ((PointF) this.secondary).y - pointF.y;
        // Compares squared distance against 42 squared to avoid a square root. For example, dx 30
        // and dy 30 give 1800, which is over 1764, so the point is not near.
        return (dy * dy) + (dx * dx) <= 1764.0f;
    }

    public final void putValue(int key, tracks.TrackValue value) {
        int current = this.count;
        // A count of -1 means the array was just created or reset. The assertion requires it to be
        // empty before the cursor restarts at 0.
        if (current == -1) {
            com.google.android.exoplayer2.util.Assertions.checkState(((SparseArray) this.primary).size() == 0);
            this.count = 0;
        }
        if (((SparseArray) this.primary).size() > 0) {
            int keyAt = ((SparseArray) this.primary).keyAt(((SparseArray) this.primary).size() - 1);
            // Keys must arrive in non-decreasing order; a smaller key than the current last one
            // fails the argument check.
            com.google.android.exoplayer2.util.Assertions.checkArgument(key >= keyAt);
            // A repeated last key releases the value it replaces. SparseArray.append with a key
            // that is not greater than the last falls back to put, so the new value overwrites it.
            if (keyAt == key) {
                media.Releaser releaser = (media.Releaser) this.secondary;
                releaser.release(((SparseArray) this.primary).valueAt(((SparseArray) this.primary).size() - 1));
            }
        }
        ((SparseArray) this.primary).append(key, value);
    }

    public final void reset() {
        // Kind 1 is the identity map; every other kind is treated as the SparseArray layout.
        switch (this.kind) {
            case 1:
                this.count = 0;
                // Both parallel arrays are cleared so the map drops its references, and count
                // returns to 0.
                arrays.ArrayOps.clearArray((Object[]) this.primary);
                arrays.ArrayOps.clearArray((Object[]) this.secondary);
                return;
            default:
                // Every stored value is handed to the Releaser before the array is cleared.
                for (int i = 0; i < ((SparseArray) this.primary).size(); i++) {
                    ((media.Releaser) this.secondary).release(((SparseArray) this.primary).valueAt(i));
                }
                // Sets the cursor back to the "fresh" marker so the next putValue checks emptiness
                // again.
                this.count = -1;
                ((SparseArray) this.primary).clear();
                return;
        }
    }

    // Binary search over keys sorted by identity hash code; returns -(insertion point + 1) when absent.
    public final int indexOf(Object obj) {
        int identityHashCode = System.identityHashCode(obj);
        // Only the first count slots are searched; slots beyond count are spare capacity.
        int high = this.count - 1;
        Object[] objArr = (Object[]) this.primary;
        int low = 0;
        while (low <= high) {
            // An unsigned shift computes the midpoint without int overflow.
            int mid = (low + high) >>> 1;
            Object candidate = objArr[mid];
            int identityHashCode2 = System.identityHashCode(candidate);
            if (identityHashCode2 < identityHashCode) {
                low = mid + 1;
            } else if (identityHashCode2 > identityHashCode) {
                high = mid - 1;
            } else {
                // Equal hashes can belong to different objects, so a hash hit that is not the same
                // object scans its neighbours with the same hash. Example with hashes [10,20,30]
                // and a search for 25: low becomes 2, high becomes 1, and -3 is returned, meaning
                // insert at index 2.
                return obj == candidate ? mid : probeIndex(mid, identityHashCode, obj);
            }
        }
        return -(low + 1);
    }

    // Scans the neighbours that share the same hash for the exact key.
    public final int probeIndex(int index, int hash, Object key) {
        switch (kind) {
            case 1: {
                Object[] array = (Object[]) primary;
                int sz = count;
                // Walks left through the run of equal hashes and stops at the first different
                // hash, since the array is sorted.
                for (int i = index - 1; -1 < i; i--) {
                    Object item = array[i];
                    if (item == key) {
                        return i;
                    }
                    if (System.identityHashCode(item) != hash) {
                        break;
                    }
                }
                int i = index + 1;
                while (true) {
                    if (i < sz) {
                        Object item = array[i];
                        if (item == key) {
                            return i;
                        }
                        if (System.identityHashCode(item) != hash) {
                            // The first differing hash on the right ends the run. ~i equals
                            // -(i+1), the same absent-key encoding indexOf uses, with the
                            // insertion point at the end of the run.
                            return ~i;
                        }
                        i++;
                    } else {
                        // Reaching the end of the used slots means the key belongs after every
                        // element.
                        return ~sz;
                    }
                }
            }
            default: {
                // In this layout primary holds the hashes and secondary holds reference entries at
                // the same indices.
                for (int i = index - 1; -1 < i; i--) {
                    if (((int[]) primary)[i] != hash) {
                        break;
                    }
                    ReferenceEntry e = ((ReferenceEntry[]) secondary)[i];
                    Object referent;
                    // A missing entry or a cleared referent yields null, which never matches a
                    // non-null key.
                    if (e != null) {
                        referent = e.get();
                    } else {
                        referent = null;
                    }
                    if (referent == key) {
                        return i;
                    }
                }
                int i = index + 1;
                while (true) {
                    if (i < count) {
                        if (((int[]) primary)[i] != hash) {
                            break;
                        }
                        ReferenceEntry e = ((ReferenceEntry[]) secondary)[i];
                        Object referent;
                        if (e != null) {
                            referent = e.get();
                        } else {
                            referent = null;
                        }
                        if (referent == key) {
                            return i;
                        }
                        i++;
                    } else {
                        // Running off the end reports count as the insertion point.
                        i = count;
                        break;
                    }
                }
                return ~i;
            }
        }
    }

    public final long scanForSync(extractor.ExtractorInput extractorInput) throws EOFException, InterruptedIOException, errors.UnrecognizedFormatException, errors.BadDataException, errors.EndOfStreamException, errors.TruncatedDataException, errors.InvalidHeaderException, errors.UnsupportedCodecException {
        // Scans only while more than 6 bytes remain past the peek position, which leaves room for
        // a sync word and part of a header.
        while (extractorInput.getPeekPosition() < extractorInput.getLength() - 6) {
            extractor.StreamInfo streamInfo = (extractor.StreamInfo) this.primary;
            int syncCode = this.count;
            pool.BufferPool result = (pool.BufferPool) this.secondary;
            long peekPosition = extractorInput.getPeekPosition();
            byte[] syncBytes = new byte[2];
            int bytesRead = 0;
            extractorInput.readFully(syncBytes, 0, 2);
            // Reads the two bytes as a big-endian value; for example, bytes 0xFF then 0xF8 give
            // 0xFFF8, which is compared with the sync code in count.
            if (((syncBytes[1] & 255) | ((syncBytes[0] & 255) << 8)) == syncCode) {
                media.ParsableBytes header = new media.ParsableBytes(16);
                System.arraycopy(syncBytes, 0, header.data, 0, 2);
                byte[] headerData = header.data;
                // Fills the 16-byte header by peeking up to 14 more bytes; a return of -1 at end
                // of input stops early with fewer bytes.
                while (bytesRead < 14) {
                    int read = extractorInput.read(headerData, 2 + bytesRead, 14 - bytesRead);
                    if (read == -1) {
                        break;
                    }
                    bytesRead += read;
                }
                header.setLength(bytesRead);
                extractorInput.resetPeekPosition();
                // Discards the peeked bytes and moves the read position to the candidate's first
                // byte, so a confirmed frame leaves the input positioned at its start.
                extractorInput.skipFully((int) (peekPosition - extractorInput.getPosition()));
                if (frames.FrameMatcher.matchesRecord(header, streamInfo, syncCode, result)) {
                    // On a match the loop exits before the one-byte skip below, so the stream
                    // stays at the frame start.
                    break;
                }
            } else {
                extractorInput.resetPeekPosition();
                extractorInput.skipFully((int) (peekPosition - extractorInput.getPosition()));
            }
            // After a rejected candidate the scan moves forward one byte and tries again.
            extractorInput.skipFully(1);
        }
        // When the input ran out without a match, the rest of the input is skipped and the stream
        // duration is returned in place of a frame time.
        if (extractorInput.getPeekPosition() >= extractorInput.getLength() - 6) {
            extractorInput.skipFully((int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
            return ((extractor.StreamInfo) this.primary).durationUs;
        }
        // Returns the offset field of the holder that was passed to the frame matcher.
        return ((pool.BufferPool) this.secondary).offset;
    }

    public final Object findValueAt(int key) {
        // A fresh array (-1) starts the cursor at index 0.
        if (this.count == -1) {
            this.count = 0;
        }
        while (true) {
            int index = this.count;
            // Moves the cursor back while the key lies below the key at the cursor.
            if (index <= 0 || key >= ((SparseArray) this.primary).keyAt(index)) {
                break;
            }
            this.count--;
        }
        // Moves forward while the next key is still at or below the requested key. The result is
        // the entry with the greatest key not above it, or the first entry when the key is smaller
        // than all. Example with keys [0,100,200] and a request for 150: the cursor lands on 100.
        // Because the cursor persists, lookups with rising keys take few steps.
        while (this.count < ((SparseArray) this.primary).size() - 1 && key >= ((SparseArray) this.primary).keyAt(this.count + 1)) {
            this.count++;
        }
        return ((SparseArray) this.primary).valueAt(this.count);
    }

    public final Object get(Object key) {
        app.reactive.NullChecks.checkParameterNotNull("key", key);
        int index = indexOf(key);
        // Values sit in the slot with the same index as their key, so a found index reads the
        // value directly; an absent key gives null.
        return index >= 0 ? ((Object[]) this.secondary)[index] : null;
    }

    public final boolean hasStatefulColor() {
        // Only a ColorStateList can react to state; a gradient shader never counts as stateful.
        if (((Shader) this.primary) == null) {
            Object obj = this.secondary;
            if (((ColorStateList) obj) != null && ((ColorStateList) obj).isStateful()) {
                return true;
            }
        }
        return false;
    }

    public final boolean updateColorForState(int[] stateSet) {
        if (hasStatefulColor()) {
            ColorStateList colorStateList = (ColorStateList) this.secondary;
            int colorForState = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
            // count caches the last resolved colour, so a repeated state set returns false and
            // only a real change returns true.
            if (colorForState != this.count) {
                this.count = colorForState;
                return true;
            }
        }
        return false;
    }

    public final void put(Object key, Object value) {
        app.reactive.NullChecks.checkParameterNotNull("key", key);
        Object[] keys = (Object[]) this.primary;
        Object[] values = (Object[]) this.secondary;
        int size = this.count;
        int found = indexOf(key);
        // An existing key has its value overwritten in place; size and order stay unchanged.
        if (found >= 0) {
            values[found] = value;
            return;
        }
        // Decodes the insertion point from indexOf's -(index+1) result.
        int idx = -(found + 1);
        boolean grow;
        if (size == keys.length) {
            grow = true;
        } else {
            grow = false;
        }
        Object[] newKeys;
        if (grow) {
            // A full array doubles in size, for example from 16 to 32 slots. Otherwise the
            // insertion shifts within the same array.
            newKeys = new Object[size * 2];
        } else {
            newKeys = keys;
        }
        int tail = idx + 1;
        arrays.ArrayOps.insertShift(tail, idx, size, keys, newKeys);
        if (grow) {
            arrays.ArrayOps.copyRange(keys, newKeys, 0, idx, 6);
        }
        newKeys[idx] = key;
        this.primary = newKeys;
        Object[] newValues;
        if (grow) {
            newValues = new Object[size * 2];
        } else {
            newValues = values;
        }
        // Values are moved exactly like keys, so the two arrays stay index-aligned.
        arrays.ArrayOps.insertShift(tail, idx, size, values, newValues);
        if (grow) {
            arrays.ArrayOps.copyRange(values, newValues, 0, idx, 6);
        }
        newValues[idx] = value;
        this.secondary = newValues;
        // count grows only after both arrays hold the new pair.
        this.count++;
    }

    public final void append(String key, headers.HeaderPair value) {
        int needed = this.count + 1;
        Object[] objArr = (Object[]) this.primary;
        // Pairs are stored flat, with key i at slot 2i and its value at 2i+1, so n pairs need 2n
        // slots.
        if (needed * 2 > objArr.length) {
            int required = needed * 2;
            if (required >= 0) {
                int length = objArr.length;
                // Growth is either 1.5 times plus one or the next power of two at or above the
                // required size, whichever covers it. Example: length 4 with 2 pairs needs 6;
                // 4+2+1=7 is enough, so the new length is 7.
                int newLength = length + (length >> 1) + 1;
                if (newLength >= required) {
                    required = newLength;
                } else {
                    int highestBit = Integer.highestOneBit(required - 1);
                    required = (highestBit << 1);
                }
                // Doubling a large power of two can overflow to negative; the size is then capped
                // at Integer.MAX_VALUE.
                if (required < 0) {
                    required = Integer.MAX_VALUE;
                }
                objArr = Arrays.copyOf(objArr, required);
            } else {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
        }
        objArr[(this.count + this.count)] = key;
        objArr[(this.count + this.count) + 1] = value;
        this.count++;
        this.primary = objArr;
    }

    public final byte[] formatLogBytes(int mode) {
        ((LogSettings) this.secondary).enabled = 1 == (mode ^ 1);
        LogSettings settings = (LogSettings) this.secondary;
        settings.verbose = Boolean.FALSE;
        app.core2.ImageProcessor gatherer = (app.core2.ImageProcessor) this.primary;
        settings.getClass();
        // The request config is built from the settings just set up, so those settings must be in
        // place first.
        gatherer.requestConfig = new RequestConfig(settings);
        try {
            // Initialisation runs before the static factory field is read.
            LoggerFactory.init();
            LoggerFactory factory = LoggerFactory.factory;
            app.core2.ImageProcessor source = (app.core2.ImageProcessor) this.primary;
            source.getClass();
            ModelBundle config = new ModelBundle(source);
            // Mode 0 produces UTF-8 JSON with null fields left out; any other mode uses the log
            // encoder built from copies of the registry maps.
            if (mode == 0) {
                encoding.EncoderConfig encoderConfig = new encoding.EncoderConfig();
                factory.configure(encoderConfig);
                encoderConfig.ignoreNulls = true;
                return new json.JsonEncoder(19, encoderConfig).toJsonString(config).getBytes("utf-8");
            }
            app.core3.SerializerRegistry metricRegistry = new app.core3.SerializerRegistry();
            factory.configure(metricRegistry);
            logging.LogEncoder config2 = new logging.LogEncoder(new HashMap(metricRegistry.serializers), new HashMap(metricRegistry.cache), metricRegistry.fallback);
            return config2.format(config);
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    /**
     * Identity map layout: parallel key and value arrays of the given capacity, with count
     * starting at 0.
     */
    public MultiTypeHolder(int capacity) {
        this.kind = 1;
        this.primary = new Object[capacity];
        this.secondary = new Object[capacity];
    }

    public MultiTypeHolder() {
        // Gives the identity map a default capacity of 16 slots.
        this(16);
    }

    public MultiTypeHolder(int kind, int extra) {
        this.kind = kind;
        // Kind 17 is the flat pair array with 8 slots. Kind 23 is the drawn handle, with a PointF
        // at the origin and an anti-aliased Paint (flag 1). Any other kind gets 16-slot hash and
        // reference-entry arrays for probeIndex.
        if (kind != 17) {
            if (kind != 23) {
                this.primary = new int[16];
                this.secondary = new ReferenceEntry[16];
                return;
            }
            this.secondary = new PointF();
            this.primary = new Paint(1);
            return;
        }
        this.primary = new Object[8];
        this.count = 0;
    }

    public MultiTypeHolder(int code, Activity activity, network.ResultListener listener) {
        this.kind = 24;
        // A null activity is rejected before any field is assigned.
        app.reactive.NullChecks.checkParameterNotNull("activity", activity);
        this.count = code;
        this.primary = activity;
        this.secondary = listener;
    }

    /**
     * Generic constructor; the argument order differs from the two other generic constructors
     * below, so the position of count decides which one is called.
     */
    public MultiTypeHolder(int count, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.count = count;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Frame-scanner layout: count is the sync code and a fresh BufferPool in secondary is handed
     * to the frame matcher.
     */
    public MultiTypeHolder(int count, extractor.StreamInfo primary) {
        this.kind = 8;
        this.primary = primary;
        this.count = count;
        this.secondary = new pool.BufferPool(1);
    }

    public MultiTypeHolder(FrameLayout frameLayout) {
        // Delegates to the (Object, int, Object, int) form: the layout goes in primary, count is
        // 1, secondary is null and kind is 16.
        this(frameLayout, 1, null, 16);
    }

    public MultiTypeHolder(sinks.ByteSink sink, byte[] bytes, int offset) {
        this.kind = 19;
        this.secondary = sink;
        this.primary = bytes;
        this.count = offset;
    }

    public MultiTypeHolder(Object primary, int count, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.count = count;
        this.secondary = secondary;
    }

    /**
     * Used by createFromXml, with primary as the Shader, secondary as the ColorStateList and count
     * as the current colour.
     */
    public MultiTypeHolder(Object primary, Object secondary, int count, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.count = count;
    }

    public MultiTypeHolder(app.core2.ImageProcessor gatherer, int flags) {
        this.kind = 18;
        // Each holder gets its own LogSettings object, which formatLogBytes changes on every call.
        this.secondary = new LogSettings();
        this.primary = gatherer;
        LoggerFactory.init();
        this.count = flags;
    }

    public MultiTypeHolder(sessions.SessionReleaser drmSession) {
        this.kind = 10;
        this.primary = new SparseArray();
        this.secondary = drmSession;
        // -1 marks the sparse array as fresh for putValue and findValueAt.
        this.count = -1;
    }

    public MultiTypeHolder(loading.Loader loader, String tag) {
        this.kind = 22;
        this.primary = loader;
        this.secondary = tag;
        this.count = 0;
    }

    public MultiTypeHolder(extractor.StreamInfo info, int id) {
        // Swaps the arguments into the kind-8 frame-scanner constructor.
        this(id, info);
    }

    public MultiTypeHolder(slots.Slot slot) {
        this.kind = 0;
        this.primary = new Object();
        this.secondary = slot;
        this.count = 0;
    }

    public MultiTypeHolder(headers.PairPool pairPool) {
        this.kind = 4;
        this.secondary = pools.Pools.createPool(150, new common.LoyaltyCardArgs(8, this));
        this.primary = pairPool;
    }

    public MultiTypeHolder(stacktrace.StackTraceFilter[] filters) {
        this.kind = 21;
        this.count = 1024;
        this.primary = filters;
        // The limit and the middle-out trimmer both use 1024, so the trimmer targets the same size
        // that filter checks against.
        this.secondary = new com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy(1024);
    }
}
