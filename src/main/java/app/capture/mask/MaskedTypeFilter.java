/*
 * Turns a list of integer type codes into the shared static list of view predicates, replacing the
 * whole list on each call. updateTypes first collapses the codes into a set and treats an empty or
 * all-zero set as a request to clear. It then maps each code through two switch tables to
 * predicate singletons. The field is assigned once, at the end, with either EmptyList or the
 * freshly built list.
 */
package app.capture.mask;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import app.core3.LocationUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MaskedTypeFilter {

    public static final MaskedTypeFilter INSTANCE = new MaskedTypeFilter();
    /**
     * Starts as EmptyList; updateTypes replaces it as a whole rather than changing its contents.
     */
    public static List predicates;

    static {
        predicates = EmptyList.INSTANCE;
    }

    public final void updateTypes(int... types) {
        Set typeSet;
        if (types.length == 0) {
            typeSet = EmptySet.INSTANCE;
        } else {
            if (1 == types.length) {
                typeSet = Collections.singleton(types[0]);
            } else {
                // Duplicates collapse here, and LinkedHashSet keeps first-seen order, so
                // updateTypes(3, 1, 3) gives the set order 3, 1.
                typeSet = new LinkedHashSet(LocationUtils.growCapacity(types.length));
                for (int type : types) {
                    typeSet.add(type);
                }
            }
        }

        // an empty set, or one holding only zeros, clears the predicates
        boolean empty = true;
        if (!(typeSet instanceof Collection) || !typeSet.isEmpty()) {
            for (Object o : typeSet) {
                int element = ((Number) o).intValue();
                if (element != 0) {
                    empty = false;
                    break;
                }
            }
        }

        if (empty) {
            typeSet = null;
        }

        List uniqueTypes = null;

        if (typeSet != null) {
            ArrayList targets = new ArrayList();
            for (Object targetType : typeSet) {
                int type = ((Number) targetType).intValue();
                Integer uniqueType;
                // First table: 1 becomes 3, 2 becomes 4 and 3 becomes 5, and any other code, zero
                // included, is dropped. Example: updateTypes(0, 1, 3) passes the zero check
                // because not every code is 0, and gives targets [3, 5].
                switch (type) {
                    case 1:
                        uniqueType = 3;
                        break;
                    case 2:
                        uniqueType = 4;
                        break;
                    case 3:
                        uniqueType = 5;
                        break;
                    default:
                        uniqueType = null;
                }
                if (uniqueType != null) {
                    targets.add(uniqueType);
                }
            }

            ArrayList predicateList = new ArrayList();

            for (Object target : targets) {
                int uniqueType = ((Number) target).intValue();
                Object predicate;
                // Second table: 3 gives EditTextPredicate, 4 gives TextViewPredicate and 5 gives
                // ImageViewPredicate, so the example above ends as [EditTextPredicate,
                // ImageViewPredicate].
                switch (uniqueType) {
                    case 2:
                        predicate = PrivateViewPredicate.INSTANCE;
                        break;
                    case 3:
                        predicate = EditTextPredicate.INSTANCE;
                        break;
                    case 4:
                        predicate = TextViewPredicate.INSTANCE;
                        break;
                    case 5:
                        predicate = ImageViewPredicate.INSTANCE;
                        break;
                    default:
                        predicate = null;
                }
                if (predicate != null) {
                    predicateList.add(predicate);
                }
            }
            uniqueTypes = predicateList;
        }

        // No codes, or only zeros, reset this to EmptyList, while nonzero codes outside 1 to 3
        // leave an empty ArrayList.
        predicates = uniqueTypes == null ? EmptyList.INSTANCE : uniqueTypes;
    }

}
