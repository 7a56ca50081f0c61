/*
 * Feedback screen: the top bar's back button closes it, and the submit button either puts an error
 * on the text box or thanks the user and closes.
 */
package lin.kin.tend.activty;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lin.kin.tend.R;

/**
 * A text box and a submit button: empty text is refused, any other text is thanked for.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getString(R.string.feedback_title));
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Trimming first means text of only spaces counts as empty, so "  " gets the error and
            // the screen stays open.
            if (content.getText().toString().trim().isEmpty()) {
                content.setError(getString(R.string.feedback_empty));
            } else {
                // Non-empty text is only acknowledged with a toast before the screen closes.
                Toast.makeText(this, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
