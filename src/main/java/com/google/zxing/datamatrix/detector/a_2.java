/*
 * Locates a Data Matrix symbol in a binary image and samples its module grid. a() takes four
 * corners from the white-rectangle detector and counts black/white changes along each side with
 * e(). The two sides with the fewest changes are treated as the solid L edges. It then orders the
 * corners, nudges the fourth corner outward by one module, derives grid sizes from transition
 * counts and passes everything to d() for perspective sampling. The nested pair type carries each
 * side's endpoints and count, and the comparator sorts those pairs by count.
 */
package com.google.zxing.datamatrix.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class a_2 {

  /**
   * Binary image that e() walks pixel by pixel and that a() hands to d() for sampling.
   */
  public final BitMatrix a;
  /**
   * Built once from the same image; any NotFoundException from its construction propagates out of
   * this constructor.
   */
  public final WhiteRectangleDetector b;

  public a_2(BitMatrix image) throws NotFoundException {
    a = image;
    b = new WhiteRectangleDetector(image);
  }

  /**
   * Adds one to the count kept for the point, starting at 1 when absent; a() uses these counts to
   * find the corner two sides share.
   */
  public static void b(HashMap hashMap, ResultPoint point) {
    Integer integer = (Integer) hashMap.get(point);
    hashMap.put(point, integer == null ? 1 : 1 + integer.intValue());
  }

  /**
   * Maps the cell centers of a dimensionX by dimensionY grid, from (0.5, 0.5) to (sizeX - 0.5,
   * sizeY - 0.5), onto the corners in top-left, top-right, bottom-right, bottom-left order,
   * reading one bit per cell; a 10 by 10 grid uses centers 0.5 to 9.5.
   */
  public static BitMatrix d(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint bottomRight, ResultPoint topRight, int dimensionX, int dimensionY) throws NotFoundException {
    GridSampler sampler = GridSampler.getInstance();
    float sizeX = (float) dimensionX;
    float sizeY = (float) dimensionY;
    return sampler.sampleGrid(image, dimensionX, dimensionY, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, sizeX - 0.5f, 0.5f, sizeX - 0.5f, sizeY - 0.5f, 0.5f, sizeY - 0.5f, topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY()));
  }

  public final DetectorResult a() throws NotFoundException {
    BitMatrix bitMatrix = a;
    // The pairs below treat indices 0-1, 0-2, 1-3 and 2-3 as the sides, leaving 0-3 and 1-2 as
    // diagonals.
    ResultPoint[] cornerPoints = b.detect();
    ResultPoint cornerPoint1 = cornerPoints[0];
    ResultPoint cornerPoint22 = cornerPoints[1];
    ResultPoint cornerPoint3 = cornerPoints[2];
    ResultPoint cornerPoint4 = cornerPoints[3];
    ArrayList arrayList = new ArrayList(4);
    arrayList.add(e(cornerPoint1, cornerPoint22));
    arrayList.add(e(cornerPoint1, cornerPoint3));
    arrayList.add(e(cornerPoint22, cornerPoint4));
    arrayList.add(e(cornerPoint3, cornerPoint4));
    // Ascending by transition count, so the first two entries are the sides that stay on one
    // colour longest.
    Collections.sort(arrayList, new c());
    b_2 resultPointsAndTransitions = (b_2) arrayList.get(0);
    b_2 resultPointsAndTransitions2 = (b_2) arrayList.get(1);
    HashMap hashMap = new HashMap();
    b(hashMap, resultPointsAndTransitions.a);
    b(hashMap, resultPointsAndTransitions.b);
    b(hashMap, resultPointsAndTransitions2.a);
    b(hashMap, resultPointsAndTransitions2.b);
    // The corner shared by the two sides with the fewest transitions is counted twice
    ResultPoint endPoint1 = null;
    ResultPoint sharedCorner = null;
    ResultPoint endPoint2 = null;
    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
      ResultPoint cornerPoint = (ResultPoint) entry.getKey();
      if (((Integer) entry.getValue()).intValue() == 2) {
        sharedCorner = cornerPoint;
      } else if (endPoint1 == null) {
        endPoint1 = cornerPoint;
      } else {
        endPoint2 = cornerPoint;
      }
    }
    // Fails when the two chosen sides do not meet: opposite sides give four points counted once
    // each, so no shared corner is set.
    if (endPoint1 == null || sharedCorner == null || endPoint2 == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint[] orderedPoints = {endPoint1, sharedCorner, endPoint2};
    // orderBestPatterns puts the right-angle vertex in the middle slot and orders the other two by
    // orientation; the middle slot is read as bottom-left.
    ResultPoint.orderBestPatterns(orderedPoints);
    ResultPoint bottomRight = orderedPoints[0];
    ResultPoint bottomLeft = orderedPoints[1];
    ResultPoint topLeft = orderedPoints[2];
    // The fourth corner is the one not found on the two solid sides
    if (hashMap.containsKey(cornerPoint1)) {
      if (!hashMap.containsKey(cornerPoint22)) {
        cornerPoint1 = cornerPoint22;
      } else if (!hashMap.containsKey(cornerPoint3)) {
        cornerPoint1 = cornerPoint3;
      } else {
        cornerPoint1 = cornerPoint4;
      }
    }
    // Transitions along the two remaining sides: top runs from top-left to the fourth corner,
    // right from bottom-right to it.
    b_2 countTransitions = e(topLeft, cornerPoint1);
    b_2 countTransitions2 = e(bottomRight, cornerPoint1);
    int topTransitions = countTransitions.c;
    // Odd counts are rounded up to even, then 2 is added for a first size estimate: 9 transitions
    // become 10, then 12.
    if ((topTransitions & 1) == 1) {
      topTransitions++;
    }
    int dimensionTop = topTransitions + 2;
    int rightTransitions = countTransitions2.c;
    if ((rightTransitions & 1) == 1) {
      rightTransitions++;
    }
    int dimensionRight = rightTransitions + 2;
    int topTimesFour = dimensionTop * 4;
    int rightTimesSeven = dimensionRight * 7;
    float topLeftY = topLeft.getY();
    float topLeftX = topLeft.getX();
    float cornerY = cornerPoint1.getY();
    float cornerX = cornerPoint1.getX();
    float bottomRightY = bottomRight.getY();
    float bottomRightX = bottomRight.getX();
    int dimensionX;
    int dimensionY;
    // Square when neither side exceeds 7/4 of the other: top 12 and right 14 give 48 < 98 and 56 <
    // 84; top 8 and right 18 fail because 72 is not below 56.
    if (topTimesFour < rightTimesSeven && dimensionRight * 4 < dimensionTop * 7) {
      // Roughly square symbol: both sides get the same dimension
      int min = Math.min(dimensionRight, dimensionTop);
      // Module size is the opposite side's rounded length divided by the smaller estimate;
      // candidate1 moves the fourth corner one module further from top-left, candidate2 one module
      // further from bottom-right.
      float stepTop = MathUtils.round(ResultPoint.distance(bottomLeft, bottomRight)) / ((float) min);
      float distanceTop = MathUtils.round(ResultPoint.distance(topLeft, cornerPoint1));
      ResultPoint candidate1 = new ResultPoint(((cornerX - topLeftX) / distanceTop) * stepTop + cornerX, stepTop * ((cornerY - topLeftY) / distanceTop) + cornerY);
      float stepRight = MathUtils.round(ResultPoint.distance(bottomLeft, topLeft)) / ((float) min);
      float distanceRight = MathUtils.round(ResultPoint.distance(bottomRight, cornerPoint1));
      ResultPoint candidate2 = new ResultPoint(((cornerX - bottomRightX) / distanceRight) * stepRight + cornerX, stepRight * ((cornerY - bottomRightY) / distanceRight) + cornerY);
      // With both candidates inside the image, the one whose counts from top-left and bottom-right
      // differ least wins, ties going to candidate1; with one inside, that one wins; with neither,
      // the detected corner stays.
      if (!c(candidate1)) {
        if (!c(candidate2)) {
          candidate2 = null;
        }
      } else if (c(candidate2)) {
        int difference1 = Math.abs(e(topLeft, candidate1).c - e(bottomRight, candidate1).c);
        int difference2 = Math.abs(e(topLeft, candidate2).c - e(bottomRight, candidate2).c);
        if (difference1 <= difference2) {
          candidate2 = candidate1;
        }
      } else {
        candidate2 = candidate1;
      }
      if (candidate2 != null) {
        cornerPoint1 = candidate2;
      }
      b_2 countTransitions3 = e(topLeft, cornerPoint1);
      b_2 countTransitions4 = e(bottomRight, cornerPoint1);
      // Larger count plus one, rounded up to even: 12 gives 13, then 14; 13 gives 14.
      int transitions = Math.max(countTransitions3.c, countTransitions4.c) + 1;
      dimensionX = (transitions & 1) == 1 ? transitions + 1 : transitions;
      dimensionY = dimensionX;
    } else {
      // Rectangular symbol: each side keeps its own dimension
      float stepTop = ((float) MathUtils.round(ResultPoint.distance(bottomLeft, bottomRight))) / ((float) dimensionTop);
      float distanceTop = MathUtils.round(ResultPoint.distance(topLeft, cornerPoint1));
      ResultPoint candidate1 = new ResultPoint(((cornerX - topLeftX) / distanceTop) * stepTop + cornerX, stepTop * ((cornerY - topLeftY) / distanceTop) + cornerY);
      float stepRight = ((float) MathUtils.round(ResultPoint.distance(bottomLeft, topLeft))) / ((float) dimensionRight);
      float distanceRight = MathUtils.round(ResultPoint.distance(bottomRight, cornerPoint1));
      ResultPoint candidate2 = new ResultPoint(((cornerX - bottomRightX) / distanceRight) * stepRight + cornerX, stepRight * ((cornerY - bottomRightY) / distanceRight) + cornerY);
      if (c(candidate1)) {
        if (c(candidate2)) {
          // Scores each candidate by how far its counts lie from dimensionTop and dimensionRight;
          // candidate2 replaces candidate1 only with a strictly smaller score.
          int difference1 = Math.abs(dimensionTop - e(topLeft, candidate1).c) + Math.abs(dimensionRight - e(bottomRight, candidate1).c);
          int difference2 = Math.abs(e(topLeft, candidate2).c - dimensionTop);
          if (difference1 > difference2 + Math.abs(e(bottomRight, candidate2).c - dimensionRight)) {
            candidate1 = candidate2;
          }
        }
      } else if (c(candidate2)) {
        candidate1 = candidate2;
      } else {
        candidate1 = null;
      }
      if (candidate1 != null) {
        cornerPoint1 = candidate1;
      }
      b_2 countTransitions6 = e(topLeft, cornerPoint1);
      b_2 countTransitions7 = e(bottomRight, cornerPoint1);
      int transitionsX = countTransitions6.c;
      if ((transitionsX & 1) == 1) {
        transitionsX++;
      }
      int transitionsY = countTransitions7.c;
      if ((transitionsY & 1) == 1) {
        transitionsY++;
      }
      // Here the sizes are the even-rounded counts themselves, without the +2 used for the
      // estimates.
      dimensionX = transitionsX;
      dimensionY = transitionsY;
    }
    BitMatrix bits = d(bitMatrix, topLeft, bottomLeft, bottomRight, cornerPoint1, dimensionX, dimensionY);
    // Corners are reported as top-left, bottom-left, bottom-right, then the refined fourth corner.
    return new DetectorResult(bits, new ResultPoint[]{topLeft, bottomLeft, bottomRight, cornerPoint1});
  }

  /**
   * Inside test: x may be 0 but y must be strictly positive, and both must stay below the image
   * width and height.
   */
  public final boolean c(ResultPoint point) {
    float x = point.getX();
    if (x < 0.0f) {
      return false;
    }
    BitMatrix bitMatrix = a;
    return x < ((float) bitMatrix.getWidth()) && point.getY() > 0.0f && point.getY() < ((float) bitMatrix.getHeight());
  }

  /**
   * Counts colour changes on the pixel line between two points, with coordinates truncated to int.
   */
  public final b_2 e(ResultPoint from, ResultPoint to) {
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();
    // For steep lines x and y are swapped so the loop always steps along the longer axis; every
    // read swaps them back.
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      int swap = fromY;
      fromY = fromX;
      fromX = swap;
      swap = toY;
      toY = toX;
      toX = swap;
    }
    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    // The error term starts at -dx/2; each x step adds dy, and once it turns positive y advances
    // and dx is subtracted.
    int error = (-dx) / 2;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;
    BitMatrix bitMatrix = a;
    boolean inBlack = bitMatrix.get(steep ? fromY : fromX, steep ? fromX : fromY);
    int transitions = 0;
    // Walk the line with Bresenham's algorithm and count color changes
    for (; fromX != toX; fromX += xstep) {
      // The end pixel is never read because the loop stops when fromX reaches toX; starting from
      // the first pixel's colour, a run B, W, B gives 2.
      boolean isBlack = bitMatrix.get(steep ? fromY : fromX, steep ? fromX : fromY);
      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }
      error += dy;
      if (error > 0) {
        // Stops early once y has already reached its end value.
        if (fromY == toY) {
          break;
        }
        fromY += ystep;
        error -= dx;
      }
    }
    // Keeps the original, untruncated points together with the count.
    return new b_2(from, to, transitions);
  }

  /**
   * Orders sides by ascending transition count; the subtraction cannot overflow because counts are
   * non-negative and bounded by line length.
   */
  public static final class c implements Serializable, Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
      b_2 resultPointsAndTransitions = (b_2) obj;
      b_2 resultPointsAndTransitions2 = (b_2) obj2;
      return resultPointsAndTransitions.c - resultPointsAndTransitions2.c;
    }
  }

  /**
   * One side: endpoints in a and b, transition count in c; toString joins them with slashes.
   */
  public static final class b_2 {
    public final ResultPoint a;
    public final ResultPoint b;
    public final int c;

    public b_2(ResultPoint from, ResultPoint to, int transitions) {
      this.a = from;
      this.b = to;
      this.c = transitions;
    }

    public final String toString() {
      return this.a + "/" + this.b + '/' + this.c;
    }
  }
}
