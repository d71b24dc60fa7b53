/*
 * Connects the app's bug-reporting flow to the live bug: it restarts view inspection for the
 * current activity, records an attachment path on the live bug, and turns remotely stored report
 * categories into PromptOption trees. getRemoteSubReportCategories reads a JSON array from
 * SharedPreferences, picks the sub-list for a report type by slug, and hands it to
 * buildCategories. buildCategories calls createCategory for each entry, and createCategory calls
 * buildCategories again for that entry's subs, so nesting depth follows the JSON. The inspection
 * session lives in ViewInspector.current and is only swapped while holding the ViewInspector class
 * lock.
 */
package app.core3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.bugreport.BugReportManager;
import app.lanvalin.ReportCategoryCache;
import app.lanvalin.TaskHolder;
import app.core.StartupTask;
import app.events.EventStore;
import app.exec.ThreadPools;
import app.inspection.InspectionSession;
import logging.Logger2;
import app.reactive.NullChecks;
import app.reports.Category;
import lifecycle.ActivityTracker;
import com.instabug.bug.BugPlugin;
import session.capture.ViewInspector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract  class BugReportHelper {
    public static void cancelViewInspection() {
         Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
         // Without a foreground activity there is nothing to inspect, so the call does nothing.
         if(activity == null) {
            return;
         }

         // Inspection restarts only when a live bug exists, its E flag is set and EventStore does
         // not exclude the activity.
         if(com.instabug.bug.LiveBugManager.getInstance().bug != null && com.instabug.bug.LiveBugManager.getInstance().bug.E && !EventStore.isActivityExcluded(activity)) {
            // Locking on the class makes reading the old session and installing the new one a
            // single step for other callers that use the same lock.
            synchronized(ViewInspector.class) {
               InspectionSession inspection = ViewInspector.current;
               if(inspection != null) {
                   Context applicationContext = activity.getApplicationContext();
                   NullChecks.checkParameterNotNull("context", applicationContext);
                  // A session that is still running is flagged cancelled and a StartupTask is
                  // queued on the thread pool rather than run on the calling thread; an inactive
                  // session is left as it is.
                  if(inspection.active) {
                     Logger2.debug("IBG-BR", "CancelViewInspection called");
                     inspection.cancelled = true;
                     ThreadPools.execute(new StartupTask(applicationContext, 3));
                  }
               }

               // A fresh active session replaces the old one whether or not one existed, so each
               // call that passes the checks ends with inspection started on the current activity.
               InspectionSession newSession = new InspectionSession();
               newSession.active = true;
               ViewInspector.current = newSession;
               newSession.start(activity);
            }
         }
      }

    public static void applyAttachmentUri(Uri uri) {
       // The plugin lookup may return null; a report is started only when both the plugin and its
       // app context exist.
       com.instabug.library.core.plugin.Plugin plugin = (BugPlugin) com.instabug.library.core.plugin.PluginsManager.getPlugin(BugPlugin.class);
       if(plugin != null && plugin.getAppContext() != null) {
               com.instabug.bug.LiveBugManager.getInstance().startReport(plugin.getAppContext());
       }

          // The path is stored only if a URI was given and a live bug exists; a null URI leaves
          // the bug's M field untouched.
          if(uri != null) {
             // These getClass calls only make the managers resolve; a null instance would throw
             // NullPointerException here.
             BugReportManager.instance().getClass();
             BugReportManager.current().getClass();
             if(com.instabug.bug.LiveBugManager.getInstance().bug != null) {
                com.instabug.bug.LiveBugManager.getInstance().bug.M = uri.getPath();
             }
          }

    }

    /**
     * Builds one option from a category: a is its position among siblings, b and c copy the name
     * and description, and D holds the children built from category.subs, with this new option
     * passed as their parent.
     */
    public com.instabug.library.core.plugin.PromptOption createCategory(Category category, com.instabug.library.core.plugin.PromptOption parent, String categoryType, int index) {
      com.instabug.library.core.plugin.PromptOption bugReportCategory = new com.instabug.library.core.plugin.PromptOption();
      bugReportCategory.a = index;
      bugReportCategory.b = category.name;
      bugReportCategory.c = category.description;
      bugReportCategory.E = true;
      bugReportCategory.D = buildCategories(category.subs, bugReportCategory, categoryType);
      return bugReportCategory;
   }

    public ArrayList getRemoteSubReportCategories(String type) {
       BugReportManager.instance().getClass();
       String stored = null;
       // The stored JSON comes from the SharedPreferences kept in the holder's primary field; a
       // missing holder, missing preferences or missing key all leave stored null.
       TaskHolder holder = TaskHolder.getInstance2();
       if(holder != null) {
          SharedPreferences preferences = (SharedPreferences)holder.primary;
          if(preferences != null) {
             stored = preferences.getString("ib_remote_report_categories", (String)null);
          }
       }

       List categories;
       if(stored != null) {
          parse: {
             try {
                JSONArray array = new JSONArray(stored);
                byte index = -1;
                // The hash comparisons only narrow the choice and equals confirms it, so "bug"
                // gives 0, "feedback" gives 1, "ask a question" gives 2, and any other type stays
                // at -1.
                int hashCode = type.hashCode();
                if(hashCode != -191501435) {
                   if(hashCode != 97908) {
                      if(hashCode == 1621082316) {
                         if(type.equals("ask a question")) {
                            index = 2;
                         }
                      }
                   } else {
                      if(type.equals("bug")) {
                         index = 0;
                      }
                   }
                } else if(type.equals("feedback")) {
                   index = 1;
                }

                // Each index maps to a top-level slug: 0 to report-a-problem, 1 to
                // suggest-an-improvement and 2 to ask-a-question, while -1 yields null; an empty
                // sub-list is treated the same as a missing one.
                if(index != 0) {
                   if(index != 1) {
                      if(index == 2) {
                         categories = Category.findSubsBySlug(array, "ask-a-question");
                         if(categories != null && categories.size() > 0) {
                            break parse;
                         }
                      }

                      categories = null;
                      break parse;
                   }

                   categories = Category.findSubsBySlug(array, "suggest-an-improvement");
                   if(categories == null || categories.size() <= 0) {
                      categories = null;
                      break parse;
                   }
                   break parse;
                }

                categories = Category.findSubsBySlug(array, "report-a-problem");
                if(categories == null || categories.size() <= 0) {
                   categories = null;
                   break parse;
                }
             } catch (JSONException e) {
                // Malformed JSON is logged and treated as having no categories instead of being
                // thrown to the caller.
                Logger2.error("IBG-BR", "error while getRemoteSubReportCategories", e);
                categories = null;
                break parse;
             }
          }
       } else {
          categories = null;
       }

       // With no usable categories the category cache is cleared, and buildCategories(null) then
       // returns an empty list, so callers never get null.
       if(categories == null) {
          BugReportManager.instance().getClass();
          ReportCategoryCache.clear();
          categories = null;
       }

       // For type "bug" with two subs under report-a-problem, this returns two options with a set
       // to 0 and 1, built with no parent.
       return this.buildCategories(categories, (com.instabug.library.core.plugin.PromptOption)null, type);
    }

    public ArrayList buildCategories(List categories, com.instabug.library.core.plugin.PromptOption parent, String type) {
       ArrayList result = new ArrayList();
       // A null list counts as zero entries; the loop index becomes each option's position.
       int count = categories != null?categories.size():0;

       for(int i = 0; i < count; ++i) {
         result.add(this.createCategory((Category)categories.get(i), parent, type, i));
       }

       return result;
    }
}
