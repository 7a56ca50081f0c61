package lin.kin.tend.ad;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import lin.kin.tend.base.BaseFragment;

/**
 * A fragment that shows an ad before its action. No ad network is bundled: the ad is a stand-in
 * that closes at once, so the action follows straight away.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Shows the ad, then runs lazyLoad().
     */
    protected void showAd() {
        // Nothing is shown first, so lazyLoad() runs at once.
        lazyLoad();
    }

    /**
     * Shows the ad, then runs onStartClick().
     */
    protected void handleStartClick() {
        onStartClick();
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected void onStartClick() {
    }

    protected void showTip(View view, String text) {
        showTipDialog(view, QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    protected void showWarning(View view, String text) {
        showTipDialog(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    private void showTipDialog(View view, int iconType, String text) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(mContext)
                .setIconType(iconType)
                .setTipWord(text)
                .create();
        dialog.show();
        // The dismissal goes through the view's message queue after 1500 ms. mContext is set in
        // onAttach, so call this only while the fragment is attached.
        view.postDelayed(dialog::dismiss, 1500);
    }
}
