/*
 * Takes a photo with an in-page camera, or uses an image picked from the gallery, and turns it
 * into recognized text that is returned to the caller. Both sources end in recognizePathOf, which
 * reads the file off the UI thread, Base64-encodes it and sends it to OcrApi. A non-empty result
 * is put in the "content" extra with RESULT_OK and the activity finishes. The camera view is built
 * only in setupCamera, which runs from the permission request and from the resume check. Every
 * handler therefore has to treat cameraView as possibly null.
 */
package tai.classicalchinese.translation.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.h_2;
import com.quexin.pickmedialib.i_2;
import com.quexin.pickmedialib.m;
import com.zero.magicshow.core.widget.CameraFocusView;
import com.zero.magicshow.core.widget.MagicCameraView2;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;

import java.util.HashMap;

import tai.classicalchinese.translation.App;
import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.ad.AdBaseActivity;
import tai.classicalchinese.translation.ad.AdConfig;
import tai.classicalchinese.translation.util.PermissionHelper;
import tai.classicalchinese.translation.util.api.Base64Util;
import tai.classicalchinese.translation.util.api.OcrApi;
import tai.classicalchinese.translation.util.api.TranslateCallback;

/**
 * 拍照以识别，并返回识别结果。
 * setResult(Activity.RESULT_OK, intent);
 * String content = intent.getStringExtra("content");
 */
public final class RecognitionPhotographActivity extends AdBaseActivity {

