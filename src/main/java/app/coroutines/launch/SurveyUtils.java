/*
 * Collects static helpers used across the app. Binary searches locate a paragraph by character
 * offset, vertical position or line index. Other helpers handle Set equality, hashing and bulk
 * removal, argument and thread checks, and report-type settings. Survey navigation picks a
 * fragment by the first question's type and hands it to navigateToFragment. The only shared state
 * is the static factory, which getInstance creates lazily under the class lock and
 * getDefaultInstance reaches through getInstance.
 */
package app.coroutines.launch;

import static app.coroutines.launch.FragmentNavigator.navigateToFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.survey.R;

import app.ordering.options.LocalKey;
import app.ordering.options.LocalValuesMap;
import app.ordering.options.ValueHolder;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;



import app.core3.MultiValueCollection;
import app.core3.CoroutineBuilders;


import ui.reporting.BaseFragment;
import app.survey.ui.AlertDialogFragment;
import app.survey.ui3.SurveyFragment;
import app.survey.zero.TypeZeroQuestionFragment;
import app.survey.three.TypeThreeQuestionFragment;
import survey2.SurveyMcqFragment;

import annotation.ui.AnnotationUtils;
import app.reactive.NullChecks;

import checks.StateChecks;
import coil.ImageLoader;
import invocation.InvocationManager;
import logging.Logger2;
import reportprefs.ReportTypeSettings;
import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;
import textlayout.ParagraphEntry;
import textlayout.StyleAttributes;

public abstract class SurveyUtils {
    /**
     * Set lazily by getInstance to a kind-0 ComponentFactory; read and written under the class
     * lock.
     */
    public static ComponentFactory factory;

    /**
     * Returns a new ImageLoader on each call, built with the builder's default settings.
     */
    public static final ImageLoader buildDependencies(Context context) {
        return new ImageLoader.Builder(context).build();
    }

