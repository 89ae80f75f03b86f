/*
 * A PointF that can scale itself to unit length and measure the signed angle from one vector to
 * another.
 */
package zensaria.multitouch;

import android.graphics.PointF;

public class Vector2D extends PointF {
    public static float angleBetween(Vector2D v1, Vector2D v2) {
        v1.normalize();
        v2.normalize();
        // Both inputs are normalized in place. The result is not wrapped: v1 at 170° and v2 at
        // -170° give -340, not 20.
        return (float) ((Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x)) * 57.29577951308232D);
    }

    public void normalize() {
        float d = (float) Math.sqrt(this.x * this.x + this.y * this.y);
        this.x /= d;
        this.y /= d;
    }
}
