/*
 * Turns a list of ids into per-session crash-data payloads and deletes stored incident rows by
 * session. buildIncidentReport loads SessionIncident records through Tables, groups them by
 * session and then by CrashType, maps each type to a short key, and collects the non-null incident
 * ids into a JSON object wrapped as a "cd" KeyedJsonPayload. Elements of the input list that match
 * no grouped session get an empty payload. deleteBySessionIds removes matching rows from the
 * session_incident table and hands any failure to Tables.getOrReport.
 */
package app.incident;

import app.core3.LocationUtils;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import crash.model.CrashType;
import sqlite.SessionStateTask;
import executor.ExecutorProvider;
import session.model.KeyedJsonPayload;
import sql.SqlUtils;
import store.IncidentStore;
import app.common.ResultUtils;
import app.errors.ArgumentError;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless implementation of IncidentStore; callers use the shared INSTANCE.
 */
public final class IncidentRepository implements IncidentStore {
  public static final IncidentRepository INSTANCE = new IncidentRepository();

  /**
   * Returns a map from session id to payload; insertion-ordered LinkedHashMaps keep sessions and
   * types in the order they were first seen.
   */
  @Override
  public final Map buildIncidentReport(List incidentIds) throws JSONException {
    ExecutorProvider.get();
    Iterable incidents = Tables.toIncidents(incidentIds);
    // Groups incidents by sessionId, creating each group on first sight, so a session with three
    // incidents yields one key holding a three-element list.
    LinkedHashMap bySession = new LinkedHashMap();
    Iterator incidentIterator = incidents.iterator();

    while (incidentIterator.hasNext()) {
      Object incident = incidentIterator.next();
      Object sessionId = ((SessionIncident) incident).sessionId;
      List sessionGroup = (List) bySession.get(sessionId);
      if (sessionGroup == null) {
        sessionGroup = new ArrayList();
        bySession.put(sessionId, sessionGroup);
      }

      sessionGroup.add(incident);
    }

    LinkedHashMap reportsBySession = new LinkedHashMap(LocationUtils.growCapacity(bySession.size()));
    Iterator sessionIterator = bySession.entrySet().iterator();

    while (sessionIterator.hasNext()) {
      Entry sessionEntry = (Entry) sessionIterator.next();
      Object sessionKey = sessionEntry.getKey();
      List sessionIncidents = (List) sessionEntry.getValue();
      LinkedHashMap byType = new LinkedHashMap();
      Iterator sessionIncidentIterator = sessionIncidents.iterator();

      while (sessionIncidentIterator.hasNext()) {
        Object sessionIncident = sessionIncidentIterator.next();
        Object typeKey = ((SessionIncident) sessionIncident).incidentType;
        List typeGroup = (List) byType.get(typeKey);
        if (typeGroup == null) {
          typeGroup = new ArrayList();
          byType.put(typeKey, typeGroup);
        }

        typeGroup.add(sessionIncident);
      }

      // Incident types are reported under short keys.
      LinkedHashMap byTypeKey = new LinkedHashMap(LocationUtils.growCapacity(byType.size()));
      Iterator typeIterator = byType.entrySet().iterator();

      while (typeIterator.hasNext()) {
        Entry typeEntry = (Entry) typeIterator.next();
        CrashType type = (CrashType) typeEntry.getKey();
        String shortKey;
        // Any CrashType not listed here throws ArgumentError, which aborts the whole report rather
        // than skipping that type.
        switch (type) {
          case Termination:
            shortKey = "ats";
            break;
          case NDKCrash:
            shortKey = "ndkc";
            break;
          case NonFatalCrash:
            shortKey = "nf";
            break;
          case FatalCrash:
            shortKey = "f";
            break;
          case FatalHang:
            shortKey = "fh";
            break;
          case BG_ANR:
            shortKey = "bg_anr";
            break;
          case ANR:
            shortKey = "anr";
            break;
          default:
            throw new ArgumentError(15, 0);
        }

        byTypeKey.put(shortKey, typeEntry.getValue());
      }

      LinkedHashMap idsByType = new LinkedHashMap(LocationUtils.growCapacity(byTypeKey.size()));
      Iterator typeKeyIterator = byTypeKey.entrySet().iterator();

      while (typeKeyIterator.hasNext()) {
        Entry typeKeyEntry = (Entry) typeKeyIterator.next();
        Object typeKey = typeKeyEntry.getKey();
        Iterable typeIncidents = (Iterable) typeKeyEntry.getValue();
        Collection incidentIdList = new ArrayList();
        Iterator typeIncidentIterator = typeIncidents.iterator();

        while (typeIncidentIterator.hasNext()) {
          Object typeIncident = typeIncidentIterator.next();
          String incidentId = ((SessionIncident) typeIncident).incidentId;
          // Incidents with a null incidentId are dropped here, so a type whose incidents all lack
          // an id ends up with an empty list.
          if (incidentId != null) {
            incidentIdList.add(incidentId);
          }
        }

        idsByType.put(typeKey, incidentIdList);
      }

      JSONObject content = new JSONObject();
      Iterator idsIterator = idsByType.entrySet().iterator();

      while (idsIterator.hasNext()) {
        Entry idsEntry = (Entry) idsIterator.next();
        Collection ids = (Collection) idsEntry.getValue();
        // Empty id lists are left out of the JSON, so a type with no usable ids produces no key at
        // all; for example {f:[a], nf:[]} becomes {"f":["a"]}.
        Object nonEmptyIds = ids.isEmpty() ? null : ids;
        if (nonEmptyIds != null) {
          List idList = (List) nonEmptyIds;
          content.put((String) idsEntry.getKey(), new JSONArray(idList));
        }
      }

      // Each session payload is tagged "cd" and holds only the type keys with ids, possibly none.
      reportsBySession.put(sessionKey, new KeyedJsonPayload("cd", content));
    }

    // Sessions without any incident still get an empty payload.
    Map reports = reportsBySession;
    // Kotlin's minus keeps the input elements that are not already session keys in the report;
    // these get an empty "cd" payload.
    Iterable missingSessionIds = CollectionsKt.minus((Iterable) incidentIds, (Iterable) reports.keySet());
    // collectionSizeOrDefault falls back to 10 when the result is not a Collection, and the
    // capacity is never set below 16.
    int capacity = LocationUtils.growCapacity(CollectionsKt.collectionSizeOrDefault(missingSessionIds, 10));
    if (capacity < 16) {
      capacity = 16;
    }

    LinkedHashMap emptyReports = new LinkedHashMap(capacity);
    Iterator missingIterator = missingSessionIds.iterator();

    while (missingIterator.hasNext()) {
      Object missingSessionId = missingIterator.next();
      emptyReports.put(missingSessionId, new KeyedJsonPayload("cd", new JSONObject()));
    }

    // Empty payloads go in first and real reports are added after them; the two key sets never
    // overlap, so no report is overwritten.
    Map result = new LinkedHashMap(emptyReports);
    result.putAll(reports);
    return result;
  }

  @Override
  public final void deleteBySessionIds(List sessionIds) {
    ExecutorProvider.get();
    Object outcome;
    try {
      // The IN clause and its bound arguments are both built from the same sessionIds list, so
      // their order and count must match.
      String where = "session_id IN " + SqlUtils.toInClause(sessionIds);
      List args = SqlUtils.toArgs(sessionIds);
      SessionStateTask helper = app.database.schema.DatabaseProvider.getInstance().openDatabase();
      outcome = SqlUtils.deleteRows(helper, "session_incident", where, args);
    } catch (Throwable error) {
      // Any Throwable from building the query, opening the database or deleting is captured as a
      // failure value instead of being thrown.
      outcome = ResultUtils.createFailure(error);
    }

    // The outcome, success or failure, goes to Tables.getOrReport with Unit as the fallback and a
    // message used on failure.
    Tables.getOrReport(outcome, Unit.INSTANCE, "Failed to delete incidents by sessions ids ");
  }
}
