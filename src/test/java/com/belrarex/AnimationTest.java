/*
 * Robolectric tests that step the animation classes by hand instead of through a view's draw loop.
 * at() initializes an animation once, pins its start at time 0 and samples translation and alpha
 * at chosen times. is() compares the samples with a 0.01 tolerance. The tests cover the row slide
 * and fade animations, the page entry animations, the bottom-margin slide panels and the rebound
 * interpolator's curve.
 */
package com.belrarex;

import static org.junit.Assert.*;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.belrarex.anmi.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

	// Started at 0; {translate x, translate y, alpha} at the given time.
	static float[] at(Animation a, long time) {
		// Only the first call initializes, because setStartTime replaces START_ON_FIRST_FRAME;
		// later calls keep the same start, so every time given is measured from 0.
		if (a.getStartTime() == Animation.START_ON_FIRST_FRAME) {
			a.initialize(100, 65, 1000, 500);
			a.setStartTime(0);
		}
		Transformation t = new Transformation();
		a.getTransformation(time, t);
		float[] v = new float[9];
		// Only the translation entries of the 3×3 matrix are read, so any scale or rotation would
		// go unchecked.
		t.getMatrix().getValues(v);
		return new float[] { v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y], t.getAlpha() };
	}

	static void is(float x, float y, float alpha, float[] got) {
		assertArrayEquals(new float[] { x, y, alpha }, got, 0.01f);
	}

	@Test
	public void rowsSlide65PxWithAlpha() {
		Animation up = new UpAnimation(true, false, true);
		is(0, 65, 0.3f, at(up, 0));
		// At 100 ms of 200 the row is exactly halfway: 65 to 32.5 px, and alpha 0.3 to 0.65.
		is(0, 32.5f, 0.65f, at(up, 100));
		is(0, 0, 1, at(up, 200));
		// The fillafter argument shows up in getFillAfter: false here and true for the down
		// animation.
		assertFalse(up.getFillAfter());
		Animation last = new UpforLastAnimation(true, false, false);
		is(0, 65, 1, at(last, 0));
		is(0, 0, 0.3f, at(last, 200));
		Animation down = new DownAnimation(true, true, false);
		is(0, -65, 1, at(down, 0));
		is(0, 0, 0.3f, at(down, 200));
		assertTrue(down.getFillAfter());
		Animation upRadio = new UpforRadioAnimation(true, true, false);
		// UpforRadioAnimation runs the other way: it starts in place and ends 65 px up.
		is(0, 0, 1, at(upRadio, 0));
		is(0, -65, 0.3f, at(upRadio, 200));
		// Grey rows (alphaAnim false) keep their alpha.
		Animation downRadio = new DownforRadioAnimation(false, false, true);
		is(0, -65, 1, at(downRadio, 0));
		is(0, 0, 1, at(downRadio, 200));
	}

	@Test
	public void pageRowsWindInFromTheRightAndFadeIn() {
		Animation wind = new WindAnimation();
		is(200, 0, 0, at(wind, 0));
		// 150 ms of 300 with deceleration gives 1 − 0.5² = 0.75, so the offset is 200 × 0.25 = 50
		// px and the alpha is 0.75.
		is(50, 0, 0.75f, at(wind, 150));
		is(0, 0, 1, at(wind, 300));
		// hasEnded becomes true once a sample reaches the 300 ms duration.
		assertTrue(wind.hasEnded());
		Animation apha = new AphaDesignAnimation();
		is(0, 0, 0.3f, at(apha, 0));
		is(0, 0, 1, at(apha, 200));
		assertTrue(apha.hasEnded());
	}

	/**
	 * Slide panels are read through the LinearLayout bottom margin, so the view must carry
	 * LinearLayout.LayoutParams.
	 */
	static int margin(View v) {
		return ((LinearLayout.LayoutParams) v.getLayoutParams()).bottomMargin;
	}

	@Test
	public void slideExpandAndCollapseByBottomMargin() {
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		View v = new View(parent.getContext());
		v.setMinimumHeight(100);
		parent.addView(v, new LinearLayout.LayoutParams(100, 100));
		// The view starts GONE; constructing SlideExpandAnimation alone must make it VISIBLE and
		// set its margin to minus its height.
		v.setVisibility(View.GONE);
		SlideAnimation open = new SlideExpandAnimation(v);
		assertEquals(-100, margin(v));
		assertEquals(View.VISIBLE, v.getVisibility());
		// Linear easing over 100 ms makes the margin proportional to time: at 25 ms it is -100 +
		// 25 = -75.
		open.setDuration(100);
		open.setInterpolator(new LinearInterpolator());
		at(open, 25);
		assertEquals(-75, margin(v));
		at(open, 100);
		assertEquals(0, margin(v));

		SlideAnimation close = new SlideCollpaseAnimation(v);
		close.setDuration(100);
		close.setInterpolator(new LinearInterpolator());
		// Collapse runs from 0 to -100 and sets GONE only at the end, so at 50 ms the view is
		// still VISIBLE.
		at(close, 50);
		assertEquals(-50, margin(v));
		assertEquals(View.VISIBLE, v.getVisibility());
		at(close, 100);
		assertEquals(-100, margin(v));
		assertEquals(View.GONE, v.getVisibility());

		// end() jumps straight to the last state.
		new SlideExpandAnimation(v).end();
		assertEquals(0, margin(v));
		assertEquals(View.VISIBLE, v.getVisibility());

		// A panel whose height depends on its width is measured at its parent's width.
		parent.layout(0, 0, 200, 400);
		// Its height is 10000 divided by the exact width it is measured at: 200 px gives 50, so a
		// start margin of -50 proves it was measured at the parent's width.
		View wide = new View(parent.getContext()) {
			protected void onMeasure(int w, int h) {
				boolean exact = MeasureSpec.getMode(w) == MeasureSpec.EXACTLY;
				setMeasuredDimension(0, exact ? 10000 / MeasureSpec.getSize(w) : 10);
			}
		};
		parent.addView(wide, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		// Only the constructor runs; it measures the panel and sets the start margin.
		new SlideExpandAnimation(wide);
		assertEquals(-50, margin(wide));
		// end() on a collapse jumps to -100 and GONE without moving the clock.
		new SlideCollpaseAnimation(v).end();
		assertEquals(-100, margin(v));
		assertEquals(View.GONE, v.getVisibility());
	}

	@Test
	public void reboundReachesOneDipsAndSettles() {
		ReboundInterpolator r = new ReboundInterpolator();
		// Default curve: it reaches 1 at 0.6, dips to 0.8 at 0.8 and comes back to 1 at the end.
		float[] t = { 0, 0.3f, 0.6f, 0.7f, 0.8f, 0.9f, 1 };
		float[] f = { 0, 0.25f, 1, 0.9f, 0.8f, 0.85f, 1 };
		for (int i = 0; i < t.length; i++)
			assertEquals("t=" + t[i], f[i], r.getInterpolation(t[i]), 0.001f);
		// Constructor arguments change the curve; these three points are the only ones pinned for
		// it.
		ReboundInterpolator deep = new ReboundInterpolator(0.5f, 0.75f, 0.5f);
		assertEquals(0.25f, deep.getInterpolation(0.25f), 0.001f);
		assertEquals(0.5f, deep.getInterpolation(0.75f), 0.001f);
		assertEquals(1, deep.getInterpolation(1), 0.001f);
	}
}
