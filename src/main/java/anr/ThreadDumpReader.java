package anr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The body of the sequence of a thread dump's thread sections (as in an ANR trace file): each
 * section starts at a line opening with a quote (the thread header, "name" prio=.. tid=..) and
 * runs until the next blank line. Lines outside a section are skipped. The state records the
 * progress.
 */
public final class ThreadDumpReader implements Function2 {
    public final InputStream stream;
    public final ThreadDumpState state;

    public ThreadDumpReader(InputStream stream, ThreadDumpState state, Continuation continuation) {
        this.stream = stream;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        List<String> sections = new ArrayList<>();
        StringBuilder current = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("\"")) {
                    if (current != null) {
                        sections.add(current.toString());
                        state.threadsRead++;
                    }
                    current = new StringBuilder(line);
                    state.inThread = true;
                } else if (line.trim().isEmpty()) {
                    if (current != null) {
                        sections.add(current.toString());
                        state.threadsRead++;
                        current = null;
                    }
                    state.inThread = false;
                } else if (current != null) {
                    current.append('\n').append(line);
                }
            }
        } catch (IOException e) {
            // What was read before the failure is still handed over.
        }
        if (current != null) {
            sections.add(current.toString());
            state.threadsRead++;
        }
        state.inThread = false;
        return ((SequenceScope) scope).yieldAll(sections.iterator(), (Continuation) continuation);
    }
}
