/*
 * A LitePal-persisted record whose fields, including score, are all strings. Any numeric use of a
 * field needs parsing first.
 */
package lin.kin.tend.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String score;
    public String type;
    public String biaoqian;
    public String yunyingshang;
    public String title;
    public String image;
    public String huamian;
    public String renqi;
}
