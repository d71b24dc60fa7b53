/*
 * Finds a Data Matrix symbol in a binary image, decodes it and wraps the text in a Result. With
 * the PURE_BARCODE hint it measures one module from the first black run, samples module centres
 * straight from the bounding box and reports no points. Otherwise it takes four detected corners,
 * reorders them by transition counts, estimates the fourth corner, counts modules and samples the
 * grid through a perspective transform. Both paths hand the sampled BitMatrix to the shared
 * decoder field, then copy byte segments and error-correction level into the result's metadata.
 */
package datamatrix;

import zxing.BarcodeFormat;
import zxing.ChecksumException;
import zxing.DecodeHintType;
import zxing.FormatException;
import zxing.NotFoundException;
import zxing.Reader;
import zxing.Result;
import zxing.ResultMetadataType;
import zxing.ResultPoint;

import app.core.LoyaltyCardArgs;
import app.core3.PerspectiveBitMatrixTransform;
import feedback.MultiTypeHandler;
import app.login.mapping.MultiTaskHandler;

import detector.Detector;

import common.BitMatrix;
import common.DecoderResult;

import java.util.List;
import java.util.Map;

import composite.CompositeHandler;

import perspective.PerspectiveParams;

public final class DataMatrixReader implements Reader {
	/**
	 * Zero-length point array shared by every pure-barcode result, which has no located corners.
	 */
	public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
	public final LoyaltyCardArgs decoder = new LoyaltyCardArgs(16, 0);

	@Override
	public final void reset() {}

