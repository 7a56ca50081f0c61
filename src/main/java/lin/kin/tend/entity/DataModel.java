/*
 * A LitePal-backed row holding an id, an image string and a type. Each setter returns this, so
 * calls chain, as in new DataModel().setImg(a).setType(b).setId(3).
 */
package lin.kin.tend.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {

    public long id;
    public String img;

    public String type;

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public DataModel setId(long id) {
        this.id = id;
        return this;
    }

    public DataModel setImg(String img) {
        this.img = img;
        return this;
    }

    public DataModel setType(String type) {
        this.type = type;
        return this;
    }
}
