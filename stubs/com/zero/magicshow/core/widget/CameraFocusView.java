/** Stand-in for the MagicShow focus marker (not served): a square drawn where the user tapped. */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraFocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float half;
    private float x;
    private float y;
    private boolean shown;

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        half = 32 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(half / 16);
        paint.setColor(Color.WHITE);
    }

    /** Shows the focus mark centred at (x, y). */
    public void n(float x, float y) {
        this.x = x;
        this.y = y;
        shown = true;
        invalidate();
    }

    /** Hides the focus mark. */
    public void i() {
        shown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shown) {
            canvas.drawRect(x - half, y - half, x + half, y + half, paint);
        }
    }
}