	@Override
	public final Result decode(MultiTypeHandler image, Map hints) throws ChecksumException, FormatException, NotFoundException {
		DecoderResult decoderResult;
		ResultPoint[] points;

		/*デコード処理*/
		if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
			// This path samples along the image axes inside the box between the first and last on
			// pixels, so it only fits a symbol aligned with those axes.
			BitMatrix bits = image.getBinaryBitmap();
			int[] leftTopBlack = bits.getTopLeftOnBit();
			int[] rightBottomBlack = bits.getBottomRightOnBit();
			if (leftTopBlack == null || rightBottomBlack == null) {
				throw NotFoundException.INSTANCE;
			}

			int x;
			int moduleSize;
			int y = leftTopBlack[1];
			/*黒が続く限りxを進めてモジュール幅を測る*/
			for (x = leftTopBlack[0]; x < bits.width && bits.get(x, y); x++) {}
			// A black run that reaches the right edge gives no module width, so the image is
			// rejected.
			if (x == bits.width) {
				throw NotFoundException.INSTANCE;
			}

			// Example: top-left at x 10 and a run ending before x 14 give a module size of 4.
			moduleSize = x - leftTopBlack[0];
			if (moduleSize == 0) {
				throw NotFoundException.INSTANCE;
			}

			int top = leftTopBlack[1];
			int bottom = rightBottomBlack[1];
			int left = leftTopBlack[0];
			int right = rightBottomBlack[0];
			// Integer division truncates: left 10, right 49 and module 4 give 40 / 4 = 10 columns.
			// A box narrower than one module gives 0, which is rejected below.
			int matrixWidth = (right - left + 1) / moduleSize;
			int matrixHeight = (bottom - top + 1) / moduleSize;
			if (matrixWidth <= 0 || matrixHeight <= 0) {
				throw NotFoundException.INSTANCE;
			}

			int i;
			int j;
			BitMatrix sampled = new BitMatrix(matrixWidth, matrixHeight);
			// With module 4 and left 10, sampling starts at 12 and steps to 16, 20 and so on.
			int nudge = moduleSize / 2;
			top += nudge;
			left += nudge;

			/*各モジュールの中心をサンプリングする*/
			for (i = 0; i < matrixHeight; i++) {
				int iOffset = top + i * moduleSize;
				for (j = 0; j < matrixWidth; j++) {
					if (bits.get(left + j * moduleSize, iOffset)) {
						sampled.set(j, i);
					}
				}
			}

			decoderResult = this.decoder.decode(sampled);
			points = EMPTY_POINTS;
		} else {
			// Every later helper call (countTransitions, isPointInBounds, interpolatePoint,
			// moveAwayFrom) goes through this handler. The cast requires its delegate to be a
			// Detector.
			MultiTaskHandler detector = new MultiTaskHandler(image.getBinaryBitmap());
			ResultPoint[] corners = ((Detector) detector.delegate).getCornerPoints();
			ResultPoint pointA = corners[0];
			ResultPoint pointB = corners[1];
			ResultPoint pointC = corners[2];
			ResultPoint pointD = corners[3];
			// tA to tD are the counts along edges A-B, B-D, D-C and C-A.
			int tA = detector.countTransitions(pointA, pointB);
			int tB = detector.countTransitions(pointB, pointD);
			int tC = detector.countTransitions(pointD, pointC);
			int tD = detector.countTransitions(pointC, pointA);
			/*遷移の最も少ない辺が先頭に来るよう並べ替える*/
			ResultPoint[] pointArray = new ResultPoint[]{pointC, pointA, pointB, pointD};
			// tA, then tC, hold the running minimum, and the comparisons are strict, so on a tie
			// the earlier edge wins. Each branch keeps the points in order around the
			// quadrilateral and puts the lowest-count edge in slots 1 and 2. For example, if B-D
			// is lowest the array becomes A, B, D, C.
			if (tA > tB) {
				pointArray[0] = pointA;
				pointArray[1] = pointB;
				pointArray[2] = pointD;
				pointArray[3] = pointC;
				tA = tB;
			}
			if (tA > tC) {
				pointArray[0] = pointB;
				pointArray[1] = pointD;
				pointArray[2] = pointC;
				pointArray[3] = pointA;
			} else {
				tC = tA;
			}
			if (tC > tD) {
				pointArray[0] = pointD;
				pointArray[1] = pointC;
				pointArray[2] = pointA;
				pointArray[3] = pointB;
			}

			pointA = pointArray[0];
			pointB = pointArray[1];
			pointC = pointArray[2];
			pointD = pointArray[3];

			/*隣り合う二辺のどちらが実線かを判定する*/
			int shift = (detector.countTransitions(pointA, pointD) + 1) << 2;
			// shift is (count + 1) * 4, so 7 transitions along A-D give 32. If the B-side point
			// has the lower count toward A, the order stays A, B, C, D; otherwise it rotates one
			// place to B, C, D, A.
			ResultPoint pointBs = MultiTaskHandler.interpolatePoint(pointB, pointC, shift);
			ResultPoint pointCs = MultiTaskHandler.interpolatePoint(pointC, pointB, shift);
			if (detector.countTransitions(pointBs, pointA) < detector.countTransitions(pointCs, pointD)) {
				pointArray[0] = pointA;
				pointArray[1] = pointB;
				pointArray[2] = pointC;
				pointArray[3] = pointD;
			} else {
				pointArray[0] = pointB;
				pointArray[1] = pointC;
				pointArray[2] = pointD;
				pointArray[3] = pointA;
			}

			pointA = pointArray[0];
			pointB = pointArray[1];
			pointC = pointArray[2];
			pointD = pointArray[3];

			/*右上の角を二通りに推定し、よく合う方を採用する*/
			int trTop = detector.countTransitions(pointA, pointD);
			ResultPoint pointAs = MultiTaskHandler.interpolatePoint(pointA, pointB, (detector.countTransitions(pointB, pointD) + 1) << 2);
			pointCs = MultiTaskHandler.interpolatePoint(pointC, pointB, (trTop + 1) << 2);
			int trAs = detector.countTransitions(pointAs, pointD);
			int trCs = detector.countTransitions(pointCs, pointD);
			// candidate1 steps from D by the vector from B to C divided by (trAs + 1), and
			// candidate2 by the vector from B to A divided by (trCs + 1). For example, C minus B =
			// (40, 0) with trAs 9 puts candidate1 4 pixels right of D.
			ResultPoint candidate1 = new ResultPoint(
					pointD.x + (pointC.x - pointB.x) / (float) (trAs + 1),
					pointD.y + (pointC.y - pointB.y) / (float) (trAs + 1));
			ResultPoint candidate2 = new ResultPoint(
					pointD.x + (pointA.x - pointB.x) / (float) (trCs + 1),
					pointD.y + (pointA.y - pointB.y) / (float) (trCs + 1));
			ResultPoint topRight;
			// Only in-bounds candidates qualify. If neither is in bounds, topRight stays null and
			// the method throws below.
			if (!detector.isPointInBounds(candidate1)) {
				if (!detector.isPointInBounds(candidate2)) {
					topRight = null;
				} else {
					topRight = candidate2;
				}
			} else if (detector.isPointInBounds(candidate2)) {
				int sum1 = detector.countTransitions(pointAs, candidate1) + detector.countTransitions(pointCs, candidate1);
				int sum2 = detector.countTransitions(pointAs, candidate2) + detector.countTransitions(pointCs, candidate2);
				// candidate1 wins only when its sum is strictly larger, so sums 12 and 10 pick
				// candidate1 and equal sums pick candidate2.
				if (sum1 <= sum2) {
					topRight = candidate2;
				} else {
					topRight = candidate1;
				}
			} else {
				topRight = candidate1;
			}

			// The estimate replaces the detected fourth corner, so no later step uses the detected
			// one.
			pointArray[3] = topRight;

			if (topRight == null) {
				throw NotFoundException.INSTANCE;
			}
			pointA = pointArray[0];
			pointB = pointArray[1];
			pointC = pointArray[2];
			pointD = pointArray[3];

			/*モジュール数を数え直す*/
			int dimensionTop = detector.countTransitions(pointA, pointD) + 1;
			// The counts plus one are rounded up to even: 13 transitions give 14, while 14 give 15
			// and then 16.
			pointAs = MultiTaskHandler.interpolatePoint(pointA, pointB, (detector.countTransitions(pointC, pointD) + 1) << 2);
			pointCs = MultiTaskHandler.interpolatePoint(pointC, pointB, dimensionTop << 2);
			dimensionTop = detector.countTransitions(pointAs, pointD) + 1;
			int dimensionRight = detector.countTransitions(pointCs, pointD) + 1;
			if ((dimensionTop & 1) == 1) {
				dimensionTop++;
			}

			if ((dimensionRight & 1) == 1) {
				dimensionRight++;
			}

			// Centroid of the four corners, the point each corner moves away from.
			float x = (pointA.x + pointB.x + pointC.x + pointD.x) / 4.0F;
			float y = (pointA.y + pointB.y + pointC.y + pointD.y) / 4.0F;

			/*角を中心から遠ざけ、各角をモジュールの中心へずらす*/
			pointA = MultiTaskHandler.moveAwayFrom(pointA, x, y);
			pointB = MultiTaskHandler.moveAwayFrom(pointB, x, y);
			pointC = MultiTaskHandler.moveAwayFrom(pointC, x, y);
			pointD = MultiTaskHandler.moveAwayFrom(pointD, x, y);
			// Each inner point uses the divisor dimension * 4, for example 64 for 16 modules.
			// innerA only serves to build innerB.
			ResultPoint innerA = MultiTaskHandler.interpolatePoint(pointA, pointB, dimensionRight *2 * 2);
			ResultPoint innerB = MultiTaskHandler.interpolatePoint(innerA, pointD, dimensionTop*2 * 2);
			ResultPoint innerD = MultiTaskHandler.interpolatePoint(MultiTaskHandler.interpolatePoint(pointB, pointA, dimensionRight*2 * 2), pointC, dimensionTop*2 * 2);
			ResultPoint innerC = MultiTaskHandler.interpolatePoint(MultiTaskHandler.interpolatePoint(pointC, pointD, dimensionRight*2 * 2), pointB, dimensionTop*2 * 2);
			ResultPoint innerE = MultiTaskHandler.interpolatePoint(MultiTaskHandler.interpolatePoint(pointD, pointC, dimensionRight*2 * 2), pointA, dimensionTop*2 * 2);

			// The module counts are measured again between the inner points and rounded up to even
			// once more.
			dimensionTop = detector.countTransitions(innerB, innerE) + 1;
			dimensionRight = detector.countTransitions(innerC, innerE) + 1;

			if ((dimensionTop & 1) == 1) {
				dimensionTop += 1;
			}
			if ((dimensionRight & 1) == 1) {
				dimensionRight += 1;
			}

			/*縦横比が7:4より正方形に近ければ正方形として扱う*/
			if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
				// Example: 14 and 16 pass both tests and both become 16, while 12 and 26 fail the
				// second test and stay rectangular.
				dimensionTop = Math.max(dimensionTop, dimensionRight);
				dimensionRight = dimensionTop;
			}

