/*
 * Draws up to five rows of an AbstractWheelTextAdapter around currentItem and turns vertical drags
 * into whole-item steps through setCurrentItem. That is the one place the index changes and
 * changing listeners are told, except setViewAdapter, which resets it silently. lastTouchY,
 * dragged and scrolling carry one gesture from DOWN through MOVE to UP or CANCEL. A gesture either
 * becomes a scroll, with started and finished callbacks, or, if it ends without one, a click on
 * the row under the finger.
 */
package com.torvenex.safety.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel that shows the items of its adapter around the current one. Dragging it up or
 * down moves the current item one step for each item height dragged; a tap without a drag reports
 * the item under the finger. Changing, scrolling and clicked listeners are told as in the
 * OnWheel*Listener interfaces.
 */
public class WheelView extends View {

	/** Items drawn at once: the current one in the middle and two on each side. */
	private static final int VISIBLE_ITEMS = 5;

	/**
	 * While this is null the wheel counts 0 items, so nothing is drawn and touches are ignored.
	 */
	private AbstractWheelTextAdapter viewAdapter;
	private int currentItem = 0;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
	private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

	private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int itemHeight;

	private float lastTouchY;
	private float dragged;
	private boolean scrolling;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
		// Each row is twice the 18sp text size. At a density scale of 2 the text is 36px, so each
		// row is 72px.
		itemHeight = Math.round(textSize * 2);
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(Color.GRAY);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint.setTextSize(textSize);
		currentPaint.setColor(Color.BLACK);
		currentPaint.setFakeBoldText(true);
		currentPaint.setTextAlign(Paint.Align.CENTER);
	}

	public AbstractWheelTextAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		// The index resets to 0 without telling the changing listeners.
		currentItem = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to index (kept inside the adapter's items) and tells the changing listeners. */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) return;
		// Clamped to the item range: with 10 items, 12 becomes 9 and -3 becomes 0.
		int item = Math.max(0, Math.min(count - 1, index));
		if (item == currentItem) return;
		int old = currentItem;
		currentItem = item;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, item);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	public void removeClickingListener(OnWheelClickedListener listener) {
		clickingListeners.remove(listener);
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// Asks for five rows plus padding, e.g. 5 × 72 = 360px. resolveSize still gives way to an
		// exact or smaller parent size.
		int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		if (count == 0) return;
		float centreX = getWidth() / 2f;
		float centreY = getHeight() / 2f;
		// 5 / 2 is 2 in integer maths, so offsets run from -2 to 2 and the current item sits at
		// offset 0.
		for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
			int index = currentItem + offset;
			if (index < 0 || index >= count) continue;
			CharSequence text = viewAdapter.getItemText(index);
			if (text == null) continue;
			Paint paint = offset == 0 ? currentPaint : itemPaint;
			// Subtracting half of descent plus ascent centres the glyphs vertically on their row,
			// and rows sit itemHeight apart.
			float baseline = centreY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(text.toString(), centreX, baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false on DOWN means this view gets no further events of that gesture.
		if (!isEnabled() || getItemsCount() == 0) return false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchY = event.getY();
				dragged = 0;
				scrolling = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				// dy is positive when the finger moves up, so dragging up moves to higher indexes.
				float dy = lastTouchY - event.getY();
				lastTouchY = event.getY();
				dragged += dy;
				// A scroll begins only after half a row, 36px for 72px rows. Smaller moves can
				// still end as a click.
				if (!scrolling && Math.abs(dragged) >= itemHeight / 2f) {
					scrolling = true;
					for (OnWheelScrollListener listener : scrollingListeners) {
						listener.onScrollingStarted(this);
					}
				}
				if (scrolling) {
					// The cast truncates toward zero and dragged keeps the remainder. With 72px
					// rows, 150 gives 2 steps and leaves 6, and -80 gives -1 and leaves -8. Steps
					// are taken from dragged even when the wheel is already at an end.
					int steps = (int) (dragged / itemHeight);
					if (steps != 0) {
						dragged -= steps * itemHeight;
						setCurrentItem(currentItem + steps);
					}
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (scrolling) {
					scrolling = false;
					for (OnWheelScrollListener listener : scrollingListeners) {
						listener.onScrollingFinished(this);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// Rows are counted from the centre and rounded. A tap 40px above centre gives
					// -40 / 72 ≈ -0.56, which rounds to -1, the row above.
					int offset = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
					int index = currentItem + offset;
					// Taps on empty rows past either end report nothing.
					if (index >= 0 && index < getItemsCount()) {
						for (OnWheelClickedListener listener : clickingListeners) {
							listener.onItemClicked(this, index);
						}
					}
				}
				return true;
		}
		return super.onTouchEvent(event);
	}
}
