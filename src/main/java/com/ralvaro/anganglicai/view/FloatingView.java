/*
 * Floating button that the user can drag and that docks to the left or right edge on release,
 * keeping clear of the top and of a 49 dp strip at the bottom. The inflated child with id root is
 * moved by scrolling this container's content, and frame tracks its bounds through the same
 * moveView call. Hit tests and docking work on frame alone. A short, nearly still press is
 * reported to the registered listener.
 */
package com.ralvaro.anganglicai.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.utils.DensityUtils;

public class FloatingView extends FrameLayout {
	private View mRootView;
	private View mView;
	/**
	 * Press position kept as floats for the tap test; lastX and lastY hold the integer position of
	 * the previous event for drag deltas.
	 */
	float downX,downY;
	private long upTime;
	private long downTime;
    private int lastX;
    private int lastY;
    private Rect frame;
    private int screenW;
    private int screenH;
    /**
     * Guards the first-layout placement so later layout passes do not shift the child again.
     */
    private int count = 0;
    /**
     * Cleared through setCanHangOnLine to leave the child wherever the drag ended.
     */
    private boolean canHangOnLine = true;
    private OnFloatViewListener mOnFloatViewListener; 

	public FloatingView() {
    	this(null);  
    }  
  
    public FloatingView(Context context) {  
    	this(context, null);  
    }  
    
    public FloatingView(Context context, AttributeSet attrs){  
    	this(context, attrs, 0); 
    }  
    public FloatingView(Context context, AttributeSet attrs,  
    		int defStyle) {  
    	super(context, attrs, defStyle);

    	initView(context);
    	initListener();

    }

	private void initListener() {


	}

	private void initView(Context context) {
		mRootView = LayoutInflater.from(context).inflate(R.layout.layout_float, this, true);
		mView = mRootView.findViewById(R.id.root);
		screenW = ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE)).getDefaultDisplay().getWidth();  
		screenH = ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b); 
	    if (frame == null) { 
	        frame = new Rect();  
	        mView.getHitRect(frame);
	    }
	    // 首次布局时移动到右下角的初始位置
	    if (count == 0) { 
            // E.g. a child laid out at (0,0) on a 1080x1920 screen, with 60, 69 and 70 dp
            // converting to 180, 207 and 210 px, is shifted to left 900, top 1503.
            moveView(screenW-DensityUtils.dip2px(getContext(), 60),screenH-DensityUtils.dip2px(getContext(), 69)-DensityUtils.dip2px(getContext(), 70));
            count ++;
        }
	}
	   

	    @Override  
	    public boolean onTouchEvent(MotionEvent event) { 
	        int action = event.getAction();  
	        int x = (int) event.getRawX();  
	        int y = (int) event.getRawY();  
	        switch (action) {  
	        case MotionEvent.ACTION_DOWN: 
	        	downTime = System.currentTimeMillis();
	            lastX = x;  
	            lastY = y;  
	            downX = event.getRawX();
	            downY = event.getRawY();
	            // Only a press inside frame is consumed here; any other press goes to the
	            // superclass.
	            if (frame.contains(lastX, lastY)) {  
	                return true;  
	            }  
	            break;  
	        case MotionEvent.ACTION_MOVE:  
	            int offsetX = x - lastX;  
	            int offsetY = y - lastY;
	            moveView(offsetX, offsetY);
	            
	            lastX = x;  
	            lastY = y;  
	            break;  
	        case MotionEvent.ACTION_UP:
	        	upTime = System.currentTimeMillis();
	        	// 松手后贴靠左右边缘，并限制在屏幕内（底部留出49dp）
	        	int dx;
	        	// Right-half releases put the child's right edge on the screen edge; left-half
	        	// ones put it 60 dp from the left.
	        	if (event.getRawX() >= screenW / 2) {  
                    dx = screenW - frame.right;  
                } else {  
                    dx = DensityUtils.dip2px(getContext(), 60) - frame.right;  
                }  
	            
	            
	            int dy = 0;
	            if (frame.top < 0) {  
	                dy = -frame.top;  
	            }  
	            // The bottom limit sits 49 dp above the screen bottom and wins over the top check.
	            // E.g. with screenH 1920 and 49 dp as 147 px, frame.bottom 1800 gives dy -27.
	            if (frame.bottom > screenH - DensityUtils.dip2px(getContext(), 49)) {  
	                dy = screenH - frame.bottom - DensityUtils.dip2px(getContext(), 49);  
	            }  
	            
	            // 位移小且时间短时视为点击
	            long dTime = upTime - downTime;
	            float disX = event.getRawX() - downX;
	            float disY = event.getRawY() - downY;
	            // A tap means under 5 px of movement on each axis within 200 ms; docking still
	            // follows it when enabled.
	            if (Math.abs(disX) < 5
	                    && Math.abs(disY) < 5
	                    && Math.abs(dTime) < 200) {
	                if(mOnFloatViewListener != null){
	                    mOnFloatViewListener.onClick();
	                } 
	            }
	            if (canHangOnLine) {
	                moveView(dx, dy);
	            }
	            
	            break;  
	        }  
	        return super.onTouchEvent(event);  
	    }  
	    
	    public void setCanHangOnLine(boolean b){
	        this.canHangOnLine = b;
	    }
	    
	    private void moveView(int offsetX, int offsetY) {
	        // scrollBy moves content opposite to its arguments, so negating them makes the child
	        // move by exactly the offset.
	        scrollBy(-offsetX, -offsetY);  
	        frame.offset(offsetX, offsetY);  
	    }

    public void setOnFloatViewListener(
            OnFloatViewListener mOnFloatViewListener) {
        this.mOnFloatViewListener = mOnFloatViewListener;
    }

    public interface OnFloatViewListener {
        void onClick();
    }
}