			BitMatrix bits = (BitMatrix) detector.target;
			// Grid corners map to module centres: for 16 by 16, (0.5, 0.5) goes to innerB and
			// (15.5, 15.5) goes to innerC. dimensionTop is the width in columns and dimensionRight
			// the height.
			float rightX = dimensionTop - 0.5F;
			float bottomY = dimensionRight - 0.5F;
			PerspectiveParams transform =
					PerspectiveParams.quadToQuad(0.5F, 0.5F, rightX, 0.5F, rightX, bottomY, 0.5F, bottomY,
							innerB.x, innerB.y, innerE.x, innerE.y, innerC.x, innerC.y, innerD.x, innerD.y);

			BitMatrix transA = PerspectiveBitMatrixTransform.transformBitMatrix(bits, dimensionTop, dimensionRight, transform);
			CompositeHandler newTargetMat = new CompositeHandler(transA, new ResultPoint[]{innerB, innerD, innerC, innerE}, 3 * 3 + 3 * 3);

			decoderResult = this.decoder.decode(transA);
			// The result points are read back from the handler's secondary field.
			points = (ResultPoint[]) newTargetMat.secondary;
		}

		// Both paths meet here. Byte segments and error-correction level are attached only when
		// the decoder supplied them.
		Result result = new Result((String) decoderResult.text, (byte[]) decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
		List byteSegments = (List) decoderResult.byteSegments;
		if (byteSegments != null) {
			result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
		}

		String ecLevel = (String) decoderResult.ecLevel;
		if (ecLevel != null) {
			result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
		}

		return result;
	}
}
