/*
 * Draws a 3 by 3 pad of circles and turns a finger's path over them into an ordered list of cells,
 * reporting the start, each added cell, the finished pattern and clears to a listener.
 * onTouchEvent passes touch points to detectAndAddHit, which adds cells through addCell; mPattern
 * keeps the order and mPatternDrawLookup marks the taken cells, and the two always change
 * together. onDraw reads both, together with the display mode and the last touch point, to draw
 * taken circles and the connecting line. The listener receives copies of the list, never mPattern
 * itself.
 */
package com.ralvaro.anganglicai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格
 */
public class LockPatternView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#D8D8D8");
    private static final int COLOR_CORRECT = Color.parseColor("#3F8EF5");
    private static final int COLOR_WRONG = Color.parseColor("#F45B3F");

    /**
     * One Cell per position, built once and shared by every pad, so cells from any pattern can be
     * compared by identity.
     */
    private static final Cell[][] CELLS = new Cell[3][3];

    static {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                CELLS[i][j] = new Cell(i, j);
            }
        }
    }

    private OnPatternListener mOnPatternListener;
    /**
     * Cells in the order they were joined; at most 9, since a taken cell is never added a second
     * time.
     */
    private ArrayList<Cell> mPattern = new ArrayList<>(9);
    /**
     * Indexed [row][column]; lets a repeated hit be rejected without searching mPattern.
     */
    private boolean[][] mPatternDrawLookup = new boolean[3][3];
    private DisplayMode mPatternDisplayMode = DisplayMode.Correct;
    /**
     * True from the first added cell until up, cancel or clearPattern; while true the line follows
     * the finger and an up reports the pattern.
     */
    private boolean mPatternInProgress = false;
    private boolean mEnableHapticFeedback = true;
    /**
     * Last touch point, the loose end of the line while a pattern is in progress.
     */
    private float mInProgressX = -1;
    private float mInProgressY = -1;
    private Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mCirclePaint.setStrokeWidth(2 * density);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(4 * density);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        mOnPatternListener = onPatternListener;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        mEnableHapticFeedback = tactileFeedbackEnabled;
    }

    /**
     * Correct and Animate draw the pattern in blue, Wrong in red.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        mPatternDisplayMode = displayMode;
        invalidate();
    }

    /**
     * Empties the pad and goes back to Correct. No listener is called.
     */
    public void clearPattern() {
        mPattern.clear();
        // A fresh array unmarks all nine cells at once.
        mPatternDrawLookup = new boolean[3][3];
        mPatternDisplayMode = DisplayMode.Correct;
        mPatternInProgress = false;
        invalidate();
    }

    /**
     * Keeps the pad square, as large as the smaller side allows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Takes the smaller side; if one side measures 0, as an unspecified spec with no minimum
        // size gives, the other side is used instead.
        int size = Math.min(width, height);
        if (size == 0) {
            size = Math.max(width, height);
        }
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        // Padding is removed before splitting into three, so the circles stay inside the content
        // area.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    private float radius() {
        // The radius is 30 percent of the shorter cell side: cells of 100 by 100 px give circles
        // of radius 30, leaving 40 px between neighbouring circles.
        return Math.min(cellWidth(), cellHeight()) * 0.3f;
    }

    /**
     * Returns the cell whose circle holds the point, or null.
     */
    private Cell hitCell(float x, float y) {
        float r = radius();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float dx = x - centerX(j);
                float dy = y - centerY(i);
                // Squared distances avoid a square root; a point exactly on the rim counts as a
                // hit.
                if (dx * dx + dy * dy <= r * r) {
                    return CELLS[i][j];
                }
            }
        }
        return null;
    }

    /**
     * Adds the hit cell. A cell lying exactly between the last one and the hit one (same row,
     * column or diagonal, two steps apart) is added first, as a finger passing over it would.
     */
    private void detectAndAddHit(float x, float y) {
        Cell cell = hitCell(x, y);
        // A touch between circles or on a cell already taken adds nothing.
        if (cell == null || mPatternDrawLookup[cell.row][cell.column]) {
            return;
        }
        if (!mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // Java's % gives 0 for -2 as well, so this holds for two steps in any direction along
            // a row, column or diagonal: last (0,0) and hit (2,2) give middle (1,1), while 2 rows
            // and 1 column has an odd step and adds only the hit cell.
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                Cell middle = CELLS[last.row + dRow / 2][last.column + dColumn / 2];
                // A middle cell already taken is passed over, not added twice.
                if (!mPatternDrawLookup[middle.row][middle.column]) {
                    addCell(middle);
                }
            }
        }
        addCell(cell);
    }

    private void addCell(Cell cell) {
        // The first cell of a gesture starts the pattern, resets the mode to Correct and sends
        // onPatternStart before its own onPatternCellAdded.
        if (!mPatternInProgress) {
            mPatternInProgress = true;
            mPatternDisplayMode = DisplayMode.Correct;
            if (mOnPatternListener != null) {
                mOnPatternListener.onPatternStart();
            }
        }
        mPatternDrawLookup[cell.row][cell.column] = true;
        mPattern.add(cell);
        if (mEnableHapticFeedback) {
            // The two IGNORE flags make the feedback play even when the view or system setting
            // turns it off, so only mEnableHapticFeedback decides.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                            | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (mOnPatternListener != null) {
            // The copy is a separate list, so the listener cannot change mPattern and its copy
            // stays as it was when more cells are added.
            mOnPatternListener.onPatternCellAdded(new ArrayList<>(mPattern));
        }
    }

    /**
     * Down starts a new pattern, move adds the cells passed over, up hands the finished pattern
     * to onPatternDetected. A cancel drops the pattern and reports onPatternCleared.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled pad handles no touches and lets them go to other views.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Read before clearPattern empties the list, so onPatternCleared is sent only when
                // an earlier pattern was really removed.
                boolean hadPattern = !mPattern.isEmpty();
                clearPattern();
                if (hadPattern && mOnPatternListener != null) {
                    mOnPatternListener.onPatternCleared();
                }
                detectAndAddHit(x, y);
                mInProgressX = x;
                mInProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The historical points are those batched into this move event; checking each
                // keeps a fast swipe from skipping a circle that lies between two reported
                // positions.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    detectAndAddHit(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                detectAndAddHit(x, y);
                mInProgressX = x;
                mInProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // An up after a gesture that hit no circle sends no onPatternDetected.
                if (mPatternInProgress) {
                    mPatternInProgress = false;
                    if (mOnPatternListener != null) {
                        // The finished pattern stays drawn until the next down or clearPattern, so
                        // the caller can switch to Wrong to show it in red.
                        mOnPatternListener.onPatternDetected(new ArrayList<>(mPattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel with no gesture in progress leaves a finished pattern on screen and
                // sends nothing.
                if (mPatternInProgress) {
                    clearPattern();
                    if (mOnPatternListener != null) {
                        mOnPatternListener.onPatternCleared();
                    }
                }
                return true;
        }
        // Other actions, including those of a second finger, are left unhandled.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = mPatternDisplayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        float r = radius();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                boolean selected = mPatternDrawLookup[i][j];
                mCirclePaint.setColor(selected ? color : COLOR_NORMAL);
                mCirclePaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(centerX(j), centerY(i), r, mCirclePaint);
                if (selected) {
                    mCirclePaint.setStyle(Paint.Style.FILL);
                    // A filled dot a third of the radius wide marks a taken cell inside its ring.
                    canvas.drawCircle(centerX(j), centerY(i), r / 3, mCirclePaint);
                }
            }
        }
        if (mPattern.isEmpty()) {
            return;
        }
        // rewind empties the reused Path but keeps its storage, so no new Path is built on each
        // frame.
        mPath.rewind();
        for (int k = 0; k < mPattern.size(); k++) {
            Cell cell = mPattern.get(k);
            if (k == 0) {
                mPath.moveTo(centerX(cell.column), centerY(cell.row));
            } else {
                mPath.lineTo(centerX(cell.column), centerY(cell.row));
            }
        }
        if (mPatternInProgress) {
            // While the finger is down, the line runs on from the last cell to the touch point.
            mPath.lineTo(mInProgressX, mInProgressY);
        }
        mPathPaint.setColor(color);
        canvas.drawPath(mPath, mPathPaint);
    }

    /**
     * 九宫格中的一个点，row和column都从0开始
     */
    public static class Cell {
        private final int row;
        private final int column;

        /**
         * Private, so the CELLS table is where every Cell comes from.
         */
        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }
}
