package tai.classicalchinese.translation.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone as AAC in ADTS frames into a given file.
 */
public class AudioRecorder {

    private MediaRecorder recorder;
    private File file;

    public boolean isRecording() {
        return recorder != null;
    }

    /**
     * If the recorder cannot start, nothing is recording and stopRecording returns null.
     */
    public void startRecording(File file) {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            this.file = file;
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Returns the recorded file, or null if nothing was recording. A recording too short to save is
     * deleted, so the returned file then does not exist.
     */
    public File stopRecording() {
        if (recorder == null) {
            return null;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            file.delete();
        }
        recorder.release();
        recorder = null;
        return file;
    }
}
