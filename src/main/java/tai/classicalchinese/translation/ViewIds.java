package tai.classicalchinese.translation;

/** The view ids RecognitionPhotographActivity and TestFragment look up. */
public final class ViewIds {
    public static final int qib_flash = R.id.qib_flash;
    public static final int qib_retake = R.id.qib_retake;
    public static final int qib_photograph = R.id.qib_photograph;
    public static final int qtv_close = R.id.qtv_close;
    public static final int qtv_pick_photo = R.id.qtv_pick_photo;
    public static final int rv = R.id.rv;
    public static final int fl_parent = R.id.fl_parent;
    public static final int fl_wrapper = R.id.fl_wrapper;
    public static final int fl_camera = R.id.fl_camera;
    public static final int cfv = R.id.cfv;
    public static final int topbar = R.id.topbar;
    public static final int pickImage = R.id.pickImage;
    public static final int pickImages = R.id.pickImages;
    public static final int pickVideo = R.id.pickVideo;
    public static final int pickAudio = R.id.pickAudio;
}
