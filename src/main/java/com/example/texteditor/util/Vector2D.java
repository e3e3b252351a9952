/*
 * A PointF that can scale itself to unit length.
 */
package com.example.texteditor.util;

import android.graphics.PointF;

public class Vector2D extends PointF
{
    /**
     * Divides by the length, so (3, 4) becomes (0.6, 0.8); the zero vector becomes (NaN, NaN).
     */
    public void normalize()
    {
        float iLength = (float) Math.sqrt(x * x + y * y);
        x /= iLength;
        y /= iLength;
    }

    public static final int DEFAULT_TYPE = 0;
}
