package lin.kin.tend.entity;

/**
 * One sample of the speed test: the current and the average speed in bytes per second.
 */
public class SpeedInfo {
    /**
     * Both speeds read 0.0 until set.
     */
    private double nowSpeed;
    private double aveSpeed;

    public double getNowSpeed() {
        return nowSpeed;
    }

    public void setNowSpeed(double nowSpeed) {
        this.nowSpeed = nowSpeed;
    }

    public double getAveSpeed() {
        return aveSpeed;
    }

    public void setAveSpeed(double aveSpeed) {
        this.aveSpeed = aveSpeed;
    }
}
