package app.trace;

import android.os.Build;

import app.core3.TraceSettings;

import device.DeviceInfo;

import diagnostics.DiagnosticsCore;

import network.RequestHeader;

import app.data.JsonSource;

import registry.CacheRegistry;

import kotlin.Pair;

import traces.CustomTrace;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON source that provides the finished custom traces together with the device and OS version.
 */
public final class CustomTracesProvider implements JsonSource {
    /**
     * The mapper is looked up in CacheRegistry, so it may be the same instance other holders of
     * the "TracesMapper" entry use.
     */
    public final TracesMapper traces;

    public CustomTracesProvider() {
        TracesMapper mapper;
        // reuse the shared mapper instance if it is still alive
        synchronized (CacheRegistry.instance) {
            LinkedHashMap instances = CacheRegistry.entries;
            // The registry keeps only a weak reference. Once no holder keeps the mapper it can be
            // collected, get() yields null and a fresh one replaces the entry.
            Reference reference = (WeakReference) instances.get("TracesMapper");
            Object cached;
            if (reference == null) {
                cached = null;
            } else {
                cached = reference.get();
            }
            // An entry of another type under this key counts as missing and is overwritten.
            mapper = (TracesMapper) (cached instanceof TracesMapper ? cached : null);
            if (mapper == null) {
                mapper = new TracesMapper();
                instances.put("TracesMapper", new WeakReference<>(mapper));
            }
        }
        this.traces = mapper;
    }

    /**
     * Creates a RequestHeader with the key "custom_traces" whose value is a JSON object with the list of
     * custom traces and the device and OS version.
     * If tracing is disabled or there are no traces to send, the value is an empty JSON object and the
     * returned flag is true.
     *
     * @return the RequestHeader paired with the flag telling whether no traces were added
     * @throws JSONException if there is an error converting the custom traces to JSON
     */
    @Override
    public final Pair toJson() throws JSONException {
        //get the traces
        DiagnosticsCore core = CacheRegistry.getDiagnostics();
        boolean enabled = TraceSettings.getInstance().enabled;
        JSONObject json = null;
        // Disabled tracing takes the same path as absent diagnostics: no JSON is built and the
        // flag is true.
        if (!enabled) {
            core = null;
        }
        if (core != null) {
            ArrayList list;
            synchronized (core.lock) {
                list = core.cacheManager.getEntries();
            }
            // An empty store sends "{}". A store holding only unfinished traces still sends dv, os
            // and an empty tl, with the flag false.
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                // keep only the traces that have a duration
                ArrayList<CustomTrace> finished = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    CustomTrace next = (CustomTrace) iterator.next();
                    if (next.dmus != -1L) {
                        finished.add(next);
                    }
                }
                //convert the traces to JSON
                json = new JSONObject();
                json.put("dv", DeviceInfo.getDevice());
                json.put("os", String.valueOf(Build.VERSION.SDK_INT));
                JSONArray array = new JSONArray();
                for (CustomTrace entry : finished) {
                    JSONObject traceJson = new JSONObject();
                    traceJson.put("n", entry.name);
                    traceJson.put("st", entry.startTime);
                    traceJson.put("dmus", entry.dmus);
                    // bg is true only when the trace both started and ended in the background.
                    traceJson.put("bg", entry.startedInBackground && entry.endedInBackground);
                    HashMap attributes = entry.attributes;
                    // An empty attribute map leaves "att" out entirely instead of sending an empty
                    // object.
                    if (attributes.isEmpty()) {
                        attributes = null;
                    }
                    JSONObject attributesJson;
                    if (attributes == null) {
                        attributesJson = null;
                    } else {
                        attributesJson = new JSONObject();
                        for (String key : (Set<String>) attributes.keySet()) {
                            attributesJson.put(key, attributes.get(key));
                        }
                    }
                    if (attributesJson != null) {
                        traceJson.put("att", attributesJson);
                    }
                    array.put(traceJson);
                }
                json.put("tl", array);
            }
        }
        //create a header with the key "custom_traces" and the JSON object as the value
        RequestHeader header = new RequestHeader("custom_traces", json == null ? new JSONObject() : json);
        // The header always carries an object, so only this flag tells an empty payload apart.
        Boolean isEmpty = json == null;
        return new Pair(header, isEmpty);
    }
}
