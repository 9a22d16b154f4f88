// Stand-in for the D-pad RecyclerView library (com.rubensousa.dpadrecyclerview): a RecyclerView that keeps a selected position, moves it with the D-pad and aligns it.
package com.rubensousa.dpadrecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class DpadRecyclerView extends RecyclerView {

    public interface SmoothScrollByBehavior {
        int configSmoothScrollByDuration(int dx, int dy);

        Interpolator configSmoothScrollByInterpolator(int dx, int dy);
    }

    /** Hears a smooth scroll towards an item that is not laid out yet; it may retarget the scroller. */
    public interface SmoothScrollBehavior {
        void onSmoothScrollStarted(View view, RecyclerView.State state, RecyclerView.SmoothScroller scroller,
                int fromPosition, int toPosition);

        void onSmoothScrollStopped(View view, RecyclerView.State state, int amountScrolledX, int amountScrolledY,
                RecyclerView.SmoothScroller scroller);
    }

    public interface OnLayoutCompletedListener {
        void onLayoutCompleted(RecyclerView.State state);
    }

    /** Sees key events before the list does; the drag helper uses it. */
    public interface OnKeyInterceptListener {
        boolean onInterceptKeyEvent(KeyEvent event);
    }

    private final List<OnViewHolderSelectedListener> selectedListeners = new ArrayList<>();
    private final List<OnLayoutCompletedListener> layoutListeners = new ArrayList<>();
    private ParentAlignment parentAlignment = new ParentAlignment();
    private ChildAlignment childAlignment = new ChildAlignment();
    private ExtraLayoutSpaceStrategy extraLayoutSpaceStrategy;
    private SmoothScrollByBehavior smoothScrollBehavior;
    private SmoothScrollBehavior smoothScrollListener;
    private OnKeyInterceptListener keyInterceptListener;
    private boolean focusOutFront, focusOutBack;
    private boolean focusOutSideFront = true, focusOutSideBack = true;
    private boolean smoothFocusChanges = true;
    private int gravity;
    private int selectedPosition = 0;
    private boolean pendingSelection = true;
    private boolean pendingSmooth;
    private boolean pendingAligned;
    private boolean focusingSelection;
    private boolean retainingFocus;

    public DpadRecyclerView(Context context) {
        this(context, null);
    }

    public DpadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DpadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutManager() == null) {
            // Only span count, orientation and reverse layout are read from XML here; the
            // library's own focus-out, alignment and gravity attributes are ignored.
            LayoutManager.Properties p = LayoutManager.getProperties(context, attrs, defStyleAttr, 0);
            setLayoutManager(new PivotLayoutManager(context, Math.max(1, p.spanCount), p.orientation, p.reverseLayout));
        }
        // The list itself brings the focus back to the selected row after a layout (onLayout); a changed row is
        // rebound in place, so it keeps the focus.
        setPreserveFocusAfterLayout(false);
        setItemAnimator(getItemAnimator());
    }

    // Selection

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        select(position, false);
    }

    public void setSelectedPositionSmooth(int position) {
        select(position, true);
    }

    public void addOnViewHolderSelectedListener(OnViewHolderSelectedListener listener) {
        selectedListeners.add(listener);
    }

    public void addOnLayoutCompletedListener(OnLayoutCompletedListener listener) {
        layoutListeners.add(listener);
    }

    // Configuration

    public void setParentAlignment(ParentAlignment alignment) {
        setParentAlignment(alignment, false);
    }

    public void setParentAlignment(ParentAlignment alignment, boolean smooth) {
        parentAlignment = alignment;
        realign(smooth);
    }

    public void setChildAlignment(ChildAlignment alignment) {
        setChildAlignment(alignment, false);
    }

    public void setChildAlignment(ChildAlignment alignment, boolean smooth) {
        childAlignment = alignment;
        realign(smooth);
    }

    public void setFocusOutAllowed(boolean throughFront, boolean throughBack) {
        focusOutFront = throughFront;
        focusOutBack = throughBack;
    }

    public void setFocusOutSideAllowed(boolean throughFront, boolean throughBack) {
        focusOutSideFront = throughFront;
        focusOutSideBack = throughBack;
    }

    public void setExtraLayoutSpaceStrategy(ExtraLayoutSpaceStrategy strategy) {
        extraLayoutSpaceStrategy = strategy;
        requestLayout();
    }

    public void setSmoothScrollBehavior(SmoothScrollByBehavior behavior) {
        smoothScrollBehavior = behavior;
    }

    public void setSmoothScrollBehavior(SmoothScrollBehavior behavior) {
        smoothScrollListener = behavior;
    }

    public void setSmoothScrollMaxPendingAlignments(int max) {
        // Each new alignment replaces the running smooth scroll here, so no alignments queue up.
    }

    public void setSmoothFocusChangesEnabled(boolean enabled) {
        smoothFocusChanges = enabled;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setOnKeyInterceptListener(OnKeyInterceptListener listener) {
        keyInterceptListener = listener;
    }

    @Override
    public void setItemAnimator(ItemAnimator animator) {
        super.setItemAnimator(animator);
        if (animator instanceof SimpleItemAnimator) ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        pendingSelection = true;
    }

    // Keys and focus

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyInterceptListener != null && keyInterceptListener.onInterceptKeyEvent(event)) return true;
        if (super.dispatchKeyEvent(event)) return true;
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (movesWithinItem(event.getKeyCode())) return false;
        return moveSelection(event.getKeyCode());
    }

    /** True when the key moves focus between views of the focused item itself, which the usual focus search does. */
    private boolean movesWithinItem(int keyCode) {
        int direction;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_UP: direction = FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = FOCUS_RIGHT; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = FOCUS_LEFT; break;
            default: return false;
        }
        View focused = findFocus();
        View item = focused == null ? null : findContainingItemView(focused);
        if (item == null || item == focused) return false;
        View next = FocusFinder.getInstance().findNextFocus(this, focused, direction);
        for (View v = next; v != null && v != this; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == item) return true;
        }
        return false;
    }

    private boolean moveSelection(int keyCode) {
        boolean vertical = isVertical();
        boolean forward, mainAxis;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN: mainAxis = vertical; forward = true; break;
            case KeyEvent.KEYCODE_DPAD_UP: mainAxis = vertical; forward = false; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: mainAxis = !vertical; forward = true; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: mainAxis = !vertical; forward = false; break;
            default: return false;
        }
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count == 0) return false;
        int spans = spanCount();
        int current = Math.min(selectedPosition, count - 1);
        int target = -1;
        if (mainAxis) {
            if (forward && current / spans < (count - 1) / spans) target = Math.min(current + spans, count - 1);
            else if (!forward && current - spans >= 0) target = current - spans;
            if (target < 0) return !(forward ? focusOutBack : focusOutFront);
        } else {
            int span = current % spans;
            if (forward && span < spans - 1 && current + 1 < count) target = current + 1;
            else if (!forward && span > 0) target = current - 1;
            if (target < 0) return !(forward ? focusOutSideBack : focusOutSideFront);
        }
        select(target, smoothFocusChanges);
        return true;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (focusingSelection) return;
        int position = getChildAdapterPosition(child);
        if (position == NO_POSITION) return;
        if (position != selectedPosition || pendingSelection) {
            selectedPosition = position;
            pendingSelection = false;
            notifySelected(getChildViewHolder(child));
        }
        align(child, smoothFocusChanges);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        if (!hasFocus()) {
            View selected = findSelectedView();
            int before = views.size();
            if (selected != null) selected.addFocusables(views, direction, focusableMode);
            if (views.size() > before) return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (retainingFocus) return false;
        View selected = findSelectedView();
        if (selected != null && selected.requestFocus(direction, previouslyFocusedRect)) return true;
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    /** A removed item that has the focus (a full data change removes every row) leaves it with the list until the layout focuses the selected row again. */
    @Override
    public void removeView(View view) {
        retainFocus(view.hasFocus());
        super.removeView(view);
        retainingFocus = false;
    }

    @Override
    public void removeViewAt(int index) {
        View child = getChildAt(index);
        retainFocus(child != null && child.hasFocus());
        super.removeViewAt(index);
        retainingFocus = false;
    }

    private void retainFocus(boolean childHasFocus) {
        retainingFocus = childHasFocus && isFocusable();
        if (retainingFocus) requestFocus();
    }

    // Layout and alignment

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View selected = isFocused() ? findSelectedView() : null;
        if (selected != null) {
            focusingSelection = true;
            selected.requestFocus();
            focusingSelection = false;
        }
        dispatchPendingSelection();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && pendingAligned) notifyAligned();
    }

    private void select(int position, boolean smooth) {
        if (position < 0) return;
        int from = selectedPosition;
        selectedPosition = position;
        pendingSelection = true;
        pendingSmooth = smooth;
        if (isComputingLayout()) {
            post(this::dispatchPendingSelection);
            return;
        }
        // Moved or changed items take their new positions in the coming layout, which then selects.
        if (hasPendingAdapterUpdates()) return;
        View view = findSelectedView();
        if (view == null) {
            if (getAdapter() != null && position < getAdapter().getItemCount()) {
                if (smooth && smoothScrollListener != null && getLayoutManager() != null) scrollSmoothlyTo(from, position);
                else scrollToPosition(position);
            }
            return;
        }
        applySelection(view, smooth);
    }

    private void scrollSmoothlyTo(int from, int to) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            private int scrolledX, scrolledY;

            @Override
            protected void onStart() {
                super.onStart();
                smoothScrollListener.onSmoothScrollStarted(DpadRecyclerView.this, new State(), this, from, to);
            }

            @Override
            protected void onSeekTargetStep(int dx, int dy, State state, Action action) {
                scrolledX += dx;
                scrolledY += dy;
                super.onSeekTargetStep(dx, dy, state, action);
            }

            @Override
            protected void onStop() {
                super.onStop();
                smoothScrollListener.onSmoothScrollStopped(DpadRecyclerView.this, new State(), scrolledX, scrolledY, this);
                post(DpadRecyclerView.this::dispatchPendingSelection);
            }
        };
        scroller.setTargetPosition(to);
        getLayoutManager().startSmoothScroll(scroller);
    }

    private void dispatchPendingSelection() {
        if (!pendingSelection || getAdapter() == null) return;
        int count = getAdapter().getItemCount();
        if (count == 0) return;
        if (selectedPosition >= count) selectedPosition = count - 1;
        View view = findSelectedView();
        if (view == null) {
            if (getChildCount() > 0) scrollToPosition(selectedPosition);
            return;
        }
        applySelection(view, pendingSmooth);
    }

    private void applySelection(View view, boolean smooth) {
        pendingSelection = false;
        pendingSmooth = false;
        if (hasFocus() && !view.hasFocus()) {
            focusingSelection = true;
            view.requestFocus();
            focusingSelection = false;
        }
        notifySelected(getChildViewHolder(view));
        align(view, smooth);
    }

    private void realign(boolean smooth) {
        View view = findSelectedView();
        if (view != null && !isComputingLayout()) align(view, smooth);
    }

    private void align(View child, boolean smooth) {
        if (isComputingLayout()) {
            post(this::realignNow);
            return;
        }
        boolean vertical = isVertical();
        int start = vertical ? getPaddingTop() : getPaddingLeft();
        int size = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        float keyline = start + parentAlignment.getOffset()
                + (parentAlignment.isFractionEnabled() ? parentAlignment.getFraction() * size : 0f);
        int childStart = vertical ? child.getTop() : child.getLeft();
        int childSize = vertical ? child.getHeight() : child.getWidth();
        // includePadding and alignToBaseline are never read here, unlike the library, which
        // measures the anchor from the item's padding or baseline when they are set.
        float anchor = childStart + childAlignment.getOffset()
                + (childAlignment.isFractionEnabled() ? childAlignment.getFraction() * childSize : 0f);
        int delta = Math.round(anchor - keyline);
        // The list never scrolls past its content, so the MIN and MAX edges hold by themselves.
        boolean canScroll = delta != 0 && (vertical ? canScrollVertically(delta) : canScrollHorizontally(delta));
        if (!canScroll) {
            notifyAligned();
            return;
        }
        int dx = vertical ? 0 : delta;
        int dy = vertical ? delta : 0;
        if (smooth) {
            Interpolator interpolator = smoothScrollBehavior == null ? null
                    : smoothScrollBehavior.configSmoothScrollByInterpolator(dx, dy);
            int duration = smoothScrollBehavior == null ? UNDEFINED_DURATION
                    : smoothScrollBehavior.configSmoothScrollByDuration(dx, dy);
            smoothScrollBy(dx, dy, interpolator, duration);
        } else {
            scrollBy(dx, dy);
            notifyAligned();
        }
    }

    private void realignNow() {
        View view = findSelectedView();
        if (view != null) align(view, false);
    }

    private void notifySelected(ViewHolder holder) {
        pendingAligned = true;
        for (OnViewHolderSelectedListener l : new ArrayList<>(selectedListeners)) {
            // The sub-position is always 0 here, unlike the library, which reports the selected
            // sub-position.
            l.onViewHolderSelected(this, holder, selectedPosition, 0);
        }
    }

    private void notifyAligned() {
        if (!pendingAligned) return;
        pendingAligned = false;
        View view = findSelectedView();
        ViewHolder holder = view == null ? null : getChildViewHolder(view);
        for (OnViewHolderSelectedListener l : new ArrayList<>(selectedListeners)) {
            l.onViewHolderSelectedAndAligned(this, holder, selectedPosition, 0);
        }
    }

    private View findSelectedView() {
        LayoutManager lm = getLayoutManager();
        return lm == null ? null : lm.findViewByPosition(selectedPosition);
    }

    private boolean isVertical() {
        LayoutManager lm = getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == VERTICAL;
    }

    private int spanCount() {
        LayoutManager lm = getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    /** The list's own layout: a grid (one span makes a plain list) that leaves scrolling to the alignment above. */
    private class PivotLayoutManager extends GridLayoutManager {
        PivotLayoutManager(Context context, int spanCount, int orientation, boolean reverse) {
            super(context, spanCount, orientation, reverse);
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            for (OnLayoutCompletedListener l : new ArrayList<>(layoutListeners)) l.onLayoutCompleted(state);
            if (pendingSelection) post(DpadRecyclerView.this::dispatchPendingSelection);
        }

        @Override
        protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
            if (extraLayoutSpaceStrategy == null) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                return;
            }
            extraLayoutSpace[0] = extraLayoutSpaceStrategy.calculateStartExtraLayoutSpace(state);
            extraLayoutSpace[1] = extraLayoutSpaceStrategy.calculateEndExtraLayoutSpace(state);
        }

        @Override
        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            // Gravity places an item that is smaller than its span across the list's cross axis.
            int g = gravity;
            if (g != 0 && getSpanCount() == 1) {
                if (getOrientation() == VERTICAL) {
                    int free = getWidth() - getPaddingLeft() - getPaddingRight() - (right - left);
                    int shift = free <= 0 ? 0 : horizontalShift(g, free);
                    left += shift;
                    right += shift;
                } else {
                    int free = getHeight() - getPaddingTop() - getPaddingBottom() - (bottom - top);
                    int shift = free <= 0 ? 0 : verticalShift(g, free);
                    top += shift;
                    bottom += shift;
                }
            }
            super.layoutDecoratedWithMargins(child, left, top, right, bottom);
        }

        @Override
        public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                     boolean immediate, boolean focusedChildVisible) {
            return false;
        }
    }

    private static int horizontalShift(int gravity, int free) {
        int h = gravity & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
        if (h == android.view.Gravity.CENTER_HORIZONTAL) return free / 2;
        return h == android.view.Gravity.RIGHT ? free : 0;
    }

    private static int verticalShift(int gravity, int free) {
        int v = gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
        if (v == android.view.Gravity.CENTER_VERTICAL) return free / 2;
        return v == android.view.Gravity.BOTTOM ? free : 0;
    }
}
