/*
 * Lets the user drag a header by touch and continue the gesture as a fling, storing the result as
 * the offset kept by HeaderOffsetBehavior. onInterceptTouchEvent decides on ACTION_DOWN whether a
 * drag starts and takes over moves past the touch slop. onTouchEvent then moves the header on
 * ACTION_MOVE and starts an OverScroller fling on ACTION_UP, which FlingRunnable advances once per
 * animation frame. Pointer id, last y and velocity tracker are set up by ACTION_DOWN in
 * onInterceptTouchEvent.
 */
package view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;

/**
 * Base behavior for a header that can be scrolled by touch and finishes the gesture with a fling.
 *
 * @param <V> the header view type
 */
public abstract class FlingHeaderBehavior<V extends View> extends HeaderOffsetBehavior<V>
{
	public int activePointerId = MotionEvent.INVALID_POINTER_ID;
	public int touchSlop = -1;
	public int lastTouchY;
	public boolean beingDragged;
	public OverScroller scroller;
	
	public VelocityTracker velocityTracker;
	public FlingRunnable flingRunnable;
	
	public FlingHeaderBehavior() {
	}
	
	public FlingHeaderBehavior(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}
	
	/**
	 * Whether touches within the given view can start a drag.
	 */
	public boolean canDragView(V view) {
		// The default false means no drag ever starts unless a subclass overrides this.
		return false;
	}
	
	/**
	 * Smallest allowed header offset while dragging.
	 */
	public int getMaxDragOffset(V view) {
		// By default the header may move up by its full height, e.g. to -300 for a 300-high view.
		return -view.getHeight();
	}
	
	public int getScrollRange(V view) {
		return view.getHeight();
	}
	
	public int getScrollOffset() {
		return getTopAndBottomOffset();
	}
	
	/**
	 * Hook called when a fling ends or does not start.
	 */
	public void onFlingFinished(View view, CoordinatorLayout coordinatorLayout) {
	}
	
	public final void scrollTo(CoordinatorLayout coordinatorLayout, View view, int top) {
		// Bounds are the int extremes, so the offset is not clamped here; the fling's own range
		// limits it.
		setHeaderTopBottomOffset(coordinatorLayout, (V) view, top, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}
	
	@Override
	public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent ev) {
		if (touchSlop < 0) {
			touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && beingDragged) {
			if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
				return false;
			}
			int pointerIndex = ev.findPointerIndex(activePointerId);
			if (pointerIndex == -1) {
				return false;
			}
			int y = (int) ev.getY(pointerIndex);
			// While dragging, a move beyond the slop from the last y makes the layout take over
			// the event stream.
			if (Math.abs(y - lastTouchY) > touchSlop) {
				lastTouchY = y;
				return true;
			}
		}
		
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			activePointerId = MotionEvent.INVALID_POINTER_ID;
			
			int touchX = (int) ev.getX();
			int touchY = (int) ev.getY();
			// A drag starts only if the subclass allows it and the touch lands inside the child.
			beingDragged = canDragView(child) && coordinatorLayout.isPointInChildBounds(child, touchX, touchY);
			
			if (beingDragged) {
				lastTouchY = touchY;
				activePointerId = ev.getPointerId(0);
				if (velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain();
				}
				if (scroller != null && !scroller.isFinished()) {
					scroller.abortAnimation();
					return true;
				}
			}
		}
		
		if (velocityTracker != null) {
			velocityTracker.addMovement(ev);
		}
		return false;
	}
	
	@Override
	public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V view, MotionEvent ev) {
		boolean flinching = false;
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_CANCEL:
				// shares the reset below, but never flings
			case MotionEvent.ACTION_UP: {
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && velocityTracker != null) {
					velocityTracker.addMovement(ev);
					// Velocity is in pixels per second; the fling runs from the current offset
					// between -getScrollRange and 0, so a range of 300 allows -300..0.
					velocityTracker.computeCurrentVelocity(1000);
					float yvel = velocityTracker.getYVelocity(activePointerId);
					int range = -getScrollRange(view);
					if (flingRunnable != null) {
						view.removeCallbacks(flingRunnable);
						flingRunnable = null;
					}
					if (scroller == null) {
						scroller = new OverScroller(view.getContext());
					}
					scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yvel), 0, 0, range, 0);
					// If the scroller has nothing left to do, the finish hook runs at once instead
					// of posting a runnable.
					if (scroller.computeScrollOffset()) {
						flingRunnable = new FlingRunnable(coordinatorLayout, view);
						view.postOnAnimation(flingRunnable);
					} else {
						onFlingFinished(view, coordinatorLayout);
					}
					flinching = true;
				}
				beingDragged = false;
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}
			case MotionEvent.ACTION_DOWN: {// handled in onInterceptTouchEvent
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				int pointerIndex = ev.findPointerIndex(activePointerId);
				if (pointerIndex == -1) {
					return false;
				}
				int y = (int) ev.getY(pointerIndex);
				// A finger moving up gives a positive dy: from y 500 to 480, dy is 20 and an
				// offset of -50 becomes -70, kept within getMaxDragOffset..0.
				int dy = lastTouchY - y;
				lastTouchY = y;
				setHeaderTopBottomOffset(coordinatorLayout, view, getScrollOffset() - dy, getMaxDragOffset(view), 0);
				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				// Switches to the other pointer: if index 0 lifted, index 1 takes over, otherwise
				// index 0; adding 0.5 rounds y.
				int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
				activePointerId = ev.getPointerId(newIndex);
				lastTouchY = (int) (ev.getY(newIndex) + 0.5f);
				break;
			}
		}
		if (velocityTracker != null) {
			velocityTracker.addMovement(ev);
		}
		return beingDragged || flinching;
	}
	
	public int setHeaderTopBottomOffset(CoordinatorLayout coordinatorLayout, V v, int offset, int minOffset, int maxOffset) {
		int currentOffset = getTopAndBottomOffset();
		// The offset changes only when minOffset is nonzero and the current offset already lies
		// within the bounds; otherwise nothing moves and 0 is returned.
		if (minOffset != 0 && currentOffset >= minOffset && currentOffset <= maxOffset) {
			offset = MathUtils.clamp(offset, minOffset, maxOffset);
			if (currentOffset != offset) {
				if (viewOffsetHelper != null) {
					if (viewOffsetHelper.offsetTop != offset) {
						viewOffsetHelper.offsetTop = offset;
						viewOffsetHelper.applyOffsets();
					}
				} else {
					// Before the first layout there is no helper, so the value waits in
					// pendingOffset until HeaderOffsetBehavior.onLayoutChild applies it.
					pendingOffset = offset;
				}
				// Returns the amount moved: going from -10 to -40 gives 30.
				return currentOffset - offset;
			}
		}
		return 0;
	}
	
	/**
	 * Each frame moves the header to the scroller's current y and reposts itself until the
	 * scroller finishes, then calls onFlingFinished.
	 */
	public final class FlingRunnable implements Runnable
	{
		public final CoordinatorLayout parent;
		public final V view;
		
		public FlingRunnable(CoordinatorLayout parent, V header) {
			this.parent = parent;
			view = header;
		}
		
		@Override
		public final void run() {
			if (view == null || scroller == null) {
				return;
			}
			if (scroller.computeScrollOffset()) {
				int currentY = scroller.getCurrY();
				FlingHeaderBehavior.this.scrollTo(parent, view, currentY);
				view.postOnAnimation(this);
			} else {
				FlingHeaderBehavior.this.onFlingFinished(view, parent);
			}
		}
	}
}
