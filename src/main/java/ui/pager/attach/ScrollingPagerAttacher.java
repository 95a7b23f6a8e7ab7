/*
 * Connects a ScrollingPagerIndicator to a ViewPager. attach stores the pager and its adapter,
 * pushes the current dot count and position, then registers an adapter observer and a page-change
 * listener. Scroll offsets stream into onPageScrolled, adapter changes trigger a full reattach of
 * the indicator, and page selection resyncs the indicator only while scrolling is idle. detach
 * unregisters both through the stored references, so it must only run after attach has succeeded.
 */
package ui.pager.attach;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import app.instrumentation.CallbackTracer;

import com.zalrador.evacustomer.common.pagerIndicator.scrollable_indicator.PagerAttacher;
import com.zalrador.evacustomer.common.pagerIndicator.scrollable_indicator.ScrollingPagerIndicator;

public class ScrollingPagerAttacher extends PagerAttacher {

    private DataSetObserver dataSetObserver;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private ViewPager viewPager;
    private androidx.viewpager.widget.PagerAdapter adapter;

    @Override
    public void detach() {
        // Removes the exact observer and listener instances registered in attachToPager2. Before a
        // successful attach, adapter and viewPager are still null.
        adapter.s(dataSetObserver);
        viewPager.I(pageChangeListener);
    }

    @Override
    public void attach(ScrollingPagerIndicator indicator, Object pager) {
        // The pager argument must be a ViewPager; any other type fails the cast.
        attachToPager2(indicator, (ViewPager) pager);
    }

    /**
     * Attached ScrollingPagerIndicator to ViewPager.
     *
     * @param scrollingPagerIndicator should NOT be {@code null}
     * @param viewPager               should NOT be {@code null}
     */
    public void attachToPager2(final ScrollingPagerIndicator scrollingPagerIndicator,
                               final ViewPager viewPager) {

        // Keep this reference, we're going to use this in detach() method.
        adapter = viewPager.getAdapter();
        // Without an adapter there is no dot count and nothing to observe. In that case viewPager
        // is left unset and no listener is registered.
        if (adapter == null) {
            throw new IllegalStateException("Set adapter before call attachToPager() method");
        }
        this.viewPager = viewPager;

        // The initial sync runs before any listener exists, so the indicator is correct even if no
        // event ever arrives.
        applyPagerState(scrollingPagerIndicator);

        dataSetObserver = new DataSetObserver() {

            @Override
            public void onChanged() {
                scrollingPagerIndicator.reattach();
            }

            @Override
            public void onInvalidated() {
                // Invalidation is treated the same as a data change: a full reattach.
                onChanged();
            }
        };
        adapter.k(dataSetObserver);

        pageChangeListener = new ViewPager.OnPageChangeListener() {

            // Starts as true, so a selection that arrives before any scroll-state event still
            // resyncs.
            boolean idle = true;

            @Override
            public void a(int position, float offset, int offsetPixels) {
                ScrollingPagerAttacher.this.onPageScrolled(scrollingPagerIndicator, position, offset);
            }

            @Override public void b(int state) {
                // 0 is the idle scroll state
                idle = (state == 0);
            }

            @Override
            public void c(int position) {
                // The try/finally makes sure the exit trace is recorded even if applyPagerState
                // throws.
                CallbackTracer.enterPageSelected(position);
                try {
                    // During a drag or settle, onPageScrolled already moves the indicator, so a
                    // resync happens only in the idle state.
                    if (idle) {
                        applyPagerState(scrollingPagerIndicator);
                    }
                } finally {
                    CallbackTracer.exitPageSelected();
                }
            }
        };
        viewPager.c(pageChangeListener);
    }

    private void applyPagerState(ScrollingPagerIndicator pageIndicator) {
        // Reads the count from the adapter and the current item from the pager on each call, so
        // both fields must be set before the first call.
        pageIndicator.setDotCount(adapter.d());
        pageIndicator.setCurrentPosition(viewPager.getCurrentItem());
    }
}