    // Binary search over the paragraphs; returns -(insertion point + 1) when no paragraph contains the offset.
    public static final int findParagraphByOffset(int i, List list) {
        NullChecks.checkParameter("paragraphInfoList", list);
        // The list must be sorted by startIndex with non-overlapping half-open ranges [startIndex,
        // endIndex); otherwise the search may miss the containing paragraph.
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high overflows int.
            int middle = (low + high) >>> 1;
            ParagraphEntry entry = (ParagraphEntry) list.get(middle);
            int comparison;
            // Example with ranges [0,5), [5,9), [12,20) and offset 10: middle 1 ends at 9, so low
            // becomes 2; middle 2 starts at 12, so high becomes 1; the loop stops and returns -3,
            // which is insertion point 2. An offset equal to endIndex belongs to the next
            // paragraph.
            if (entry.startIndex > i) {
                comparison = 1;
            } else if (entry.endIndex <= i) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = middle + 1;
            } else if (comparison > 0) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        return -(low + 1);
    }

    /**
     * Runs the same search as findParagraphByOffset over vertical spans [top, bottom): a position
     * equal to bottom falls to the next paragraph, and an empty list returns -1.
     */
    public static final int findParagraphByPosition(ArrayList arrayList, float f) {
        NullChecks.checkParameter("paragraphInfoList", arrayList);
        int high = arrayList.size() - 1;
        int low = 0;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            ParagraphEntry entry = (ParagraphEntry) arrayList.get(middle);
            int comparison;
            if (entry.top > f) {
                comparison = 1;
            } else if (entry.bottom <= f) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = middle + 1;
            } else if (comparison > 0) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        return -(low + 1);
    }

    /**
     * Runs the same search keyed by line index over [startLineIndex, endLineIndex); for example,
     * lines [0,3), [3,7) and index 3 return 1.
     */
    public static final int findParagraphByRange(int i, ArrayList arrayList) {
        NullChecks.checkParameter("paragraphInfoList", arrayList);
        int high = arrayList.size() - 1;
        int low = 0;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            ParagraphEntry entry = (ParagraphEntry) arrayList.get(middle);
            int comparison;
            if (entry.startLineIndex > i) {
                comparison = 1;
            } else if (entry.endLineIndex <= i) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = middle + 1;
            } else if (comparison > 0) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        return -(low + 1);
    }

    public static void assertMainThread() {
        // Compares the main Looper's thread with the caller's and passes the result, with the
        // failure message, to StateChecks.check.
        StateChecks.check("Not in application's main thread", Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    public static final void checkLineRange(int i, int i2) {
        // Both counts must be positive and minLines no larger than maxLines: (0, 3) fails here,
        // (4, 2) fails below, and (2, 2) passes.
        if (i <= 0 || i2 <= 0) {
            throw new IllegalArgumentException(AnnotationUtils.concatMixed("both minLines ", i, " and maxLines ", i2, " must be greater than zero").toString());
        }
        if (i > i2) {
            throw new IllegalArgumentException(k2_2.v("minLines ", i, " must be less than or equal to maxLines ", i2).toString());
        }
    }

    public static final Object getLocalValue(LocalValuesMap localValuesMap, LocalKey localKey) {
        NullChecks.checkParameter("<this>", localValuesMap);
        NullChecks.checkParameter("key", localKey);
        // A key stored with a null holder yields null rather than the default; only an absent key
        // falls back to the key's lazily computed default.
        if (localValuesMap.containsKey(localKey)) {
            ValueHolder valueHolder = (ValueHolder) localValuesMap.get(localKey);
            if (valueHolder == null) {
                return null;
            }
            return valueHolder.getValue();
        }
        return localKey.defaultHolder.lazyDefault.getValue();
    }

    public static final LifecycleCoroutineScopeImpl getLifecycleScope(androidx.lifecycle.LifecycleOwner owner) {
        NullChecks.checkParameter("<this>", owner);
        // The cast requires the lifecycle scope to be a LifecycleCoroutineScopeImpl, else
        // ClassCastException.
        return (LifecycleCoroutineScopeImpl) androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static final boolean hasOverrides(StyleAttributes styleAttributes) {
        NullChecks.checkParameter("<this>", styleAttributes);
        // True when any of the three overrides is set; false only if all three are null.
        return styleAttributes.thirdOverride != null || styleAttributes.secondOverride != null || styleAttributes.firstOverride != null;
    }


    public static final String formatFloat(float f) {
        // max is 1, so the value is rounded to one decimal: 2.46 becomes 24.6, truncates to 24,
        // the 0.6 remainder rounds up to 25, and 2.5 is returned as "2.5". For -2.46 the remainder
        // is -0.6, so the result is -2.4.
        int max = Math.max(1, 0);
        float pow = (float) Math.pow(10.0f, max);
        float f2 = f * pow;
        int i = (int) f2;
        float f3 = (f2 - i >= 0.5f ? i + 1 : i) / pow;
        if (max > 0) {
            return String.valueOf(f3);
        }
        return String.valueOf((int) f3);
    }

    public static void hideKeyboard(FragmentActivity activity) {
        // Nothing happens without a focused view, since its window token is what the input method
        // needs to close the keyboard.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }


    public static int setHashCode(Set<?> set) {
        int i = 0;
        for (Object obj : set) {
            // Sums element hashes with null counted as 0, matching the Set.hashCode contract; the
            // sum wraps on int overflow, which still gives equal sets equal hashes.
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }

    public static boolean setEquals(Set<?> set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set set2 = (Set) object;
            try {
                // Equal size plus containsAll proves equality for sets. A NullPointerException or
                // ClassCastException from containsAll, such as from a set that rejects null
                // lookups, counts as not equal.
                return set.size() == set2.size() && set.containsAll(set2);
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    public static boolean removeAllFromSet(Set<?> set, Collection<?> collection) {
        // Throws NullPointerException at once if collection is null.
        collection.getClass();
        if (collection instanceof MultiValueCollection) {
            // Only the distinct keys are removed, so each key is tried once however many values it
            // has.
            collection = ((MultiValueCollection) collection).keySet();
        }
        // Iterating the smaller set is cheaper when the other side supports fast lookups.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            // Removing through the iterator avoids ConcurrentModificationException while walking
            // the set; each element is checked against the larger collection.
            Iterator<?> it = set.iterator();
            boolean z = false;
            Iterator<?> it2 = it;
            while (it.hasNext()) {
                if (collection.contains(it2.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }
        boolean z2 = false;
        // Otherwise each element is removed by value, and duplicates just return false on later
        // tries. The result is true when anything was removed.
        for (Object obj : collection) {
            z2 |= set.remove(obj);
        }
        return z2;
    }

    /**
     * Maps each primitive class, including void, to its wrapper; any other class comes back
     * unchanged, so String.class stays String.class.
     */
    public static Class boxedType(Class cls) {
        if (cls == Integer.TYPE) {
            return Integer.class;
        }
        if (cls == Float.TYPE) {
            return Float.class;
        }
        if (cls == Byte.TYPE) {
            return Byte.class;
        }
        if (cls == Double.TYPE) {
            return Double.class;
        }
        if (cls == Long.TYPE) {
            return Long.class;
        }
        if (cls == Character.TYPE) {
            return Character.class;
        }
        if (cls == Boolean.TYPE) {
            return Boolean.class;
        }
        if (cls == Short.TYPE) {
            return Short.class;
        }
        if (cls == Void.TYPE) {
            return Void.class;
        }
        return cls;
    }

    public static void showSurveyFragment(FragmentManager fragmentManager, SurveyAnswers survey, int i, int i2) {
        // Only the first question's type picks the screen. Types 0 to 3 get the survey and that
        // question under "survey" and "question", type 5 gets an alert dialog with only the
        // survey, and any other type shows nothing. An empty questions list throws at get(0).
        if (((SurveyQuestion) survey.questions.get(0)).type == 0) {
            int defaultId = TypeZeroQuestionFragment.DEFAULT_ID;
            Bundle bundle = new Bundle();
            bundle.putSerializable("survey", survey);
            bundle.putSerializable("question", (Serializable) survey.questions.get(0));
            TypeZeroQuestionFragment fragment = new TypeZeroQuestionFragment();
            fragment.setArguments(bundle);
            navigateToFragment(fragmentManager, fragment, i, i2);
        } else if (((SurveyQuestion) survey.questions.get(0)).type == 1) {
            int defaultState = SurveyMcqFragment.DEFAULT_STATE;
            Bundle bundle = new Bundle();
            bundle.putSerializable("survey", survey);
            bundle.putSerializable("question", (Serializable) survey.questions.get(0));
            SurveyMcqFragment fragment = new SurveyMcqFragment();
            fragment.setArguments(bundle);
            navigateToFragment(fragmentManager, fragment, i, i2);
        } else if (((SurveyQuestion) survey.questions.get(0)).type == 2) {
            int defaultIndex = SurveyFragment.DEFAULT_INDEX;
            Bundle bundle = new Bundle();
            bundle.putSerializable("survey", survey);
            bundle.putSerializable("question", (Serializable) survey.questions.get(0));
            SurveyFragment fragment = new SurveyFragment();
            fragment.setArguments(bundle);
            navigateToFragment(fragmentManager, fragment, i, i2);
        } else if (((SurveyQuestion) survey.questions.get(0)).type == 3) {
            int defaultId = TypeThreeQuestionFragment.DEFAULT_ID;
            Bundle bundle = new Bundle();
            bundle.putSerializable("survey", survey);
            bundle.putSerializable("question", (Serializable) survey.questions.get(0));
            TypeThreeQuestionFragment fragment = new TypeThreeQuestionFragment();
            fragment.setArguments(bundle);
            navigateToFragment(fragmentManager, fragment, i, i2);
        } else if (((SurveyQuestion) survey.questions.get(0)).type == 5) {
            // Settings are prepared before the type 5 dialog is built.
            app.settings.SurveyUtils.ensureSettingsReady();
            int noId = AlertDialogFragment.NO_ID;
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SURVEY_ARGUMENT", survey);
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(bundle);
            navigateToFragment(fragmentManager, fragment, i, i2);
        }
    }

    public static synchronized OptionalModuleInitializer getInstance(MlKitLoggingOptions mLKitLoggingOptions) {
        // The class lock ensures only one factory is created even with concurrent callers.
        if (factory == null) {
            factory = new ComponentFactory(0);
        }
        return (OptionalModuleInitializer) factory.getOrCreate(mLKitLoggingOptions);
    }

    public static synchronized OptionalModuleInitializer getDefaultInstance() {
        // Each bit marks a required option that has been set.
        byte setFlags = (byte) ((byte) 1 | 2);
        // With both bits set (1 | 2 = 3), the options "common", true and 1 are used. Otherwise
        // each clear bit names its missing property in the exception; for example, flags 1 give
        // "Missing required properties: firelogEventType".
        if (setFlags == 3) {
            return getInstance(new MlKitLoggingOptions("common", true, 1));
        }
        StringBuilder sb = new StringBuilder();
        if ((setFlags & 1) == 0) {
            sb.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
            sb.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    public static void navigateToFragment(FragmentManager fragmentManager, BaseFragment baseFragment, int i, int i2) {
        if (fragmentManager != null) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // i and i2 are the enter and exit animations; the pop animations are 0, so none play
            // on back navigation.
            transaction.setCustomAnimations(i, i2, 0, 0);
            transaction.replace(R.id.instabug_fragment_container, baseFragment, null);
            // commit schedules the transaction rather than running it immediately, so the fragment
            // is not attached when this returns.
            transaction.commit();
            return;
        }
        // A null manager only logs the fragment's tag; no exception is thrown.
        Logger2.e("IBG-Surveys", "couldn't navigate to fragment " + baseFragment.getTag() + " fragmentManager is null");
    }

    public static void setReportTypes(int... iArr) {
        boolean bugEnabled = false;
        boolean feedbackEnabled = false;
        boolean questionEnabled = false;
        // Each call sets the full state, so a type not listed is disabled. For example, (0, 2)
        // enables bug and question and disables feedback; values other than 0, 1 and 2 are only
        // logged.
        for (int i2 : iArr) {
            Logger2.d("IBG-BR", "setReportTypes: " + i2);
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 == 2) {
                        questionEnabled = true;
                    }
                } else {
                    feedbackEnabled = true;
                }
            } else {
                bugEnabled = true;
            }
        }
        ReportTypeSettings.getInstance().setEnabled("bug", bugEnabled);
        ReportTypeSettings.getInstance().setEnabled("feedback", feedbackEnabled);
        ReportTypeSettings.getInstance().setEnabled("ask a question", questionEnabled);
        // Refresh runs after all three settings are written, so it sees the new state.
        InvocationManager.getInstance().refresh();
    }

    /** Removes every element of collection from set (removeAllFromSet); true when any was removed. */
    public static boolean removeAllElements(Set<?> set, Collection<?> collection) {
        return removeAllFromSet(set, collection);
    }
}
