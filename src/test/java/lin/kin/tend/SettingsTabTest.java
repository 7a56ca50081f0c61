/*
 * Checks the 个人中心 tab: each row starts the right activity, and that activity shows the right title
 * and text. open() starts the app afresh for each row and returns the intent that Robolectric
 * recorded instead of launching. screen() then builds PrivacyActivity from that intent, so its
 * type extra decides which text is shown. The feedback test drives FeedbackActivity directly.
 */
package lin.kin.tend;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lin.kin.tend.activty.FeedbackActivity;
import lin.kin.tend.activty.PrivacyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest extends AppTestSupport {

    private Intent open(int row) {
        start();
        tap(showTab(4).requireView().findViewById(row));
        // Started activities are only recorded under Robolectric, and this takes the next recorded
        // intent off the list.
        return shadowOf(activity).getNextStartedActivity();
    }

    private List<String> screen(Intent intent) {
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        return texts(Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().getWindow().getDecorView());
    }

    @Test
    public void eachRowOpensItsScreen() {
        List<String> privacy = screen(open(R.id.layoutPrivacy));
        assertTrue(privacy.contains("隐私政策"));
        // The layoutPrivacy row must send type 0 or no type, since only those make PrivacyActivity
        // show privacy_text.
        assertTrue(privacy.contains(context.getString(R.string.privacy_text)));

        List<String> agreement = screen(open(R.id.policy));
        assertTrue(agreement.contains("用户协议"));
        assertTrue(agreement.contains(context.getString(R.string.agreement_text)));

        Intent feedback = open(R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(texts(Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get()
                .getWindow().getDecorView()).contains("意见反馈"));
    }

    @Test
    public void feedbackIsRefusedEmptyAndThankedWithText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.et_content);
        View submit = feedback.findViewById(R.id.submit);

        // Spaces alone count as empty because FeedbackActivity trims the text, so the error is set
        // and the screen stays open.
        content.setText("  ");
        submit.performClick();
        assertEquals("请输入反馈内容", content.getError().toString());
        assertFalse(feedback.isFinishing());

        content.setText("测速很准");
        submit.performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
