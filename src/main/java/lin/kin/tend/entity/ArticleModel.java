/*
 * A serializable article record holding a title, an image and a link. The three-argument
 * constructor leaves des null, and the four-argument one fills it.
 */
package lin.kin.tend.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String img1;
    public String title;
    public String url;
    public String des;

    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title,String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }

}
