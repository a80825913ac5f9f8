/** Stand-in for the ad SDK's entry point (not served): init always succeeds at once. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean initSuccess;
    private static final TTAdManager adManager = new TTAdManager();

    public static void init(InitCallback callback) {
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
