/*
 * Exercises MainActivity's 翻译 tab and the photo screen it opens, against the base class's mock
 * server for api/translate and api/ocr. tab2 builds the activity and finds the Tab2Frament view on
 * first use, then caches both in fields, so each test works on one activity. AdConfig flags are
 * set directly to steer each branch. Recording leaves a record_ file under the app's ringtones
 * path, which the test finds and either fills or leaves as is before closing the recording dialog.
 */
package tai.classicalchinese.translation;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zero.magicshow.core.widget.MagicCameraView2;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import tai.classicalchinese.translation.activty.RecognitionPhotographActivity;
import tai.classicalchinese.translation.ad.AdConfig;
import tai.classicalchinese.translation.fragment.Tab2Frament;

/** Translate, photo to text, speech to text (the 翻译 tab). */
public class Tab2Test extends AppTest {
    MainActivity main;
    View v;

    TextView tab2(int id) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Page 1 is the translate tab; setCurrentItem followed by idle(0) gets its fragment
            // created.
            main.viewPager.setCurrentItem(1);
            idle(0);
            // Takes the first Tab2Frament in the manager; get throws if there is none.
            v = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof Tab2Frament).findFirst().get().getView();
        }
        return v.findViewById(id);
    }

    void tap(int id) {
        tab2(id).performClick();
        idle(0);
    }

    @Test
    public void translatesTypedText() throws Exception {
        serve("api/translate", 200, "{\"code\":200,\"result\":\"学习后按时温习\"}");
        // With adSwitch left at "1", isInitialized false does not stop the translation.
        // translateRules shows that it does once adSwitch is "0".
        AdConfig.isInitialized = false;
        tab2(R.id.tv1).setText("学而时习之");
        tap(R.id.ivTranslate);
        waitFor(() -> text(tab2(R.id.tv2)).equals("学习后按时温习"));
        assertEquals("/api/translate", requests.get(0).get("path"));
        assertEquals("学而时习之", requests.get(0).get("q"));
        assertEquals("wyw", requests.get(0).get("from"));
        assertEquals("zh", requests.get(0).get("to"));
    }

    @Test
    public void translateRules() throws Exception {
        serve("api/translate", 200, "{\"code\":500,\"msg\":\"额度已用完\"}");
        // Old text is put in the result field to show that a tap clears it even when the input is
        // empty.
        tab2(R.id.tv2).setText("旧译文");
        tap(R.id.ivTranslate);
        // With tv1 empty, the tap clears tv2 and sends nothing, as the final request count of 1
        // confirms.
        assertEquals("", text(tab2(R.id.tv2)));
        tab2(R.id.tv1).setText("温故而知新");
        AdConfig.adSwitch = "0";
        AdConfig.isInitialized = false;
        tap(R.id.ivTranslate);
        // No request is sent here either; only the third tap reaches the server.
        assertTrue(dialogText().contains("请检查网络"));
        AdConfig.isInitialized = true;
        tap(R.id.ivTranslate);
        // A reply whose code is not 200 shows its msg in a dialog and leaves tv2 empty.
        waitFor(() -> dialogText().contains("额度已用完"));
        assertEquals(1, requests.size());
        assertEquals("", text(tab2(R.id.tv2)));
    }

    @Test
    public void photoToText() throws Exception {
        serve("api/ocr", 200, "{\"code\":200,\"words\":[\"学而时习之\",\"不亦说乎\"]}");
        // Both permissions are granted first, so the camera tap starts the photo screen directly.
        shadowOf(app()).grantPermissions("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        tap(R.id.iv_camera);
        Intent started = nextStarted(main);
        RecognitionPhotographActivity photo = Robolectric.buildActivity(RecognitionPhotographActivity.class, started).setup().get();
        idle(0);
        // The camera view is created as the first child of fl_camera.
        assertTrue(((android.view.ViewGroup) photo.findViewById(R.id.fl_camera)).getChildAt(0) instanceof MagicCameraView2);
        photo.findViewById(R.id.qib_photograph).performClick();
        // The shutter sends the picture to api/ocr and then finishes the screen with the words
        // joined by newlines.
        waitFor(photo::isFinishing);
        assertEquals("/api/ocr", requests.get(0).get("path"));
        assertFalse(requests.get(0).get("image").isEmpty());
        assertEquals(RESULT_OK, shadowOf(photo).getResultCode());
        Intent result = shadowOf(photo).getResultIntent();
        assertEquals("学而时习之\n不亦说乎", result.getStringExtra("content"));
        // The test passes the result to MainActivity itself, through its shadow.
        shadowOf(main).receiveResult(started, RESULT_OK, result);
        idle(0);
        assertEquals("学而时习之\n不亦说乎", text(tab2(R.id.tv1)));
    }

    @Test
    public void photoRules() throws Exception {
        byte[] bytes = {1, 2, 3, 4, 5};
        serve("api/ocr", 200, "{\"code\":500,\"msg\":\"图片过大\"}");
        // Without the permissions, the shutter click does nothing and the button stays clickable.
        View early = Robolectric.buildActivity(RecognitionPhotographActivity.class).setup().get().findViewById(R.id.qib_photograph);
        early.performClick();
        assertTrue(early.isClickable());
        shadowOf(app()).grantPermissions("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        RecognitionPhotographActivity a = Robolectric.buildActivity(RecognitionPhotographActivity.class).setup().get();
        idle(0);
        View flash = a.findViewById(R.id.qib_flash);
        // Three clicks turn the flash on, off and on again; retake then turns it off.
        for (boolean on : new boolean[]{true, false, true}) {
            flash.performClick();
            assertEquals(on, flash.isSelected());
        }
        a.findViewById(R.id.qib_retake).performClick();
        assertFalse(flash.isSelected());

        // With loadedAd false, a network tip appears and nothing is sent. With it true, the upload
        // reaches the 图片过大 reply.
        AdConfig.loadedAd = false;
        a.findViewById(R.id.qib_photograph).performClick();
        waitFor(() -> dialogText().contains("网络异常"));
        AdConfig.loadedAd = true;
        a.findViewById(R.id.qib_photograph).performClick();
        waitFor(() -> dialogText().contains("图片过大"));
        // A failed reply keeps the screen open.
        assertFalse(a.isFinishing());
        File pictures = new File(app().getPicturesPath());
        // Replacing the pictures directory with a plain file makes saving the shot fail, which
        // gives the 文件错误 tip and sends no request.
        for (File old : pictures.listFiles()) old.delete();
        pictures.delete();
        Files.write(pictures.toPath(), bytes);
        a.findViewById(R.id.qib_photograph).performClick();
        waitFor(() -> dialogText().contains("文件错误"));
        // No dialog reading 正在提取 may still be showing after the file error.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && text(d.getWindow().getDecorView()).contains("正在提取")));

        // An empty words array counts as nothing recognised.
        serve("api/ocr", 200, "{\"code\":200,\"words\":[]}");
        a.findViewById(R.id.qtv_pick_photo).performClick();
        Intent pick = nextStarted(a);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File f = new File(app().getFilesDir(), "p.jpg");
        Files.write(f.toPath(), bytes);
        shadowOf(a).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        waitFor(() -> dialogText().contains("未识别到内容"));
        assertFalse(a.isFinishing());
        assertNotEquals(RESULT_OK, shadowOf(a).getResultCode());
        // Exactly two requests: the one answered 图片过大 and the picked file. The network and
        // file-error taps sent nothing.
        assertEquals(2, requests.size());
        // The picked file is sent as standard Base64 of its raw bytes; the five bytes 1 to 5
        // encode to AQIDBAU=.
        assertEquals(Base64.getEncoder().encodeToString(bytes), requests.get(1).get("image"));
    }

    void record(boolean bytes) throws Exception {
        shadowOf(app()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
        tab2(R.id.tv1).setText("原文");
        tap(R.id.iv_speech_recognition);
        assertTrue(dialogText().contains("正在录音"));
        // Picks the newest record_ file by modification time, so older record_ files in the
        // directory are not chosen.
        File f = Arrays.stream(new File(app().getRingtonesPath()).listFiles((d, n) -> n.startsWith("record_")))
                .max(Comparator.comparing(File::lastModified)).get();
        // 64 zero bytes give the recording content; otherwise the file stays as the app left it.
        if (bytes) Files.write(f.toPath(), new byte[64]);
        // Dismissing the dialog ends the recording through its dismiss listener.
        ShadowDialog.getLatestDialog().dismiss();
        // 500 ms of looper time lets the stop handling run.
        idle(500);
    }

    @Test
    public void speechToText() throws Exception {
        record(true);
        // The result starts with the format and the 64-byte size written above.
        waitFor(() -> text(tab2(R.id.tv1)).startsWith("收到aac音频64字节"));
    }

    @Test
    public void emptyRecordingTips() throws Exception {
        record(false);
        waitFor(() -> dialogText().contains("未检测到语音"));
        // An empty recording shows a tip and leaves the typed text unchanged.
        assertEquals("原文", text(tab2(R.id.tv1)));
    }
}
