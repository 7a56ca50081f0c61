/*
 * Endpoint constants: a base address ending in a slash, and relative paths that all sit under the
 * api/ prefix. Joining baseUrl with any path gives a full address, so a host change touches only
 * baseUrl.
 */
package lin.kin.tend.entity;

public class ApiConfig {
    public static final String baseUrl ="http://203.0.113.10/m/";
    public static final String login = "api/dologin";
    public static final String register = "api/doRegister";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String modifyPw = "api/updatePsw";
    public static final String delAccount="api/delAccount";

    //会员价格
    public static final String queryVipPriceByKey="api/queryVipPriceByKey";
    //升级vip
    public static final String modifyVip="api/updateVip";
}
