package surveysdb;

import android.content.ContentValues;

import app.survey.model.Survey;
import sqlite.SessionStateTask;

/**
 * Writes surveys to the surveys table: its id, title and type, and the survey itself as JSON in
 * the questions column. Callers serialize inserts on this class.
 */
public final class SurveysDbHelper {
    private SurveysDbHelper() {
    }

    /**
     * Inserts the survey, replacing the row of the same survey_id; the row id, or -1 when the
     * database refuses it.
     */
    public static long insert(SessionStateTask database, Survey survey) throws org.json.JSONException {
        ContentValues values = new ContentValues();
        values.put("survey_id", survey.id);
        values.put("survey_title", survey.title);
        values.put("survey_type", survey.type);
        values.put("questions", survey.toJson());
        database.delete("surveys_table", "survey_id = ?", new String[]{String.valueOf(survey.id)});
        return database.insert("surveys_table", values);
    }
}
