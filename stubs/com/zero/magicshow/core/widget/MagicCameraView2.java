/** Stand-in for the MagicShow camera preview (not served); a plain stand-in: a grey surface, no real camera. */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MagicCameraView2 extends SurfaceView {

    /** Receives each photo the engine takes. */
    public interface TakePhotoListener {
        void onTakePhoto(Bitmap photo);
    }

    private final g.f.a.g.a.a engine = new g.f.a.g.a.a();
    private float ratio = 4f / 3;

    public MagicCameraView2(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                m();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                m();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    /** Height to width of the preview (4/3 gives a portrait 3:4 frame). */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        engine.listener = listener;
    }

    public g.f.a.g.a.a getCameraEngine2() {
        return engine;
    }

    /** Restarts the preview: the surface is painted grey again. */
    public void m() {
        Canvas canvas = getHolder().lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.GRAY);
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (width * ratio));
    }
}
