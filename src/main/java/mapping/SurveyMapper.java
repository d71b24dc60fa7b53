/*
 * Builds a Survey from the cursor's current row, column by column, through two helpers that fall
 * back to a default when a column is absent or SQL NULL.
 */
package mapping;

import android.database.Cursor;

import surveys.Survey;

/**
 * Reads a survey back from its surveys_table row (the fields the survey model keeps; columns the
 * row lacks keep the model's defaults).
 */
public final class SurveyMapper {
    private SurveyMapper() {
    }

    public static Survey fromCursor(Cursor cursor) {
        Survey survey = new Survey();
        survey.id = getLong(cursor, "survey_id", survey.id);
        survey.uuid = getString(cursor, "survey_token", survey.uuid);
        // Numeric columns are read as long and narrowed to int, so a value beyond the int range
        // wraps.
        survey.actionOnType = (int) getLong(cursor, "survey_type", survey.actionOnType);
        // Flags are stored as integers: any non-zero value is true, and a missing or NULL column
        // counts as false.
        survey.isAnswered = getLong(cursor, "answered", 0) != 0;
        survey.dismissedAt = getLong(cursor, "dismissed_at", survey.dismissedAt);
        survey.shownAt = getLong(cursor, "shown_at", survey.shownAt);
        // isShown has no column of its own: a shown_at of 1500 gives true, while 0 or below gives
        // false.
        survey.isShown = survey.shownAt > 0;
        survey.isCancelled = getLong(cursor, "isCancelled", 0) != 0;
        survey.attemptCount = (int) getLong(cursor, "attemptCount", survey.attemptCount);
        survey.eventsIndex = (int) getLong(cursor, "eventIndex", survey.eventsIndex);
        // Unlike the other flags, a missing or NULL shouldShowAgain counts as true.
        survey.shouldShowAgain = getLong(cursor, "shouldShowAgain", 1) != 0;
        survey.sessionCounter = (int) getLong(cursor, "sessionCounter", survey.sessionCounter);
        return survey;
    }

    private static long getLong(Cursor cursor, String column, long fallback) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex gives -1 for an unknown column, and the isNull check makes a NULL value
        // yield the fallback instead of whatever getLong returns for it.
        return index < 0 || cursor.isNull(index) ? fallback : cursor.getLong(index);
    }

    private static String getString(Cursor cursor, String column, String fallback) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? fallback : cursor.getString(index);
    }
}
