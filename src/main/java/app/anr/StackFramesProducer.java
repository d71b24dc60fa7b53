package app.anr;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The body of the sequence of a thread block's stack lines (every line after the thread's header
 * line), each yielded as a pair of the line with its line break and its index.
 */
public final class StackFramesProducer implements Function2 {
    public final ThreadBlock block;

    public StackFramesProducer(ThreadBlock block, Continuation continuation) {
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        String[] lines = block.threadBlock.split("\n");
        List<Pair> frames = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            if (!lines[i].trim().isEmpty()) {
                frames.add(new Pair(lines[i] + "\n", frames.size()));
            }
        }
        // Hands every line over at once; the sequence ends when they are all read.
        return ((SequenceScope) scope).yieldAll(frames.iterator(), (Continuation) continuation);
    }
}
