/*
 * Finds two bar-and-space guard patterns in a binary image and reports up to eight corner points
 * for them. findFinderPatterns scans with the firstWidths ratios from the top-left, then with
 * secondWidths from where the first pattern's top ends. Each scan probes every fifth row with
 * findGuardRun, climbs to the pattern's top row, then follows it downward while its ends drift
 * under 5 pixels. findGuardRun slides run-length counters along one row and accepts a window that
 * patternVariance scores below 0.42.
 */
package app.barcode.detect;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class FinderPatternScanner {

    /**
     * Slots in the eight-point result for the first scan's top start, top end, bottom start and
     * bottom end; secondIndices does the same for the second scan.
     */
    public static final int[] firstIndices = {0, 4, 1, 5};
    public static final int[] secondIndices = {6, 2, 7, 3};
    /**
     * Relative widths of alternating runs starting with black: 17 modules in firstWidths and 18 in
     * secondWidths.
     */
    public static final int[] firstWidths = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] secondWidths = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    public static ArrayList findFinderPatterns(BitMatrix bitMatrix) {
        ArrayList<ResultPoint[]> result = new ArrayList<>();
        int height = bitMatrix.getHeight();
        if (height > 0) {
            int width = bitMatrix.getWidth();
            ResultPoint[] resultPointArr = new ResultPoint[8];

            ResultPoint[] partialPatterns = scanForPatterns(bitMatrix, height, width, 0, 0, firstWidths);
            for (int j = 0; j < 4; j++) {
                resultPointArr[firstIndices[j]] = partialPatterns[j];
            }

            // Starts at slot 4, the first pattern's top end, or at 0,0 when the first scan found
            // nothing.
            ResultPoint[] partialPatterns2 = scanForPatterns(bitMatrix, height, width,
                resultPointArr[4] != null ? (int) resultPointArr[4].getY() : 0,
                resultPointArr[4] != null ? (int) resultPointArr[4].getX() : 0, secondWidths);

            for (int j = 0; j < 4; j++) {
                resultPointArr[secondIndices[j]] = partialPatterns2[j];
            }

            // At most one array is added, kept when the first pattern's top start or the second
            // pattern's bottom end exists; other slots may still be null.
            if (resultPointArr[0] != null || resultPointArr[3] != null) {
                result.add(resultPointArr);
            }
        }
        return result;
    }

    public static int[] findGuardRun(BitMatrix bitMatrix, int startX, int row, int maxWidth, int[] pattern, int[] counters) {
        int length2 = counters.length;
        Arrays.fill(counters, 0, length2, 0);
        int whiteStart = startX;

        int countOutsideGuard = 0;
        // Steps left over up to 3 set pixels so a run beginning slightly before startX is counted
        // whole.
        while (countOutsideGuard < 3 && bitMatrix.get(whiteStart, row) && whiteStart > 0) {
            countOutsideGuard++;
            whiteStart--;
        }

        int length = pattern.length;
        int counterCursor = 0;

        boolean wasInWhite = false;

        int col = whiteStart;
        for (; col < maxWidth; col++) {
            boolean pixel = bitMatrix.get(col, row);
            if (pixel != wasInWhite) {
                counters[counterCursor]++;
            } else {
                if (counterCursor == length -1) {
                    // With all runs filled, a good score returns the start column and the column
                    // of the first pixel past the window.
                    if (patternVariance(counters, pattern) < 0.42f) {
                        return new int[]{whiteStart, col};
                    }
                    // Otherwise the first black and white runs are dropped, the window start moves
                    // past them, and counting resumes in the second-to-last slot.
                    whiteStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterCursor - 1);
                    counters[counterCursor - 1] = 0;
                    counters[counterCursor] = 0;
                    counterCursor--;
                } else {
                    counterCursor++;
                }
                counters[counterCursor] = 1;
                wasInWhite = !wasInWhite;
            }
        }
        if (counterCursor == length -1 && patternVariance(counters, pattern) < 0.42f) {
            return new int[]{whiteStart, col - 1};
        }
        return null;
    }

    // Returns the pattern's top and bottom end points, or all nulls when it spans fewer than 10 rows.
    public static ResultPoint[] scanForPatterns(BitMatrix bitMatrix, int height, int width, int startRow, int startColumn, int[] pattern) {
        int searchRow = startRow;

        int widthForScan = startColumn;

        ResultPoint[] endPatterns = new ResultPoint[4];
        int[] guardParts = new int[pattern.length];
        boolean globalFlag = false;
        while (true) {
            // Rows are probed 5 apart from startRow, always at startColumn; no match before height
            // leaves all four points null.
            if (searchRow >= height) break;
            int[] firstGuardRun = findGuardRun(bitMatrix, widthForScan, searchRow, width, pattern, guardParts);
            if (firstGuardRun != null) {

                // Moves up one row at a time while the pattern still matches, so the top row is
                // found although probes skip rows.
                while (searchRow > 0) {
                    int[] secondGuardRun = findGuardRun(bitMatrix, widthForScan, searchRow - 1, width, pattern, guardParts);
                    if (secondGuardRun == null) break;
                    firstGuardRun = secondGuardRun;
                    searchRow--;
                }
                endPatterns[0] = new ResultPoint(firstGuardRun[0], searchRow);
                endPatterns[1] = new ResultPoint(firstGuardRun[1], searchRow);
                globalFlag = true;
                break;
            }
            searchRow += 5;
        }
        int nextRow = searchRow + 1;
        if (globalFlag) {
            int[] secondGuardRun2 = new int[]{(int) endPatterns[0].getX(), (int) endPatterns[1].getX()};
            int limitRow = 0;
            while (nextRow < height) {
                int[] thirdGuardRun = findGuardRun(bitMatrix, secondGuardRun2[0], nextRow, width, pattern, guardParts);
                // Each following row is searched from the last accepted start and accepted only if
                // both ends moved by fewer than 5 pixels.
                if (thirdGuardRun != null && Math.abs(secondGuardRun2[0] - thirdGuardRun[0]) < 5 && Math.abs(secondGuardRun2[1] - thirdGuardRun[1]) < 5) {
                    secondGuardRun2 = thirdGuardRun;
                    limitRow = 0;
                } else {
                    // Up to 26 consecutive missed rows are tolerated; the 27th ends tracking.
                    if (limitRow > 25) {
                        break;
                    }
                    limitRow++;
                }
                nextRow++;
            }
            // Steps back over the misses to the last matching row: with the last match at row 40
            // and 26 misses, nextRow is 67 at the break and 40 after this.
            nextRow -= limitRow + 1;
            endPatterns[2] = new ResultPoint(secondGuardRun2[0], nextRow);
            endPatterns[3] = new ResultPoint(secondGuardRun2[1], nextRow);
        }
        if (nextRow - searchRow < 10) {
            Arrays.fill(endPatterns, null);
        }
        return endPatterns;
    }

    public static float patternVariance(int[] counters, int[] patternSize) {
        int total = 0;
        int patternLength = 0;

        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += patternSize[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }

        float differencesTotal = 0.0f;
        float barWidth = (float) total / patternLength;
        // Any single run off by more than 0.8 of a module width rejects the window outright.
        float thisAllowedVariance = 0.8f * barWidth;
        for (int i = 0; i < counters.length; i++) {
            float difference;
            float comp1 = counters[i];
            float comp3 = patternSize[i] * barWidth;
            if (comp1 > comp3) {
                difference = comp1 - comp3;
            } else {
                difference = comp3 - comp1;
            }
            if (difference > thisAllowedVariance) {
                return Float.POSITIVE_INFINITY;
            }
            differencesTotal += difference;
        }
        // The score is total deviation per pixel; counters 18,2,2,2,2,2,2,6 against firstWidths
        // give total 36, module width about 2.12 and deviation about 2.12, so about 0.06.
        return differencesTotal / total;
    }
}
