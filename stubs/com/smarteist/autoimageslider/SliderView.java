// Stand-in for Auto Image Slider (com.smarteist.autoimageslider): shows its adapter's pages one at a time, moving on by itself every few seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

/**
 * Pages change only through setCurrentPagePosition and the auto cycle in this stub, which shows a
 * single page view at a time, unlike the library's slider, which is built on a ViewPager that the
 * user can also swipe.
 */
public class SliderView extends FrameLayout {

    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }

    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private final SparseArray<SliderViewAdapter.ViewHolder> holders = new SparseArray<>();
    private OnSliderPageListener pageListener;
    private int position;
    private long scrollTimeMillis = 2000;
    private boolean cycling;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 0) setCurrentPagePosition((position + 1) % count);
            if (cycling) postDelayed(this, scrollTimeMillis);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) sliderAdapter;
        holders.clear();
        position = 0;
        showPage();
    }

    public void setIndicatorEnabled(boolean enabled) {
        // This stand-in draws no indicator of its own.
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000L;
    }

    public void setCurrentPageListener(OnSliderPageListener listener) {
        pageListener = listener;
    }

    public void setCurrentPagePosition(int newPosition) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (newPosition < 0 || newPosition >= count || newPosition == position) return;
        position = newPosition;
        showPage();
        if (pageListener != null) pageListener.onSliderPageChanged(position);
    }

    public void startAutoCycle() {
        removeCallbacks(next);
        cycling = true;
        postDelayed(next, scrollTimeMillis);
    }

    public void stopAutoCycle() {
        cycling = false;
        removeCallbacks(next);
    }

    private void showPage() {
        removeAllViews();
        if (adapter == null || position >= adapter.getCount()) return;
        SliderViewAdapter.ViewHolder holder = holders.get(position);
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this);
            holders.put(position, holder);
        }
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
