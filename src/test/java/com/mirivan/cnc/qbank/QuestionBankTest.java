/*
 * Robolectric tests for the question-bank screens, run as a member who logs in by SMS through the
 * home screen's question-bank shortcut. bankHome opens the bank list. setRow, pages and page wait
 * step by step for the nested lists, the question pager and the current question page, because
 * each fills in only after its data arrives. option and status read the option rows and their
 * result icons. sheet opens the answer-sheet dialog. Each test then answers, collects, clears or
 * deletes, and waits with idleUntil for the toast, dialog or counter text that proves the step
 * took effect.
 */
package com.mirivan.cnc.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentAdapter;
import app.questionbank.ui.CollectQuestionFragment;
import app.questionbank.ui.QuestionBankFragment;
import app.databinding.QuestionBankBinding5;
import app.questionbank.ui.QuestionBankFragment2;
import app.questionbank.ui.QuestionBankFragment3;
import app.ui.dialog.CustomConfirmDialog;
import app.questionbank.ui.QuestionBankFragment4;
import app.questionbank.ui.WrongQuestionFragment;

import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;



import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The question bank of member 13800138000, who owns course 1 (bank 1: sets 301 and 302). */
public class QuestionBankTest extends AppTestBase {
    /**
     * The member logged in by bankHome; the class comment lists what this account owns.
     */
    private static final String PHONE = "13800138000";

    /**
     * Checks that the wrong and collected counters match the server's bank list, and that the
     * second tab asks before opening customer service.
     */
    @Test
    public void theBankListShowsTheCountsAndCustomerService() {
        QuestionBankFragment2 home = bankHome();
        // The raw list response is fetched directly so the expected counters come from the same
        // data the screen shows.
        String banks = send("app/questionBanks/list", null).toString();
        // Waits until the bank list has loaded its rows, so the counters below are already filled
        // in when they are read.
        setRow(home, R.id.rv_questionBank, 0);
        // The greedy leading .* makes the regex keep the last wrongSubjectQty in the response. For
        // example, a response with "wrongSubjectQty":3 gives "3题".
        assertEquals(banks.replaceAll("(?s).*\"wrongSubjectQty\":(\\d+).*", "$1题"), text(home, R.id.tv_wrongQuestionSetNum));
        assertEquals(banks.replaceAll("(?s).*\"collectSubjectQty\":(\\d+).*", "$1题"), text(home, R.id.tv_collectionQuestionNum));
        // Row 0 of the outer list is the first bank, whose name is checked.
        View bank = row(home.requireView().findViewById(R.id.rv_questionBank), 0);
        assertEquals("营养师基础题库", ((TextView) bank.findViewById(R.id.txt_bank_name)).getText().toString());
        ((QuestionBankBinding5) DataBindingUtil.getBinding(home.requireView())).layoutTab2.performClick();
        // Tapping the second tab must bring up the confirm dialog; the test passes once such a
        // dialog appears.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomConfirmDialog);
    }

