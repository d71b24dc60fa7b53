package threads;

import android.os.Looper;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The threads of this process at the moment of an error, as an ANR report carries them:
 * mainThreadData holds the main thread with the error (name, exception, its stack trace and the
 * location of its top frame) and the counts of threads left out; threadsData holds every kept
 * thread, the main one first. Each thread gives its name, id, priority, state, group and stack
 * trace.
 */
public final class ThreadsParser {
    public final JSONObject mainThreadData = new JSONObject();
    public final JSONArray threadsData = new JSONArray();

    /**
     * crashingThread is the thread the error happened on (null: the main thread); maxThreads
     * limits the threads kept, the main thread included.
     */
    public ThreadsParser(ParsingStrategy strategy, AnrErrorDetails error, Thread crashingThread, int maxThreads) {
        Thread mainThread = Looper.getMainLooper().getThread();
        Thread errorThread = crashingThread != null ? crashingThread : mainThread;
        Map<Thread, StackTraceElement[]> all = Thread.getAllStackTraces();
        StackTraceElement[] mainStack = all.containsKey(mainThread) ? all.get(mainThread) : mainThread.getStackTrace();
        try {
            threadsData.put(entry(mainThread, mainStack, true, mainThread == errorThread));
            int dropped = 0;
            if (strategy != ParsingStrategy.MAIN_ONLY) {
                for (Map.Entry<Thread, StackTraceElement[]> thread : all.entrySet()) {
                    if (thread.getKey() == mainThread) {
                        continue;
                    }
                    if (threadsData.length() >= maxThreads) {
                        dropped++;
                        continue;
                    }
                    threadsData.put(entry(thread.getKey(), thread.getValue(), false, thread.getKey() == errorThread));
                }
            } else {
                dropped = all.size() - (all.containsKey(mainThread) ? 1 : 0);
            }
            mainThreadData.put("thread", threadJson(mainThread));
            JSONObject errorJson = new JSONObject();
            errorJson.put("name", error.name);
            errorJson.put("exception", error.message);
            errorJson.put("stackTrace", stackTrace(error.name + ": " + error.message, mainStack));
            if (mainStack.length > 0) {
                StackTraceElement top = mainStack[0];
                errorJson.put("location", top.getFileName() == null ? (top.isNativeMethod() ? "Native Method:-2" : "Unknown Source:-1")
                        : top.getFileName() + ":" + top.getLineNumber());
            }
            mainThreadData.put("error", errorJson);
            mainThreadData.put("droppedThreads", dropped);
            mainThreadData.put("terminatedThreads", 0);
        } catch (JSONException e) {
            // The parts put before the failure stay in the report.
        }
    }

    private static JSONObject entry(Thread thread, StackTraceElement[] stack, boolean isMain, boolean isCrashing)
            throws JSONException {
        JSONObject json = threadJson(thread);
        json.put("isMain", isMain);
        json.put("isCrashing", isCrashing);
        json.put("stackTrace", stackTrace(null, stack));
        json.put("droppedFrames", 0);
        JSONObject entry = new JSONObject();
        entry.put("thread", json);
        return entry;
    }

    private static JSONObject threadJson(Thread thread) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("threadName", thread.getName());
        json.put("threadId", thread.getId());
        json.put("threadPriority", thread.getPriority());
        json.put("threadState", thread.getState().name());
        ThreadGroup group = thread.getThreadGroup();
        if (group != null) {
            JSONObject groupJson = new JSONObject();
            groupJson.put("name", group.getName());
            json.put("threadGroup", groupJson);
        }
        return json;
    }

    /** The frames, one "\tat frame" line each, after the header line when there is one. */
    private static String stackTrace(String header, StackTraceElement[] stack) {
        StringBuilder text = new StringBuilder();
        if (header != null) {
            text.append(header).append('\n');
        }
        for (StackTraceElement frame : stack) {
            text.append("\tat ").append(frame).append('\n');
        }
        return text.toString();
    }
}
