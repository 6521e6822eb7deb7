package com.mirivan.cnc.buycert;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CourseFragmentBinding;

import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;
import com.mirivan.cnc.fragment.main.MainFragment;
import com.mirivan.cnc.weight.BannerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.yokeyword.fragmentation.SupportFragment;

import org.robolectric.shadows.ShadowToast;

/** Opens the screens from where the app opens them; calls the stand-in server as the member. */
abstract class BuycertTestBase extends AppTestBase {
    /** Course 1's detail from the home banner; its buy button has the guest log in first. */
    CourseFragmentBinding courseDetail(String phone) {
        startMain();
        // The course 1 banner on the home tab.
        BannerView banner = shownTab().requireView().findViewById(R.id.iv_heard);
        // The pager's first child is its RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) banner.viewPager.getChildAt(0);
        // Taps the banner page that is currently shown.
        pages.findViewHolderForAdapterPosition(banner.viewPager.getCurrentItem()).itemView.performClick();
        Fragment detail = top();
        // The detail page counts as loaded once its catalog has an adapter.
        idleUntil(() -> ((RecyclerView) detail.requireView().findViewById(R.id.rv_courseCatalog)).getAdapter() != null);
        CourseFragmentBinding b = binding(detail);
        // As a guest, layoutA leads to login. The same binding is returned after logging in.
        b.layoutA.performClick();
        loginBySms(phone);
        return b;
    }

    /** The member logs in from the course tab. */
    void login(String phone) {
        startMain();
        // btn_next opens the course tab. As a guest, it leads to login.
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_next);
        loginBySms(phone);
    }

    /** The main screen starts a screen on its stack, as its tabs start theirs. */
    <T extends SupportFragment> T open(T screen) {
        ((MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName())).startFragment(screen);
        // Waits until the started screen is the one on top.
        await(() -> top() == screen);
        return screen;
    }

    static <T extends ViewDataBinding> T binding(Fragment f) {
        return DataBindingUtil.getBinding(f.requireView());
    }

    /** Runs the main looper, its clock going on (layout passes and delayed posts), until the condition holds. */
    static void await(BooleanSupplier condition) {
        // Unlike idleUntil, this moves the looper clock on by 20 ms each round, so delayed posts
        // run. The condition is checked before the first round.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static View child(Fragment f, int list, int i) {
        // Only rows that are laid out are children, so the result is null while fewer than i + 1
        // rows are attached.
        return ((RecyclerView) f.requireView().findViewById(list)).getChildAt(i);
    }
}
