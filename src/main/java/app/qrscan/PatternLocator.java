/*
 * Finds four corner points of a dark region in a binary image, starting from a small square around
 * a seed point that the constructor fixes and checks against the image bounds. findCorners pushes
 * each edge of the square outward in turn, with scanLine testing a whole edge line for set pixels,
 * and repeats passes until one moves no edge over a set pixel. It then sweeps short diagonals
 * inward from each corner of the grown box with findDarkPointAlongLine and returns the first set
 * pixel near each, shifted by one pixel.
 */
package app.qrscan;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class PatternLocator {
    public final BitMatrix image;
    public final int height;
    public final int width;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public PatternLocator(BitMatrix image) throws NotFoundException {
        // The default seed is a 10-pixel square at the image centre. For a 100x80 image this gives
        // left 45, right 55, top 35 and bottom 45.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public PatternLocator(BitMatrix image, int size, int centerX, int centerY) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();

        // Integer division trims odd sizes: size 9 gives halfSize 4, so right - left = 8.
        int halfSize = size / 2;
        this.left = centerX - halfSize;
        this.right = centerX + halfSize;
        this.top = centerY - halfSize;
        this.bottom = centerY + halfSize;

        // bottom and right must stay strictly below height and width so scans over the start
        // square read inside the image.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Both bounds are inclusive; returns true at the first pixel where image.get is true, and false
     * if there is none.
     */
    public final boolean scanLine(int start, int end, int fixed, boolean horizontal) {
        BitMatrix localImage = this.image;
        if (horizontal) {
            // Scan along the row at y = fixed
            for (int x = start; x <= end; x++) {
                if (localImage.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            // Scan along the column at x = fixed
            for (int y = start; y <= end; y++) {
                if (localImage.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final ResultPoint[] findCorners() throws NotFoundException {
        // These are working copies, and the fields are never changed, so each call starts again
        // from the constructor's square.
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        // The foundOn flags persist across passes. Once an edge has met a set pixel, it no longer
        // skips clear lines and stops at the first clear one.
        boolean sizeExceeded = false;
        boolean foundOnBorder = true;
        boolean foundOnRight = false;
        boolean foundOnBottom = false;
        boolean foundOnLeft = false;
        boolean foundOnTop = false;
        boolean foundAny = false;

        // Grow the rectangle outwards while any of its edges still touches a set pixel
        while (foundOnBorder) {
            foundOnBorder = false;

            // Right edge
            boolean rightNotWhite = true;
            // Until this edge meets a set pixel, it moves outward over clear columns; afterwards
            // it moves past set columns and stops on the first clear one. For columns clear,
            // clear, set, set, clear, right advances by 4 and stops on the last, clear column.
            while ((rightNotWhite || !foundOnRight) && right < width) {
                rightNotWhite = scanLine(top, bottom, right, false);
                if (rightNotWhite) {
                    right++;
                    foundOnRight = true;
                    foundOnBorder = true;
                } else if (!foundOnRight) {
                    right++;
                }
            }
            // If the edge reached the image border, break skips the remaining edges, and the
            // method ends in NotFoundException. Bottom, left and top below follow the same rule.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // Bottom edge
            boolean bottomNotWhite = true;
            while ((bottomNotWhite || !foundOnBottom) && bottom < height) {
                bottomNotWhite = scanLine(left, right, bottom, true);
                if (bottomNotWhite) {
                    bottom++;
                    foundOnBottom = true;
                    foundOnBorder = true;
                } else if (!foundOnBottom) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            // Left edge
            boolean leftNotWhite = true;
            while ((leftNotWhite || !foundOnLeft) && left >= 0) {
                leftNotWhite = scanLine(top, bottom, left, false);
                if (leftNotWhite) {
                    left--;
                    foundOnLeft = true;
                    foundOnBorder = true;
                } else if (!foundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // Top edge
            boolean topNotWhite = true;
            while ((topNotWhite || !foundOnTop) && top >= 0) {
                topNotWhite = scanLine(left, right, top, true);
                if (topNotWhite) {
                    top--;
                    foundOnBorder = true;
                    foundOnTop = true;
                } else if (!foundOnTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }

            // foundAny records that some pass met a set pixel; a box that never crossed one is
            // rejected below.
            if (foundOnBorder) {
                foundAny = true;
            }
        }

        if (sizeExceeded || !foundAny) {
            throw NotFoundException.getNotFoundInstance();
        }

        // maxSize caps the diagonal sweep for all four corners and is taken from the width alone.
        int maxSize = right - left;

        // Find a set pixel near the bottom left corner
        ResultPoint bottomLeft = null;
        // Each step tests a diagonal one pixel further from the corner. At step 1 it runs from
        // (left, bottom-1) to (left+1, bottom), which has rounded length 1, so only (left,
        // bottom-1) is sampled.
        for (int step = 1; bottomLeft == null && step < maxSize; step++) {
            bottomLeft = findDarkPointAlongLine(left, bottom - step, left + step, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Find a set pixel near the top left corner
        ResultPoint topLeft = null;
        for (int step = 1; topLeft == null && step < maxSize; step++) {
            topLeft = findDarkPointAlongLine(left, top + step, left + step, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Find a set pixel near the top right corner
        ResultPoint topRight = null;
        for (int step = 1; topRight == null && step < maxSize; step++) {
            topRight = findDarkPointAlongLine(right, top + step, right - step, top);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Find a set pixel near the bottom right corner
        ResultPoint bottomRight = null;
        for (int step = 1; bottomRight == null && step < maxSize; step++) {
            bottomRight = findDarkPointAlongLine(right, bottom - step, right - step, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float bottomRightX = bottomRight.getX();
        float bottomLeftX = bottomLeft.getX();
        float topRightX = topRight.getX();
        float topLeftX = topLeft.getX();
        float bottomRightY = bottomRight.getY();
        float bottomLeftY = bottomLeft.getY();
        float topRightY = topRight.getY();
        float topLeftY = topLeft.getY();

        // Shift each corner by one pixel, depending on which half of the image the bottom right one lies in
        if (bottomRightX < width / 2.0f) {
            return new ResultPoint[]{
                    new ResultPoint(topLeftX - 1f, topLeftY + 1f),
                    new ResultPoint(bottomLeftX + 1f, bottomLeftY + 1f),
                    new ResultPoint(topRightX - 1f, topRightY - 1f),
                    new ResultPoint(bottomRightX + 1f, bottomRightY - 1f)
            };
        } else {
            return new ResultPoint[]{
                    new ResultPoint(topLeftX + 1f, topLeftY + 1f),
                    new ResultPoint(bottomLeftX + 1f, bottomLeftY - 1f),
                    new ResultPoint(topRightX - 1f, topRightY + 1f),
                    new ResultPoint(bottomRightX - 1f, bottomRightY - 1f)
            };
        }
    }

    /**
     * Samples steps points from (x1, y1) toward (x2, y2), where steps is the rounded length, and
     * never reaches (x2, y2) itself. From (0,0) to (3,4), steps is 5 and the sampled points are
     * (0,0), (1,1), (1,2), (2,2), (2,3). A zero-length segment samples nothing and returns null.
     */
    public final ResultPoint findDarkPointAlongLine(float x1, float y1, float x2, float y2) {
        float xDiff = x1 - x2;
        float yDiff = y1 - y2;

        // Number of steps is the rounded length of the segment
        int steps = MathUtils.round((float) Math.sqrt(yDiff * yDiff + xDiff * xDiff));
        float stepX = (x2 - x1) / (float) steps;
        float stepY = (y2 - y1) / (float) steps;

        for (int i = 0; i < steps; i++) {
            int curX = MathUtils.round(i * stepX + x1);
            int curY = MathUtils.round(i * stepY + y1);
            if (image.get(curX, curY)) {
                // The returned point is the rounded pixel, not the fractional position on the
                // line.
                return new ResultPoint(curX, curY);
            }
        }
        return null;
    }
}
