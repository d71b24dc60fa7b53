/*
 * Builds a category tree from JSON, with truncated text fields and nested sub-categories. It can
 * also find the sub-categories of the entry whose slug matches.
 */
package app.reports;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import db.TextSanitizer;

public final class Category {
    public String name;
    public String description;
    public List subs;

    /**
     * Recurses through "subs" to any depth. Name and description go through TextSanitizer.truncate
     * with limits 35 and 75, and stay null when their keys are missing. subs is set to a list even
     * when the key is absent, so it is never null.
     */
    public static Category parseCategory(JSONObject categoryJson) throws JSONException {
        Category category = new Category();
        if (categoryJson.has("name")) {
            category.name = TextSanitizer.truncate(35, categoryJson.getString("name"));
        }
        if (categoryJson.has("description")) {
            category.description = TextSanitizer.truncate(75, categoryJson.getString("description"));
        }
        List subList = new ArrayList<>();
        if (categoryJson.has("subs")) {
            JSONArray array = categoryJson.getJSONArray("subs");
            for (int i = 0; i < array.length(); ++i) {
                subList.add(parseCategory(array.getJSONObject(i)));
            }
        }
        category.subs = subList;
        return category;
    }

    /**
     * Returns the subs of the first entry whose "slug" equals the given slug, or null if none
     * does. Any entry checked before a match that lacks "slug" makes getString throw
     * JSONException.
     */
    public static List findSubsBySlug(JSONArray categories, String slug) throws JSONException {
        for (int index = 0; index < categories.length(); index++) {
            if (slug.equals(categories.getJSONObject(index).getString("slug"))) {
                return parseCategory(categories.getJSONObject(index)).subs;
            }
        }
        return null;
    }
}
