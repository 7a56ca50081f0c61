/*
 * Runs a simulated network check. initView reads the Wi‑Fi SSID once and fills the status labels.
 * A tap on start is saved in clickedView before showAd is called, and the next lazyLoad either
 * toggles a scan or shows a tip. During a scan, six icons spin until each one's own delayed swap
 * runs, and finishRunnable, posted on the top bar, ends the scan after 10 s.
 */
package lin.kin.tend.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lin.kin.tend.R;
import lin.kin.tend.ad.AdFragment;
import lin.kin.tend.util.WifiUtil;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.tv_isconnect)
    TextView tv_isconnect;
    @BindView(R.id.tv_isnor)
    TextView tv_isnor;
    @BindView(R.id.start)
    QMUIAlphaImageButton start;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.tv_show)
    TextView tv_show;
    /**
     * Set true by toggleScan's start branch and cleared by its stop branch or by onScanFinished.
     * Its value picks the branch that toggleScan takes next.
     */
    private boolean scanning = false;
    /**
     * Holds the runnable posted last by startIconAnimation; each icon's own is in its tag.
     */
    private Runnable clearRunnable;
    /**
     * The pending end-of-scan callback, posted on topbar with a 10000 ms delay. It is kept so that
     * exact instance can be removed later.
     */
    private Runnable finishRunnable;
    /**
     * Non-null only between a start tap and the next lazyLoad run, and it tells lazyLoad that it
     * has a tap to act on.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("网络检测");
        //Obtain the wifi connection information
        String current = WifiUtil.getWifiSsid(requireContext());
        // A null SSID counts as not connected. lazyLoad later compares tv_isconnect's text with
        // the connected string, so these labels also serve as the connection state.
        if (current != null) {
            tv_wifi.setText(current);
            tv_isconnect.setText("已连接");
            tv_isnor.setText("网络正常");
        } else {
            tv_isnor.setText("");
            tv_wifi.setText("-");
            tv_isconnect.setText("未连接");
        }
    }

    @OnClick(R.id.start)
    public void onClick(View view) {
        // The tap is not acted on here: it is saved, and lazyLoad resolves it after showAd.
        clickedView = view;
        showAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        iv1.clearAnimation();
        iv2.clearAnimation();
        iv3.clearAnimation();
        iv4.clearAnimation();
        iv5.clearAnimation();
        iv6.clearAnimation();

        // The icons may already be detached here, so the window's decor view removes what they
        // posted.
        requireActivity().getWindow().getDecorView().removeCallbacks(finishRunnable);
        removeIconSwaps();
    }

    /**
     * Removes each icon's pending swap, kept as its tag, through the window's decor view: its
     * queue holds what the icons posted, whether or not they are still attached.
     */
    private void removeIconSwaps() {
        View decorView = requireActivity().getWindow().getDecorView();
        // Each tag stays null until startIconAnimation has run for that icon.
        decorView.removeCallbacks((Runnable) iv1.getTag());
        decorView.removeCallbacks((Runnable) iv2.getTag());
        decorView.removeCallbacks((Runnable) iv3.getTag());
        decorView.removeCallbacks((Runnable) iv4.getTag());
        decorView.removeCallbacks((Runnable) iv5.getTag());
        decorView.removeCallbacks((Runnable) iv6.getTag());
    }

    @Override
    protected void lazyLoad() {
        // The check runs later from the top bar's message queue, not inside lazyLoad itself.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    // Connection is read from the label set once in initView, not queried again.
                    if ("已连接".equals(tv_isconnect.getText().toString())) {
                        toggleScan();
                    } else
                        showTip(topbar, "当前未连接Wifi");
                }
                // The field is cleared on every path, so a later lazyLoad with no new tap does
                // nothing.
                clickedView = null;

            }
        });
    }

    private void toggleScan() {
        // A tap during a scan stops it: the icons are hidden, their spins are cleared, and both
        // the finish callback and every icon swap are removed, so none of them fires afterwards.
        if (scanning) {
            scanning = false;
            start.setImageResource(R.mipmap.tab2_start);
            topbar.removeCallbacks(finishRunnable);
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
            iv6.setVisibility(View.GONE);
            iv1.clearAnimation();
            iv2.clearAnimation();
            iv3.clearAnimation();
            iv4.clearAnimation();
            iv5.clearAnimation();
            iv6.clearAnimation();
            removeIconSwaps();
        } else {
            scanning = true;
            start.setImageResource(R.mipmap.agin_icon);
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);
            iv4.setVisibility(View.VISIBLE);
            iv5.setVisibility(View.VISIBLE);
            iv6.setVisibility(View.VISIBLE);
            // The delays set the order in which icons settle: iv1 at 1 s, iv2 at 3 s, iv3 at 4 s,
            // iv4 and iv5 together at 6 s, and iv6 at 10 s, the moment finishRunnable is also due.
            startIconAnimation(iv1, 1000, R.mipmap.round_icon, R.mipmap.right_icon);
            startIconAnimation(iv2, 3000, R.mipmap.round_icon, R.mipmap.right_icon);
            startIconAnimation(iv3, 4000, R.mipmap.round_icon, R.mipmap.right_icon);
            startIconAnimation(iv4, 6000, R.mipmap.round_icon, R.mipmap.right_icon);
            startIconAnimation(iv5, 6000, R.mipmap.round_icon, R.mipmap.right_icon);
            startIconAnimation(iv6, 10000, R.mipmap.round_icon, R.mipmap.right_icon);

            // A new instance is made for each scan, so removing finishRunnable always targets the
            // current one.
            finishRunnable = () -> onScanFinished();
            topbar.postDelayed(finishRunnable, 10000L);
        }
    }

    /**
     * Loads a fresh security_anime for each icon, with a linear interpolator so the spin keeps a
     * constant speed. It then posts a runnable that, after delay ms, stops the spin and shows
     * resultImage.
     */
    private void startIconAnimation(ImageView iv, int delay, int spinningImage, int resultImage) {
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(spinningImage);
        Animation securityAnime = AnimationUtils.loadAnimation(getContext(), R.anim.security_anime);
        securityAnime.setInterpolator(new LinearInterpolator());
        iv.startAnimation(securityAnime);
        // The shared field is overwritten each call; each icon keeps its own runnable as its tag,
        // where a cancel finds it.
        clearRunnable = new Runnable() {
            @Override
            public void run() {
                iv.clearAnimation();
                iv.setImageResource(resultImage);
            }
        };
        iv.setTag(clearRunnable);
        iv.postDelayed(clearRunnable, delay);
    }

    /**
     * Reached only through finishRunnable. It resets the button and scanning but leaves the icons
     * showing their result images.
     */
    private void onScanFinished() {
        tv_show.setText("恭喜你，您的网络非常的安全");
        start.setImageResource(R.mipmap.tab2_start);
        Toast.makeText(getContext(), "检测完成，您的网络非常的安全", Toast.LENGTH_SHORT).show();
        scanning = false;
    }

}
