package tai.classicalchinese.translation.entity;

import java.util.List;

/** Speech engine's answer, parsed by Gson: code 0 and flash_result on success, else message. */
public class ToTextModel {
    public int code;
    public String message;
    public List<Item> flash_result;

    public static class Item {
        public String text;
    }
}
