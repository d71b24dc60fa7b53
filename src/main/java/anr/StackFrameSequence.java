package anr;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.anr.ThreadBlock;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The body of the sequence of a thread section's stack frames, in order: each "at ..." line as a
 * pair of the frame's method and its location (the text in its parentheses, e.g. "Foo.java:12"
 * or "Native Method").
 */
public final class StackFrameSequence implements Function2 {
    private static final Pattern FRAME = Pattern.compile("^\\s*at\\s+([^(]+)\\((.*)\\)\\s*$");

    public final ThreadBlock thread;

    public StackFrameSequence(ThreadBlock thread, Continuation continuation) {
        this.thread = thread;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        List<Pair> frames = new ArrayList<>();
        for (String line : thread.threadBlock.split("\n")) {
            Matcher matcher = FRAME.matcher(line);
            if (matcher.matches()) {
                frames.add(new Pair(matcher.group(1).trim(), matcher.group(2)));
            }
        }
        return ((SequenceScope) scope).yieldAll(frames.iterator(), (Continuation) continuation);
    }
}
