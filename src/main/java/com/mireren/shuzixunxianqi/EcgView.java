/*
 * Custom view that paints a black background, a 50-pixel grid and a synthetic zig-zag waveform
 * that scrolls one point per frame. onSizeChanged records the size, and onDraw hands the canvas to
 * drawEcg. drawEcg sizes the point count from the canvas width, rebuilds the samples through
 * generateWave, getSampleValue and getBaseline whenever fewer than 10 remain, draws them, then
 * rotates the list. Callers animate the view by calling refresh repeatedly, since nothing here
 * schedules the next frame.
 */
package com.mireren.shuzixunxianqi;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电图的绘制 
 */
public class EcgView extends View {

	/**
	 * Compared with == in generateWave; drawEcg always requests type A.
	 */
	public static int waveTypeA = 1;// 波形类型A

	public static int waveTypeB = 0;// 波形类型B

	protected Paint gridPaint;//网格画笔

	protected Paint wavePaint;//波形画笔

	protected int viewWidth;

	protected int viewHeight;

	Canvas canvas;

	String className = this.getClass().getSimpleName();
	// 基线网格的颜色

	protected int gridColor = Color.parseColor("#202020");

	protected int fineGridColor = Color.parseColor("#092100");

	protected int backgroundColor = Color.BLACK;

	// 网格间距

	protected int gridSpacing = 50;// 大网格

	protected int fineGridSpacing = 10;// 小网格

	int pointCount = 0;//要绘制的点数

	/**
	 * Also sets the width of the baseline margins at both ends of a generated wave; it drops to 5
	 * when fewer than 50 points fit.
	 */
	int scrollOffset = 10;//每帧波形向左移动的点数

	/**
	 * Values are in dp and are multiplied by density when drawn.
	 */
	ArrayList<Integer> samples = new ArrayList<Integer>();

	Context context;

	public EcgView(Context context) {

		super(context);
		this.context = context;
	}

