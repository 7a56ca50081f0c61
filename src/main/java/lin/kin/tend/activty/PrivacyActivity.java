/*
 * One screen shows either of two texts, chosen by the int extra "type" that start() puts in the
 * launching intent. Type 0, or a missing extra, gives the privacy policy; any other value gives
 * the user agreement, for both the title and the body.
 */
package lin.kin.tend.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lin.kin.tend.R;

/**
 * Page 0 is the privacy policy, page 1 the user agreement.
 */
public class PrivacyActivity extends AppCompatActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // For example, start(ctx, 1) makes privacy false, so the agreement title and text are
        // shown.
        boolean privacy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getString(privacy ? R.string.privacy_title : R.string.agreement_title));
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.content);
        content.setText(privacy ? R.string.privacy_text : R.string.agreement_text);
    }
}
