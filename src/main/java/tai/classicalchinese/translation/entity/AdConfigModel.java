package tai.classicalchinese.translation.entity;

import java.util.Map;

/** Reply of api/queryConfigByKey, parsed by Gson. */
public class AdConfigModel {
    private int code;
    /** -1: unknown (the reply lacks it). */
    private int closeAd = -1;
    private int vacation;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
