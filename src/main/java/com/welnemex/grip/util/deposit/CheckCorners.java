/*
 * Holds the four corner points of a detected check in image pixel coordinates and decides whether
 * they form a usable, roughly rectangular outline. isValid first rejects any corner that has a
 * zero x or y coordinate. It then requires each corner's angle to its two neighbours to fall
 * within 85 to 95 degrees. scale, translate and rotate push all four points through an
 * android.graphics.Matrix as one flat float array, then replace the fields with new integer
 * Points, so the instance changes in place.
 */
package com.welnemex.grip.util.deposit;

import android.graphics.Matrix;
import android.graphics.Point;

public class CheckCorners {
    private static final float MIN_CORNER_ANGLE = 85.0f;
    private static final float MAX_CORNER_ANGLE = 95.0f;
    /**
     * Corners are kept clockwise from top-left, and asArray, setPoints and shiftCyclical all rely
     * on this order.
     */
    private Point mTopLeft;
    private Point mTopRight;
    private Point mBottomRight;
    private Point mBottomLeft;

    /**
     * Reads eight ints as x,y pairs in the order top-left, top-right, bottom-right, bottom-left; a
     * shorter array throws ArrayIndexOutOfBoundsException before the other constructor runs.
     */
    public CheckCorners(int[] coords) {
        this(new Point(coords[0], coords[1]),
                new Point(coords[2], coords[3]),
                new Point(coords[4], coords[5]),
                new Point(coords[6], coords[7]));
    }

    public CheckCorners(Point topLeft, Point topRight, Point bottomRight, Point bottomLeft) {
        this.mTopLeft = topLeft;
        this.mTopRight = topRight;
        this.mBottomRight = bottomRight;
        this.mBottomLeft = bottomLeft;
    }

    /**
     * The point check runs first and && short-circuits, so angles are computed only when no corner
     * has a zero coordinate.
     */
    public boolean isValid() {
        return this.areCornersValid() && this.areAnglesValid();
    }

    /**
     * Each corner is the vertex, measured against its two adjacent corners; for
     * (10,10),(110,10),(110,60),(10,60) every angle is exactly 90 degrees and passes.
     */
    private boolean areAnglesValid() {
        return this.angleIsValid(this.mTopLeft, this.mTopRight, this.mBottomLeft) &&
                this.angleIsValid(this.mTopRight, this.mTopLeft, this.mBottomRight) &&
                this.angleIsValid(this.mBottomRight, this.mTopRight, this.mBottomLeft) &&
                this.angleIsValid(this.mBottomLeft, this.mTopLeft, this.mBottomRight);
    }

    private boolean angleIsValid(Point point1, Point point2, Point point3) {
        double angle = this.getAngle(point1, point2, point3);
        // A NaN angle, produced by a zero-length leg when two corners coincide, fails both
        // comparisons and is rejected.
        return angle >= 85.0d && angle <= 95.0d;
    }

    /**
     * Uses dot product to solve the angle formed when three points are present on an image.
     *
     * @param point1 The point on the image FORMING the angle we are solving. Please note that this is the point around which the angle exists, NOT one of the end points of a two legged line.
     * @param point2 One of the end points of a two legged line.
     * @param point3 The other end point of a two legged line.
     * @return the angle in *degrees*
     */
    private double getAngle(Point point1, Point point2, Point point3) {
        // The dot product divided by the product of the leg lengths gives the cosine; for legs
        // (100,0) and (0,50) that is 0/5000 = 0, and acos yields 90 degrees.
        final double angleInRadians = Math.acos(
                ((point2.x - point1.x) * (point3.x - point1.x) + (point2.y - point1.y) * (point3.y - point1.y))
                        /
                        (Math.hypot(point2.x - point1.x, point2.y - point1.y) * Math.hypot(point3.x - point1.x, point3.y - point1.y))
        );
        return Math.toDegrees(angleInRadians);
    }

    private boolean areCornersValid() {
        return this.isPointValid(this.mTopLeft) &&
                this.isPointValid(this.mTopRight) &&
                this.isPointValid(this.mBottomRight) &&
                this.isPointValid(this.mBottomLeft);
    }

    /**
     * A corner with x 0 or y 0 counts as not detected, so a corner lying exactly on the left or
     * top image edge fails validation.
     */
    private boolean isPointValid(Point point) {
        return point.x != 0 &&
                point.y != 0;
    }

    public Point getTopLeft() {
        return mTopLeft;
    }

    public Point getTopRight() {
        return mTopRight;
    }

    public Point getBottomRight() {
        return mBottomRight;
    }

    public Point getBottomLeft() {
        return mBottomLeft;
    }

    /**
     * Scales about the origin, so scale(0.5f, 0.5f) moves (200,100) to (100,50).
     */
    public void scale(float sx, float sy) {
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        float[] points = asArray();
        matrix.mapPoints(points);
        setPoints(points);
    }

    public void translate(float dx, float dy) {
        Matrix matrix = new Matrix();
        matrix.setTranslate(dx, dy);
        float[] points = asArray();
        matrix.mapPoints(points);
        setPoints(points);
    }

    public void rotate(float degrees, float px, float py) {
        final float[] points = asArray();
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, px, py);
        matrix.mapPoints(points);
        // Shifts the flat array by two floats per 90 degrees so the corner labels follow the
        // rotation: 90 moves every point one slot right, making the old bottom-left the new
        // top-left, and -90 shifts left by two.
        shiftCyclical(points, (int) ((degrees / 90.0f) * 2.0f));
        setPoints(points);
    }

    private void shiftCyclical(float[] points, int i) {
        if (i == 0) {
            return;
        }

        if (i > 0) {
            shiftArrayCyclicalRight(points, i);
        } else {
            shiftArrayCyclicalLeft(points, -i);
        }
    }

    /**
     * Each pass rotates the whole array left by one element, so the cost is times multiplied by
     * the array length.
     */
    private void shiftArrayCyclicalLeft(float[] points, int times) {
        for (int i = 0; i < times; i++) {
            float first = points[0];
            System.arraycopy(points, 1, points, 0, points.length - 1);
            points[points.length - 1] = first;
        }
    }

    /**
     * Mirror of the left shift: each pass moves the last element to the front.
     */
    private void shiftArrayCyclicalRight(float[] points, int times) {
        for (int i = 0; i < times; i++) {
            float last = points[points.length - 1];
            System.arraycopy(points, 0, points, 1, points.length - 1);
            points[0] = last;
        }
    }

    /**
     * This order must match setPoints and shiftCyclical: TL, TR, BR, BL, each as x then y.
     */
    private float[] asArray() {
        return new float[]{mTopLeft.x, mTopLeft.y, mTopRight.x, mTopRight.y, mBottomRight.x, mBottomRight.y, mBottomLeft.x, mBottomLeft.y};
    }

    private void setPoints(float[] points) {
        // Float-to-int casts truncate toward zero, so 10.9 becomes 10 and -0.5 becomes 0, which
        // isPointValid then treats as undetected.
        this.mTopLeft = new Point((int) points[0], (int) points[1]);
        this.mTopRight = new Point((int) points[2], (int) points[3]);
        this.mBottomRight = new Point((int) points[4], (int) points[5]);
        this.mBottomLeft = new Point((int) points[6], (int) points[7]);
    }

    @Override
    public String toString() {
        // Prints bottom-left before bottom-right, unlike the field order.
        return String.format("CheckCorners: Top Left %s, Top Right %s, Bottom Left %s, Bottom Right %s", this.mTopLeft, this.mTopRight, this.mBottomLeft, this.mBottomRight);
    }
}
