/*
 * Exercises the homework of chapter 1001, opened from its chapter page. Each answer shows a dialog
 * with the position and whether it was right. The dialog's next button moves the pager on, and
 * answering the last of three questions submits and opens the results page. open waits past the
 * app's delay before the paper loads. page reads the current pager item through its inner
 * RecyclerView, and answer taps an option and then the answer button.
 */
package com.mirivan.cnc.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.buycourse.ui.HomeworkFragment;
import app.buycourse.ui.HomeworkFragment2;
import app.course.detail.CourseDetailFragment2;
import app.ui.dialog.QuizAnswerDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mirivan.cnc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeworkTest extends CourseTestBase {

    /** Homework of chapter 1001, opened from its chapter page. */
    private HomeworkFragment2 open() {
        ((ViewGroup) view(chapterPage(0, 0), R.id.cn_doWork)).getChildAt(0).performClick();
        HomeworkFragment2 f = shown(HomeworkFragment2.class);
        ViewPager2 pager = view(f, R.id.cvp);
        wait(1600); // the app waits 1.5 s before it asks for the paper
        // The pager needs an adapter and a bound holder for the current item. page returns null
        // until that holder exists.
        idleUntil(() -> pager.getAdapter() != null && page(pager) != null);
        return f;
    }

    private static View page(ViewPager2 pager) {
        // ViewPager2 keeps its pages in a RecyclerView as child 0. The holder for the current item
        // is null when it is not laid out, and so is the result.
        RecyclerView.ViewHolder h = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return h == null ? null : h.itemView;
    }

    /** Taps option n (0 = A) of the page shown, then the answer button. */
    private static void answer(ViewPager2 pager, int n) {
        View page = page(pager);
        RecyclerView options = page.findViewById(R.id.rv_homeworkNew);
        // Options count from 0 for A. The tap goes to the option_text view inside the row.
        options.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.option_text).performClick();
        page.findViewById(R.id.tv_doWork).performClick();
        // Gives the answer dialog 100 ms to show before callers read the latest dialog.
        wait(100);
    }

    @Test
    public void eachAnswerIsJudgedWithTheRightAnswerAndTheNextQuestionFollows() {
        HomeworkFragment2 f = open();
        ViewPager2 pager = view(f, R.id.cvp);
        View page = page(pager);
        assertEquals("营养素共分为几大类？", ((TextView) page.findViewById(R.id.tv_operationName)).getText().toString());

        page.findViewById(R.id.tv_doWork).performClick(); // no option chosen
        assertEquals("点击选择选项", ShadowToast.getTextOfLatestToast());
        // With no choice only a toast appears, so the latest dialog must not be the answer dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof QuizAnswerDialog);

        answer(pager, 0); // A, the answer is C
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // 1/3 marks the first of three questions, which is why the third answer in the next test
        // submits.
        assertEquals("1/3", ((TextView) d.findViewById(R.id.tvPosition)).getText().toString());
        assertEquals("⛽️继续加油，正确答案：C", ((TextView) d.findViewById(R.id.tv_answer)).getText().toString());
        d.findViewById(R.id.tv_doWork).performClick(); // 下一题
        // The 500 ms wait lets the pager move to item 1.
        wait(500);
        assertEquals(1, pager.getCurrentItem());

        answer(pager, 1); // B, right
        d = ShadowDialog.getLatestDialog();
        assertEquals("🎉恭喜你，回答正确", ((TextView) d.findViewById(R.id.tv_answer)).getText().toString());
    }

    @Test
    public void submittingSavesTheAnswersAndShowsTheResultsAndLeavingPostsFinish() throws Exception {
        HomeworkFragment2 f = open();
        ViewPager2 pager = view(f, R.id.cvp);
        answer(pager, 2); // C, right
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_doWork).performClick();
        wait(500);
        answer(pager, 1); // B, right
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_doWork).performClick();
        wait(500);
        // The third answer goes straight to the results page, so no dialog is dismissed after it.
        answer(pager, 0); // A, wrong: the last question submits
        HomeworkFragment r = shown(HomeworkFragment.class);
        // Fetches the paper from the server to confirm that the second question's saved answer is
        // B, the option picked.
        assertEquals("B", send("app/testPaper/get/1001", null).getAsJsonObject("data")
                .getAsJsonArray("operationVOList").get(1).getAsJsonObject().get("userAnswer").getAsString());
        wait(1600);
        // C and B were right and A was wrong, so the page should show two right out of three.
        idleUntil(() -> "共3题".contentEquals(((TextView) view(r, R.id.tv_totalHw)).getText()));
        assertEquals("答对2题", ((TextView) view(r, R.id.tv_trueNum)).getText().toString());

        boolean[] finished = {false};
        // observeForever records the value posted on finishHomeWork. The first back press from the
        // results must post true.
        LiveEventBus.get("finishHomeWork", Boolean.class).observeForever(b -> finished[0] = b);
        main.onBackPressed();
        wait(100);
        assertTrue(finished[0]);
        // A second back press returns to the chapter page, whose homework entry now opens the
        // results page instead of the questions.
        main.onBackPressed();
        ((ViewGroup) view(shown(CourseDetailFragment2.class), R.id.cn_doWork)).getChildAt(0).performClick();
        shown(HomeworkFragment.class);
    }
}
