package tai.classicalchinese.translation.entity;

/** Reply of api/getPolicy, parsed by Gson. */
public class PolicyModel {
    public int code;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
