package strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ranges.IndexRange;

/**
 * The ranges of a text between its delimiters, in order: the parts a split by those delimiters
 * gives (the first delimiter found at a position wins; an empty delimiter matches between every
 * two characters). A limit above 0 caps the number of parts, the last one taking the rest.
 */
public final class DelimitedRanges implements Iterable<IndexRange> {
    private final List<IndexRange> ranges = new ArrayList<>();

    public DelimitedRanges(String text, String[] delimiters, boolean ignoreCase, int limit) {
        int partStart = 0;
        int position = 0;
        while (position <= text.length() && (limit <= 0 || ranges.size() < limit - 1)) {
            String found = null;
            for (String delimiter : delimiters) {
                if (text.regionMatches(ignoreCase, position, delimiter, 0, delimiter.length())) {
                    found = delimiter;
                    break;
                }
            }
            if (found == null) {
                position++;
                continue;
            }
            ranges.add(new IndexRange(partStart, position - 1));
            position += found.isEmpty() ? 1 : found.length();
            partStart = found.isEmpty() ? position - 1 : position;
            if (found.isEmpty() && position > text.length()) {
                break;
            }
        }
        ranges.add(new IndexRange(partStart, text.length() - 1));
    }

    @Override
    public Iterator<IndexRange> iterator() {
        return ranges.iterator();
    }
}
