/*
 * Holds a server reply: an integer result code to compare with the three constants, a message, a
 * string-to-string map payload, and two integer flags, vacation and closeAd. Both flags start at
 * zero. The class only stores values and has no other logic.
 */
package lin.kin.tend.entity;

import java.util.Map;

public class AdConfigModel {
    public static final int SUCCESSCODE = 200;//成功
    public static final int ERRORCODE = 0;//不成功请求默认赋值
    public static final int USEREXISTCODE = 1;//用户已经存在

    /**
     * Starts at 0, the same value as ERRORCODE, so a reply that never sets the code reads as not
     * successful.
     */
    private int code = 0;
    private String msg;
    private Map<String, String> obj;

    private int vacation;
    //默认不控制广告
    private int closeAd = 0;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public int getVacation() {
        return vacation;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
