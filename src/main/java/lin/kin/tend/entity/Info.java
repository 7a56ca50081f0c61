/*
 * Shared download progress: bytes done, total bytes, and current speed.
 */
package lin.kin.tend.entity;

public class Info {

    public int hadfinishByte;

    public double speed;

    public int totalByte;

}