    /**
     * Answers one question right, toggles its collection, jumps with the answer sheet, revisits a
     * dropped page and clears the record.
     */
    @Test
    public void practiseABank() {
        QuestionBankFragment3 bank = set(0);
        ViewPager pager = pager(bank);
        // The sheet counter is read before answering so the assertion below can show that
        // answering changed it.
        String count = text(bank, R.id.tv_answerSheet);
        Fragment page = page(bank);
        // answer right
        String right = text(page, R.id.tv_trueAnswer);
        // The first letter of the revealed true answer maps to an option row. For example, "C" -
        // 'A' = 2, which is the third option.
        option(page, right.charAt(0) - 'A').performClick();
        // A right choice must get the ic_correct2 icon on the tapped row.
        assertEquals(R.drawable.ic_correct2, status(page, right.charAt(0) - 'A'));
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.tv_trueAnswer).getVisibility());
        // Answering must change the answer-sheet counter from its value before the answer.
        assertNotEquals(count, text(bank, R.id.tv_answerSheet));
        // collect and uncollect
        bank.requireView().findViewById(R.id.iv_collection).performClick();
        // The first tap collects the question, and the test waits for the matching toast. The next
        // tap on the same view uncollects it.
        idleUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        bank.requireView().findViewById(R.id.iv_collection).performClick();
        idleUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // the answer sheet jumps to a question
        Dialog sheet = sheet(bank);
        // Only one question has been answered so far, and it was right, so the sheet reports one
        // right answer.
        assertEquals("正确：1", ((TextView) sheet.findViewById(R.id.tv_rightNum)).getText().toString());
        // Tapping the fourth number in the sheet must move the pager to item 3.
        row(sheet.findViewById(R.id.rv_answerSheet), 3).performClick();
        assertEquals(3, pager.getCurrentItem());
        // going on to the last question drops the first page; back on it, its question and options show again
        pager.setCurrentItem(4, false);
        pager.setCurrentItem(0, false);
        // page re-reads the pager's current item and waits until the recreated page's question
        // list has an adapter. A non-zero count proves the options were rebuilt.
        assertNotEquals(0, ((RecyclerView) page(bank).requireView().findViewById(R.id.rv_question)).getAdapter().getItemCount());
        // clear the record
        sheet = sheet(bank);
        // Clearing asks for confirmation in a new dialog, so tv_ok is taken from the latest
        // dialog.
        sheet.findViewById(R.id.tv_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // After clearing, the counter shows 0 answered out of the set's 5 questions. Item 4,
        // visited above, is the last one.
        idleUntil(() -> "0/5".equals(text(bank, R.id.tv_answerSheet)));
    }

    /**
     * A wrong answer in the second set must reach the server's wrong list. That entry is then
     * redone, collected, cleared and deleted in the wrong-set screen.
     */
    @Test
    public void aWrongAnswerJoinsTheWrongSetWhereItIsRedoneAndDeleted() {
        QuestionBankFragment3 bank = set(1);
        Fragment page = page(bank);
        // Picks the next option round-robin over four rows, so it is never the true one. For
        // example, true "D" gives (3 + 1) % 4 = 0, which is "A".
        int wrong = (text(page, R.id.tv_trueAnswer).charAt(0) - 'A' + 1) % 4;
        option(page, wrong).performClick();
        assertEquals(R.drawable.ic_error, status(page, wrong));
        // Polls the server's wrong list until the question appears, so the wrong-set screen opened
        // next already has it.
        idleUntil(() -> send("app/wrong/list", null).toString().contains("膳食指南"));
        // Going back leaves the set screen and returns to the bank list, where the wrong-set entry
        // is tapped.
        main.onBackPressed();
        top(QuestionBankFragment2.class).requireView().findViewById(R.id.iv_wrongQuestionSet).performClick();
        WrongQuestionFragment list = top(WrongQuestionFragment.class);
        // The wrong list uses the same two-level layout as the bank list: the first group row,
        // then its item 0.
        setRow(list, R.id.rv_wrongQuestionList, 0).findViewById(R.id.cl_item).performClick();
        // QuestionBankFragment4 is the screen that the wrong-list item opens; pages waits for its
        // question pager.
        QuestionBankFragment4 set = pages(top(QuestionBankFragment4.class));
        // redo
        page = page(set);
        String right = text(page, R.id.tv_trueAnswer);
        option(page, right.charAt(0) - 'A').performClick();
        assertEquals(R.drawable.ic_correct2, status(page, right.charAt(0) - 'A'));
        // The wrong set holds just the one question, so one right answer makes the counter "1/1".
        assertEquals("1/1", text(set, R.id.tv_answerSheet));
        // collect
        set.requireView().findViewById(R.id.iv_collection).performClick();
        idleUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // the sheet, and clearing it
        Dialog sheet = sheet(set);
        sheet.findViewById(R.id.tv_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Clearing resets the single-question counter to "0/1".
        idleUntil(() -> "0/1".equals(text(set, R.id.tv_answerSheet)));
        // delete from the wrong set: the last one closes the set and the list reloads empty
        set.requireView().findViewById(R.id.tv_deleteWrong).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // All three conditions must hold together: the set screen has been removed, the wrong list
        // is showing again, and its reloaded adapter is empty.
        idleUntil(() -> !set.isAdded() && list.isVisible()
                && ((RecyclerView) list.requireView().findViewById(R.id.rv_wrongQuestionList)).getAdapter().getItemCount() == 0);
    }

    /**
     * Collects two questions through the server, then practises them from the collected list,
     * jumps with the sheet, clears the record and uncollects.
     */
    @Test
    public void collectedQuestionsArePractisedClearedAndUncollected() {
        QuestionBankFragment2 home = bankHome();
        // Both questions are collected on the server before the list screen opens, so the
        // collected list already has a set to open.
        send("app/collect/3022", null).toString();
        send("app/collect/3024", null);
        setRow(home, R.id.rv_questionBank, 0);
        home.requireView().findViewById(R.id.iv_collectionQuestion).performClick();
        setRow(top(CollectQuestionFragment.class), R.id.rv_collectQuestionList, 0).findViewById(R.id.cl_item).performClick();
        // QuestionBankFragment is the screen that the collected-list item opens.
        QuestionBankFragment set = pages(top(QuestionBankFragment.class));
        String count = text(set, R.id.tv_answerSheet);
        Fragment page = page(set);
        String right = text(page, R.id.tv_trueAnswer);
        option(page, right.charAt(0) - 'A').performClick();
        assertEquals(R.drawable.ic_correct2, status(page, right.charAt(0) - 'A'));
        assertNotEquals(count, text(set, R.id.tv_answerSheet));
        Dialog sheet = sheet(set);
        // The sheet title is the name of the set the collected questions belong to.
        assertEquals("膳食指南", ((TextView) sheet.findViewById(R.id.tv_answerSheetTitle)).getText().toString());
        RecyclerView numbers = sheet.findViewById(R.id.rv_answerSheet);
        // The last position is computed from the sheet's own item count, because the number of
        // collected questions is not fixed here.
        int last = numbers.getAdapter().getItemCount() - 1;
        row(numbers, last).performClick();
        assertEquals(last, pager(set).getCurrentItem());
        sheet = sheet(set);
        sheet.findViewById(R.id.tv_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Only the answered part of the counter is checked, because the total depends on how many
        // questions are collected.
        idleUntil(() -> text(set, R.id.tv_answerSheet).startsWith("0/"));
        set.requireView().findViewById(R.id.iv_collection).performClick();
        // The current question was collected, so tapping the icon uncollects it, and the test
        // waits for that toast.
        idleUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Tapping next with no option chosen must move the pager by exactly one and leave the answer
     * counter unchanged.
     */
    @Test
    public void nextWithoutAnOptionOnlyTurnsThePage() {
        QuestionBankFragment3 bank = set(0);
        String count = text(bank, R.id.tv_answerSheet);
        int at = pager(bank).getCurrentItem();
        page(bank).requireView().findViewById(R.id.tv_next).performClick();
        assertEquals(at + 1, pager(bank).getCurrentItem());
        assertEquals(count, text(bank, R.id.tv_answerSheet));
    }

    /** A question set of the first bank, opened from the bank list. */
    private QuestionBankFragment3 set(int index) {
        // Each call starts the app and logs in again through bankHome.
        QuestionBankFragment2 home = bankHome();
        // The index picks a set row inside the first bank.
        setRow(home, R.id.rv_questionBank, index).performClick();
        return pages(top(QuestionBankFragment3.class));
    }

    /** The bank list, opened from home's question-bank shortcut, which asks a visitor to log in first. */
    private QuestionBankFragment2 bankHome() {
        startMain();
        // The shortcut is the first child of the third group in the home section row.
        View shortcut = ((ViewGroup) ((ViewGroup) shownTab().requireView().findViewById(R.id.ll_section)).getChildAt(2)).getChildAt(0);
        shortcut.performClick();
        loginBySms(PHONE);
        shortcut.performClick();
        return top(QuestionBankFragment2.class);
    }

    /** The set screen once its pager has the question pages. */
    private static <T extends Fragment> T pages(T set) {
        idleUntil(() -> set.getView() != null && pager(set).getAdapter() != null);
        return set;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T top(Class<T> type) {
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return (T) main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** A question set of the first bank of a list. */
    private static View setRow(Fragment list, int id, int index) {
        idleUntil(() -> list.getView() != null && list.requireView().findViewById(id) instanceof RecyclerView
                && ((RecyclerView) list.requireView().findViewById(id)).getAdapter() != null);
        RecyclerView banks = list.requireView().findViewById(id);
        // The adapter can exist before its data arrives, so the wait continues until row 0 exists.
        idleUntil(() -> banks.getAdapter().getItemCount() > 0);
        return row(row(banks, 0).findViewById(R.id.recyclerView), index);
    }

    /**
     * Measures and lays the list out at 1000 by 1000 pixels so it binds view holders. Without a
     * layout pass, findViewHolderForAdapterPosition returns null, as it also does for positions
     * that don't fit in that area.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static ViewPager pager(Fragment f) {
        return f.requireView().findViewById(R.id.vQuestion);
    }

    /**
     * Takes the fragment for the current item from FragmentAdapter's list. It then waits until the
     * fragment's view and question list are ready, which also covers a page whose view was
     * recreated.
     */
    private static Fragment page(Fragment parent) {
        ViewPager pager = pager(parent);
        Fragment page = ((FragmentAdapter) pager.getAdapter()).fragments.get(pager.getCurrentItem());
        idleUntil(() -> page.getView() != null && ((RecyclerView) page.requireView().findViewById(R.id.rv_question)).getAdapter() != null);
        return page;
    }

    /**
     * Row index 0 is option A, 1 is B, and so on.
     */
    private static View option(Fragment page, int index) {
        return row(page.requireView().findViewById(R.id.rv_question), index);
    }

    /** The result icon of an option row. */
    private static int status(Fragment page, int index) {
        // The Robolectric shadow reports the resource id the drawable was inflated from, which the
        // tests compare with R.drawable ids.
        ImageView icon = option(page, index).findViewById(R.id.img_status);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Remembers the previous latest dialog, so an earlier sheet or confirm dialog can't end the
     * wait. Only a new dialog that holds the answer-sheet list counts.
     */
    private static Dialog sheet(Fragment parent) {
        Dialog before = ShadowDialog.getLatestDialog();
        parent.requireView().findViewById(R.id.tv_answerSheet).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_answerSheet) != null);
        return ShadowDialog.getLatestDialog();
    }
}