	public EcgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public EcgView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	@TargetApi(21)
	public EcgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
	}

	/*
	 * 画网格和波形图
	 */
	private void drawEcg(Canvas canvas) {

		gridPaint = new Paint();
		wavePaint = new Paint();
		//背景色
		canvas.drawColor(backgroundColor);

		int fineXcount = viewWidth / fineGridSpacing;// 小网格竖线数量

		int fineYcount = viewHeight / fineGridSpacing;// 小网格横线数量

		gridPaint.setColor(fineGridColor);
		gridPaint.setStrokeWidth(2.0f);

		int xcount = viewWidth / gridSpacing;// 大网格竖线数量

		int ycount = viewHeight / gridSpacing;// 大网格横线数量

		// 绘制网格

		gridPaint.setColor(gridColor);

		gridPaint.setStrokeWidth(2.0f);

		// xcount + 1 lines include the one at 0; e.g. width 480 gives xcount 9 and lines at 0, 50,
		// ..., 450.
		for (int i = 0; i < xcount + 1; ++i)

			canvas.drawLine(i * gridSpacing, 0, i * gridSpacing, viewHeight, gridPaint);

		for (int i = 0; i < ycount + 1; ++i)

			canvas.drawLine(0, i * gridSpacing, viewWidth, i * gridSpacing, gridPaint);

		wavePaint.setColor(Color.parseColor("#01B4FF"));
		wavePaint.setStrokeWidth(6.0f);
		wavePaint.setAntiAlias(true);
		wavePaint.setStrokeCap(Paint.Cap.ROUND);
		// Points are xstep dp apart. pointCount is counted up only once, until pointCount * 8 *
		// density reaches the canvas width; e.g. width 800 at density 2 gives 16 px per point and
		// 50 points.
		int xstep = 8;

		DisplayMetrics m = context.getResources().getDisplayMetrics();

		float density = m.density;
		//画布宽度
		int width = canvas.getWidth();

		// 每个点横向间隔8dp，计算铺满画布所需的点数

		if (pointCount == 0)
			while (pointCount * xstep * density < width)
				++pointCount;
		// 点数较少时减小每帧的移动量
		if (pointCount < 50)
			scrollOffset = 5;
		//点数不足时重新生成波形
		if (samples.size() < 10) refreshSamples(waveTypeA);
		int ampline = getBaseline(context);
		// Each segment joins neighbouring samples, with x at index * 8 dp and y at value *
		// density.
		if (samples.size() > 0) {
			for (int i = 1; i < samples.size(); i++) {
				//连接相邻两点
				canvas.drawLine((i - 1) * xstep * density, samples.get(i - 1) * density, i * xstep * density,
						samples.get(i) * density, wavePaint);
			}
		}
		//移动列表中的值，实现波形向左滚动的动画效果
		samples.add(samples.size() - scrollOffset, samples.get(scrollOffset));
		// Net effect: the copy ends at index size - scrollOffset - 1 after the removal. With 100
		// samples and offset 10, the value at 10 moves to 89 and values 11..89 shift left by one,
		// while the first and last 10 baseline points stay in place.
		samples.remove(scrollOffset);
	}

	/*
	 * 生成模拟波形的点集合，两端为基线，中间为围绕基线上下振荡的点
	 */
	private List<Integer> generateWave(int waveType) {
		List<Integer> list = new ArrayList<Integer>();
		if (waveType == waveTypeA) {
			for (int i = 0; i < pointCount; i++) {
				int temp = scrollOffset;
				int y;
				// Type A keeps the first and last scrollOffset points on the baseline. In between,
				// the offset grows with i up to the middle and shrinks with pointCount - i after
				// it, using a factor of 5 on every third index and 3 otherwise. Since i*5 and i*3
				// share i's parity, neighbouring points fall on opposite sides, e.g. i = 12 gives
				// 60 below and i = 13 gives 39 above.
				if (i < temp) {
					y = getSampleValue(0);
				} else if ((i >= temp) && (i < (pointCount / 2))) {// 前半段振幅递增
					if (i % 3 == 0) y = getSampleValue(i * 5);
					else y = getSampleValue((i) * 3);
				} else if (i < (pointCount - temp)) {// 后半段振幅递减
					if (i % 3 == 0) y = getSampleValue((pointCount - i) * 5);
					else y = getSampleValue((pointCount - i) * 3);
				} else {
					y = getSampleValue(0);
				}
				list.add(y);
			}
		} else if (waveType == waveTypeB) {
			for (int i = 0; i < pointCount; i++) {
				int y;
				int temp = scrollOffset;
				// Type B ramps the offset up twice: from the margin to the middle, then again from
				// 0 at pointCount / 2, so the amplitude drops back near the baseline halfway.
				if (i < temp || i >= (pointCount - temp)) {
					y = getSampleValue(0);
				} else if (i < (pointCount / 2)) {
					y = getSampleValue((i) * 3);
				} else {
					y = getSampleValue((i - (pointCount / 2)) * 3);
				}
				list.add(y);
			}
		}
		return list;
	}

	/**
	 * 根据偏移量计算点的纵坐标，奇数偏移量在基线之上，偶数在基线之下
	 *
	 * @param samplevalue 相对基线的偏移量
	 * @return 基线加上偏移后的值
	 */
	public int getSampleValue(int samplevalue) {
		int addvalue = samplevalue;
		// Screen y grows downward, so negated odd offsets land above the baseline; with a baseline
		// of 100, an offset of 15 gives 85 and 12 gives 112.
		if (samplevalue % 2 != 0) {
			addvalue = -addvalue;
		}
		int value = getBaseline(context) + addvalue;
		return value;
	}

	/**
	 * 得到基线（视图高度的一半，单位dp）
	 */
	public int getBaseline(Context context) {
		DisplayMetrics m = context.getResources().getDisplayMetrics();
		float density = m.density;
		// Dividing by density gives dp, so drawEcg's multiplication by density lands on the pixel
		// middle; e.g. height 400 px at density 2 gives 100, drawn at 200 px.
		int mheight = (int) (viewHeight / density / 2.0f);
		return mheight;
	}

	public void refresh() {
		// postInvalidate can be called from a background thread; onDraw then runs on the UI
		// thread.
		postInvalidate();//可在子线程中调用的刷新
	}

	public void refreshSamples(int waveType) {
		// Replaces the whole list; pointCount must already be computed, or the list comes back
		// empty.
		samples = new ArrayList<>(generateWave(waveType));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;
		drawEcg(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// drawEcg reads these for the grid and the baseline, while pointCount is taken from the
		// canvas width instead.
		viewWidth = w;

		viewHeight = h;

		super.onSizeChanged(w, h, oldw, oldh);
	}

}
