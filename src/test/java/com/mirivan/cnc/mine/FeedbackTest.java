/*
 * Robolectric tests of the feedback screen, reached from the mine tab after an SMS login through
 * MineTestBase.openMine and open. One test checks that picking a type recolors the radio buttons
 * and that submitting with no text leaves the feedback screen on top. The other returns a picked
 * file through the activity result, enters text and submits. It then checks that the history page
 * opens and that its back button returns to the feedback screen, twice in a row. Each test logs in
 * with its own phone number.
 */
package com.mirivan.cnc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.ui.FeedbackFragment;
import app.feedback.ui.FeedbackHistoryFragment;

import com.mirivan.cnc.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FeedbackTest extends MineTestBase {

    @Test
    public void typeIsChosenAndEmptyTextIsRefused() {
        // open taps the row, polls until a FeedbackFragment is on top, then waits 100 ms more
        // before returning it.
        FeedbackFragment f = open(openMine("13700137001"), R.id.si_feedback, FeedbackFragment.class);
        RadioButton course = view(f, R.id.rb_course);
        course.performClick();
        // The checked type shows white text and the unchecked one stays black.
        assertEquals(Color.WHITE, course.getCurrentTextColor());
        assertEquals(Color.BLACK, ((RadioButton) view(f, R.id.rb_product)).getCurrentTextColor());
        // No text has been entered, so after the click and a short wait the feedback page must
        // still be the top page.
        view(f, R.id.btn_submit).performClick();
        wait(100);
        assertTrue(top() instanceof FeedbackFragment);
    }

    @Test
    public void feedbackWithAPictureIsSent() throws Exception {
        FeedbackFragment f = open(openMine("13700137002"), R.id.si_feedback, FeedbackFragment.class);
        RecyclerView pictures = view(f, R.id.rv_feedback);
        // Tapping the image of item 0 starts an activity for a result, which the shadow activity
        // records.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(main.getCacheDir(), "pick.png");
        // Writes a few bytes so that the Uri handed back points at a file that exists.
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // Hands the chooser's result back to the activity as if a file had been picked.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        wait(100);
        // After one pick the adapter holds two items, the picked picture and the item tapped at
        // position 0.
        assertEquals(2, pictures.getAdapter().getItemCount());
        ((EditText) view(f, R.id.et_content)).setText("希望增加夜间模式");
        view(f, R.id.btn_submit).performClick();
        // With text entered, submitting leads to the history page, and idleUntil polls until it is
        // on top.
        idleUntil(() -> top() instanceof FeedbackHistoryFragment);
        wait(100);
        view(top(), R.id.btn_feedbackBack).performClick();
        wait(100);
        assertTrue(top() instanceof FeedbackFragment);
        view(f, R.id.btn_submit).performClick(); // sent again from the same screen: one history page again
        idleUntil(() -> top() instanceof FeedbackHistoryFragment);
        wait(100);
        view(top(), R.id.btn_feedbackBack).performClick();
        wait(100);
        assertTrue(top() instanceof FeedbackFragment);
    }
}
