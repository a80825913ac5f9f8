/*
 * Translation tab whose input box tv1 is filled from the photo recognition screen, from typing, or
 * from a recorded audio file whose path is handed to b. Recording starts on the speech button once
 * permissions are granted and stops when RecordDialog is dismissed. The saved path is kept in
 * filePath for recognizeSpeech, and the c override parses a JSON response string into tv1. The
 * translate button sends tv1 to TranslateApi and writes the result into tv2.
 */
package tai.classicalchinese.translation.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts

import com.google.gson.Gson
import com.quexin.pickmedialib.FileUtils
import com.quexin.pickmedialib.MediaUtils

import g.e.a.a.a.b
import g.e.a.a.a.c

import java.io.File

import kotlinx.android.synthetic.main.fragment_tab2.*

import tai.classicalchinese.translation.App
import tai.classicalchinese.translation.R
import tai.classicalchinese.translation.activty.RecognitionPhotographActivity
import tai.classicalchinese.translation.ad.AdConfig
import tai.classicalchinese.translation.ad.AdFragment
import tai.classicalchinese.translation.entity.ToTextModel
import tai.classicalchinese.translation.util.AudioRecorder
import tai.classicalchinese.translation.util.PermissionHelper
import tai.classicalchinese.translation.util.translate.TranslateApi
import tai.classicalchinese.translation.util.translate.TranslateCallback
import tai.classicalchinese.translation.view.RecordDialog

class Tab2Frament : AdFragment(), c {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_tab2
    }

    // 拍照识别返回的文字填入输入框
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // A missing or empty "content" extra leaves tv1 as it was.
            val data = intent?.getStringExtra("content") ?: ""
            if (data.isNotEmpty()) {
                tv1.setText(data)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        topBar.setTitle("翻译")

        mRecordUtils = AudioRecorder()

        iv_camera.setOnClickListener {
            photoLauncher.launch(Intent(mActivity, RecognitionPhotographActivity::class.java))
        }

        iv_speech_recognition.setOnClickListener {
            // Recording begins only in onGranted, after RECORD_AUDIO and the storage-management
            // permission are requested, and only onGranted is overridden here.
            PermissionHelper.request(
                this,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        startRecording()
                    }
                }, Manifest.permission.RECORD_AUDIO,
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
        }

        ivTranslate.setOnClickListener {
            translateText()
        }
    }

    private lateinit var mRecordUtils: AudioRecorder
    private var recordState = 0
    /**
     * Path of the last successfully saved recording. It is set only in the dismiss handler and
     * read by recognizeSpeech.
     */
    private var filePath = ""

    private fun startRecording() {
        if (!mRecordUtils.isRecording()) {
            val app = App.getInstance()
            val filePath: String =
                app.ringtonesPath + "/record_" + FileUtils.createFileName() + ".aac"
            mRecordUtils.startRecording(FileUtils.createFile(filePath))
            RecordDialog.show(mActivity, object : RecordDialog.DismissListener {
                override fun onDismiss() {
                    // Dismissing the dialog is what stops recording, and the returned file is
                    // checked 500 ms later on topBar's queue.
                    val recordFile: File? = mRecordUtils.stopRecording()
                    topBar.postDelayed({
                        if (recordFile != null && recordFile.exists()) {
                            recordState = 2
                            MediaUtils.refreshMedia(mContext, recordFile.absolutePath)
                            // The qualifier is needed because the local filePath declared above
                            // shadows the field inside this lambda.
                            this@Tab2Frament.filePath = recordFile.absolutePath
                            recognizeSpeech()
                        } else {
                            recordState = 1
                            showErrorTip(topBar, "录音保存失败")
                        }
                    }, 500)
                }
            })
        }
    }

    private fun translateText() {
        val input: String = tv1.text.toString()
        if (input.isEmpty()) {
            tv2.text = ""
            return
        }
        // Translation goes ahead when the ad switch is "1" or AdConfig is initialized; otherwise a
        // network tip is shown and nothing is sent.
        if (!("1" == AdConfig.getAdSwitch() || AdConfig.isInitialized)) {
            showNormalTip(tv1, "请检查网络")
            return
        }
        TranslateApi.translate(this@Tab2Frament, input, "wyw", "zh", object : TranslateCallback {
            override fun onSuccess(result: String) {
                tv2.text = result
            }
        })
    }

    private val appId = "YOUR_APP_ID"
    private val secretId: String = "YOUR_SECRET_ID"
    private val secretKey: String = "YOUR_SECRET_KEY"

    private fun recognizeSpeech() {
        // The three credential fields go to b's constructor and this fragment goes to m. A params
        // object from l() then gets the recording path through D and its extension through F
        // before engine.l(params).
        val engine: b = b(appId, secretId, secretKey)
        engine.m(this)
        val params: g.e.a.a.a.f.b = g.e.a.a.a.f.b.l()
        params.D(filePath)
        // Everything after the last dot in the path, e.g. ".../record_x.aac" gives "aac".
        val audioFormat: String = filePath.substring(filePath.lastIndexOf(".") + 1)
        params.F(audioFormat)

        // 发送请求
        engine.l(params)
    }

    override fun c(
        engine: b?,
        response: String?, e: java.lang.Exception?
    ) {
        // hideLoading runs before any branch, and a null or empty response shows the failure tip;
        // e is not read.
        hideLoading()
        if (response == null || response.isEmpty()) {
            showErrorTip(topBar, "转文字失败")
        } else {
            val model: ToTextModel = Gson()
                .fromJson(response, ToTextModelTypeToken().type)
            // tv1 is filled only when code is 0 and flash_result is non-empty, using the first
            // entry's text; for example, code 0 with an empty list falls to the else branch and
            // shows model.message.
            if (model.code == 0 && model.flash_result != null
                && !model.flash_result!!.isEmpty()
            ) {
                tv1.setText(model.flash_result!![0].text)
            } else {
                showNormalTip(topBar, model.message)
            }
        }
    }

}
