package cn.zg.graph.libs;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import java.util.Calendar;

/**
 * Stand-in for the maker's timeline library, which no registry serves: a clip placed per frame of
 * its parent, playing or held on its own frame, with only what the clips of this app call.
 */
public class zMovieClip {

	public int _totalframes = 1;

	public int _currentframe = 1;

	public int CID;

	public zMovieClip _parent;

	public int defFlag;

	public boolean visible = true;

	public int alpha = 255;

	public Matrix maskMx = new Matrix();

	/** This clip's placement, set by logic and logicG. */
	protected final Matrix mx = new Matrix();

	/** The stage's width on the surface over its laid-out width, as last handed in. */
	protected float ratio = 1f;

	int[] frame, start, alphas;

	float[][] mxs;

	boolean playing;

	public void FormatFrame(int[] frame, float[][] mx, int[] alpha) {
		FormatFrame(frame, null, null, mx, alpha);
	}

	public void FormatFrame(int[] frame, int[] start, int[] group, float[][] mx, int[] alpha) {
		this.frame = frame;
		this.start = start;
		this.mxs = mx;
		this.alphas = alpha;
	}

	public void init() {
		_currentframe = 1;
		setFlag(defFlag);
	}

	public void setFlag(int f) {
		playing = f == 0;
	}

	/** Takes the placement for parent frame tframe and returns its entry. */
	int place(int tframe, float RATIO) {
		ratio = RATIO;
		if (frame == null) {
			return 0;
		}
		int k = frame[tframe - 1];
		mx.setValues(mxs[k - 1]);
		// Translations scale with the stage; zBitmap scales what it draws, so all scales alike.
		mx.postScale(RATIO, RATIO);
		mx.preScale(1 / RATIO, 1 / RATIO);
		alpha = alphas[k - 1];
		return k;
	}

	public int logic(int tframe, float RATIO) {
		place(tframe, RATIO);
		if (playing) {
			_currentframe = _currentframe % _totalframes + 1;
		}
		return _currentframe;
	}

	public int logicG(int tframe, float RATIO) {
		_currentframe = start[place(tframe, RATIO) - 1];
		return _currentframe;
	}

	public void gotoAndStop(int n) {
		_currentframe = Math.max(1, Math.min(n, _totalframes));
		playing = false;
	}

	public int getDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public void initPaint(Canvas canvas) {
		canvas.concat(mx);
	}

	/** Ends the save() that the caller made before painting this clip. */
	public void paint(Canvas canvas, int upAlpha) {
		canvas.restore();
	}

	public void maskPaint(Canvas canvas, Matrix maskMx) {
		this.maskMx = new Matrix(maskMx);
		this.maskMx.preConcat(mx);
	}

	public void onTouchEvent(MotionEvent evt) {
	}
}
