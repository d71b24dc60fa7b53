/*
 * Parses the text of one thread's block from a thread dump. toJson pulls the thread name,
 * priority, tid, state and group out of the header with regular expressions into a JSONObject,
 * skipping fields that don't match. isMainThread reads the name from a matcher built lazily on
 * first use and cached in attrsMatcher. buildStacktrace streams frame lines from
 * StackFramesProducer through a shared counter and a line limit, and reports how many lines were
 * cut off.
 */
package app.anr;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Pair;
import app.common.ResultUtils;
import counting.CountingMapper;

import kotlin.jvm.internal.Ref.IntRef;
import limits.LimitPredicate;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import tasks.ResponseTask;
import kotlin.text.StringsKt;
import app.regex.StringUtils;
import app.core3.ReactiveUtils;

import org.json.JSONObject;

public final class ThreadBlock {
    /**
     * Built on the first isMainThread call and reused afterwards. Its group 1 is taken as the
     * thread name.
     */
    public final Lazy attrsMatcher;
    public final String threadBlock;

    public ThreadBlock(String str) {
        Intrinsics.checkNotNullParameter(str, "threadBlock");
        this.threadBlock = str;
        this.attrsMatcher = kotlin.LazyKt.lazy(new ResponseTask(7, this));
    }

    // Bit 0 of mask resets maxLines to its default, bit 1 drops the header.
    // Returns the built text and how far the line count went past maxLines.
    public static Pair buildStacktrace(ThreadBlock block, int maxLines, String header, int mask) {
        // With bit 0 set, maxLines becomes Integer.MAX_VALUE, so the limit predicate never cuts a
        // line.
        if ((mask & 1) != 0) {
            maxLines = Integer.MAX_VALUE;
        }
        Integer droppedLines = null;
        if ((mask & 2) != 0) {
            header = null;
        }
        // lineCount is shared by the mapper and the limit predicate. Because sequences are lazy,
        // the count only advances as the loop below pulls lines.
        IntRef lineCount = new IntRef();
        StringBuilder stacktraceBuilder = new StringBuilder();
        if (header != null) {
            stacktraceBuilder.append(header);
            stacktraceBuilder.append('\n');
        }
        Sequence lines = SequencesKt.filter(
                SequencesKt.map(ReactiveUtils.sequence(new StackFramesProducer(block, null)), new CountingMapper(10, lineCount)),
                new LimitPredicate(maxLines, 1, lineCount));
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            // Only the first element of each pair, the line text, is appended. No separator is
            // added here, so any line break comes from the text itself.
            stacktraceBuilder.append((String) ((Pair) iterator.next()).getFirst());
        }
        // For example, maxLines 50 with a final count of 57 returns 7. With bit 0 set, the
        // difference is never positive for a non-negative count, so 0 is returned.
        Integer overflow = lineCount.element - maxLines;
        if (overflow.intValue() > 0) {
            droppedLines = overflow;
        }
        int dropped = droppedLines == null ? 0 : droppedLines.intValue();
        String stacktrace = stacktraceBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(stacktrace, "stacktraceBuilder.toString()");
        Integer droppedCount = dropped;
        return new Pair(stacktrace, droppedCount);
    }

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // Group 1 is the quoted name, 2 the prio digits, 3 the tid digits and 4 the first
        // letters-only word after them. For example, "main" prio=5 tid=1 Native yields main, 5, 1
        // and Native.
        Pattern compile = Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*", 0);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(this, flags)");
        Matcher matcher = compile.matcher(this.threadBlock);
        // The result of find() is ignored. If nothing matched, group() throws
        // IllegalStateException, the catch absorbs it, and none of these four fields is added.
        matcher.find();
        try {
            String group = matcher.group(1);
            if (!(group == null)) {
                jSONObject.put("threadName", group);
            }
            String group2 = matcher.group(3);
            if (!(group2 == null)) {
                // tid and priority are added only when they parse. A value too large for long or
                // int makes the parse return null, and the field is dropped.
                Number threadId = StringsKt.toLongOrNull(group2);
                if (!(threadId == null)) {
                    jSONObject.put("threadId", threadId.longValue());
                }
            }
            String group3 = matcher.group(2);
            if (!(group3 == null)) {
                Number priority = StringsKt.toIntOrNull(group3);
                if (!(priority == null)) {
                    jSONObject.put("threadPriority", priority.intValue());
                }
            }
            String group4 = matcher.group(4);
            if (!(group4 == null)) {
                jSONObject.put("threadState", group4);
            }
        } catch (Throwable th) {
            ResultUtils.createFailure(th);
        }
        // Searches the whole block for group="..."; the greedy (.*) runs to the last quote on that
        // line.
        Pattern compile2 = Pattern.compile("group=\"(.*)\"", 0);
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(this, flags)");
        Matcher matcher2 = compile2.matcher(this.threadBlock);
        matcher2.find();
        try {
            JSONObject threadGroup = null;
            String group5 = matcher2.group(1);
            if (group5 != null) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("name", group5);
                threadGroup = jSONObject2;
            }
            // A null threadGroup is still passed to put. JSONObject.put with null removes the key,
            // so the field ends up absent.
            jSONObject.put("threadGroup", threadGroup);
        } catch (Throwable th2) {
            ResultUtils.createFailure(th2);
        }
        return jSONObject;
    }

    public final boolean isMainThread() {
        Object result;
        Object value = this.attrsMatcher.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-attrsMatcher>(...)");
        Matcher matcher = (Matcher) value;
        try {
            Object isMain = Boolean.FALSE;
            // A missing name group leaves the result false.
            String group = matcher.group(1);
            if (!(group == null)) {
                isMain = Boolean.valueOf(StringUtils.equals(group, "main", true));
            }
            result = isMain;
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        // Any exception from group(), such as when the matcher found nothing, becomes false
        // instead of propagating.
        if (ResultUtils.exceptionOrNull(result) != null) {
            result = Boolean.FALSE;
        }
        return ((Boolean) result).booleanValue();
    }
}