    /**
     * Null until the runnable posted by setupCamera runs, and replaced each time setupCamera runs
     * again.
     */
    private MagicCameraView2 cameraView;
    /**
     * Created on first lookup; see findCachedViewById.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition_photograph;
    }

    @Override
    protected void initView() {

        // 闪光灯开关
        findCachedViewById(R.id.qib_flash).setOnClickListener(view -> {
            QMUIAlphaImageButton qib_flash = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_flash);
            // With no camera view or engine the button ends unselected; otherwise it takes the
            // value s returns when asked for the opposite of the current state.
            g.f.a.g.a.a cameraEngine2 = cameraView != null ? cameraView.getCameraEngine2() : null;
            qib_flash.setSelected(
                    cameraEngine2 != null &&
                            cameraEngine2.s(!qib_flash.isSelected()));
            qib_flash.setImageResource(qib_flash.isSelected() ? R.mipmap.ic_photograph_flash : R.mipmap.ic_photograph_flash_f);
        });
        // 重拍
        findCachedViewById(R.id.qib_retake).setOnClickListener(view -> {
            // Resets the flash button to its off look before m is called on the camera view.
            QMUIAlphaImageButton qib_flash = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_flash);
            qib_flash.setSelected(false);
            qib_flash.setImageResource(R.mipmap.ic_photograph_flash_f);
            if (cameraView != null) {
                cameraView.m();
            }
        });
        // 拍照
        findCachedViewById(R.id.qib_photograph).setOnClickListener(view -> {
            // Once a photo is being taken, the shutter stays unclickable until the take-photo
            // listener re-enables it after the photo is saved.
            if (cameraView != null) {
                g.f.a.g.a.a cameraEngine2 = cameraView.getCameraEngine2();
                if (cameraEngine2 != null) {
                    // If there is no engine, the shutter stays clickable and nothing is taken.
                    findCachedViewById(R.id.qib_photograph).setClickable(false);
                    cameraEngine2.t();
                }
            }
        });
        // 关闭
        findCachedViewById(R.id.qtv_close).setOnClickListener(view -> finish());
        // 从相册选择图片
        final ActivityResultLauncher pickLauncher = registerForActivityResult(new m(),
                result -> {
                    // Only when d() is true is the first element of c() used, and its f() value is
                    // treated as the image path.
                    if (result.d()) {
                        recognizePathOf(((com.quexin.pickmedialib.j_2) result.c().get(0)).f());
                    }
                });
        findCachedViewById(R.id.qtv_pick_photo).setOnClickListener(new PickPhotoClickListener(pickLauncher));

        // Makes the rv list settle with an item snapped into place after a fling.
        new LinearSnapHelper().attachToRecyclerView((RecyclerView) findCachedViewById(R.id.rv));

        loadAd((FrameLayout) findCachedViewById(R.id.fl_parent), (FrameLayout) findCachedViewById(R.id.fl_wrapper));

        // setupCamera is passed as the callback for the camera and storage permission request.
        PermissionHelper.request(this,
                this::setupCamera,
                Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onResumeCheckPermission() {
        super.onResumeCheckPermission();
        // Runs on resume as well, so setupCamera can run more than once; each run clears fl_camera
        // and builds a fresh camera view.
        if (g.c.a.j_2.d(this, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            setupCamera();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupCamera() {
        // The touch listener always returns false, so the touch is never consumed.
        FrameLayout fl_camera = (FrameLayout) findCachedViewById(R.id.fl_camera);

        // 对焦
        fl_camera.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && cameraView != null) {
                ((CameraFocusView) findCachedViewById(R.id.cfv)).n(motionEvent.getX(), motionEvent.getY());
                if (cameraView == null) return false;
                g.f.a.g.a.a cameraEngine2 = cameraView.getCameraEngine2();
                if (cameraEngine2 == null) return false;
                cameraEngine2.g(motionEvent.getX(), motionEvent.getY(), () -> ((CameraFocusView) findCachedViewById(R.id.cfv)).i());
            }
            return false;
        });

        // Posting defers building the camera until the queued UI work has run; cameraView stays
        // null until then.
        fl_camera.post(() -> {

            // 移除所有子层布局
            fl_camera.removeAllViews();

            cameraView = new MagicCameraView2(mContext);
            cameraView.setZOrderOnTop(false);
            // The cast makes this 4/3 = 1.333…; integer division would give 1.
            cameraView.setRatio((float) 4 / 3);
            cameraView.setTakePhotoListener(photo -> {
                findCachedViewById(R.id.qib_flash).setSelected(false);
                // The image change is posted to the UI thread, while the selection is set
                // directly.
                runOnUiThread(() -> ((QMUIAlphaImageButton) findCachedViewById(R.id.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_f));
                // Kotlin thread(start, isDaemon, classLoader, name, priority, block): starts a
                // non-daemon, unnamed thread, and priority -1 keeps the default.
                ThreadsKt.thread(true, false, null, null, -1, () -> {

                    // Saving the photo runs off the UI thread; the shutter is re-enabled and
                    // recognition started back on the UI thread once the path is known.
                    String path = i_2.d(mContext, photo, App.getInstance().getPicturesPath());
                    runOnUiThread(() -> {
                        findCachedViewById(R.id.qib_photograph).setClickable(true);
                        recognizePathOf(path);
                    });
                    return Unit.INSTANCE;
                });
            });
            fl_camera.addView(cameraView);
        });
    }

    /**
     * 识别指定路径图片中的内容
     */
    private void recognizePathOf(String path) {
        // While AdConfig.loadedAd is false, no image is read and only a network error tip is
        // shown.
        if (!AdConfig.loadedAd) {
            showErrorTip(findCachedViewById(R.id.qib_retake), "网络异常");
            return;
        }

        // The file-error tip and the OCR callbacks hide this progress.
        showProgress("正在提取...");
        ThreadsKt.thread(true, false, null, null, -1, () -> {
            // The file is read on a background thread; a null result ends with a file error tip
            // and no OCR call.
            byte[] bytes = h_2.e(path);
            if (bytes == null) {
                runOnUiThread(() -> {
                    hideProgress();
                    showErrorTip(findCachedViewById(R.id.qib_retake), "文件错误");
                });
            } else {
                // The encoded image is sent from the UI thread, so the callbacks below can touch
                // views directly.
                String contentCode = Base64Util.encode(bytes);
                runOnUiThread(() -> {
                    OcrApi.recognize(RecognitionPhotographActivity.this, contentCode, new TranslateCallback() {
                        @Override
                        public void onSuccess(String result) {
                            hideProgress();
                            // An empty result shows its tip and keeps the activity open; a
                            // result is handed back and finishes it.
                            if (result.length() == 0) {
                                showEmptyTip(findCachedViewById(R.id.qib_retake), "未识别到内容");
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("content", result);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            hideProgress();
                            showErrorTip(findCachedViewById(R.id.qib_retake), msg);
                        }
                    });
                });
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * 按 id 查找视图，并缓存查找结果
     */
    public View findCachedViewById(int id) {
        // If findViewById returns null, that null is stored, and the next get misses and looks the
        // view up again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
