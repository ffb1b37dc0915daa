/*
 * Draggable floating view that follows a drag and, on release, docks to the left or right side and
 * is pulled back inside the screen's top and bottom. The child with id root is shifted by
 * scrolling this container's content, and moveView offsets frame, its cached bounds, by the same
 * amount. Hit tests and docking therefore read frame instead of the view. A short, nearly
 * motionless press triggers the listener's onClick.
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

public class BuySucFloatingView extends FrameLayout {
	private View mRootView;
	private View mView;
	float downX,downY;
	private long upTime;
	private long downTime;
    private int lastX;
    private int lastY;
    /**
     * Taken once from the child's hit rect on the first layout and then moved only by moveView.
     * Touch code compares it with raw screen coordinates, and it is null before the first layout.
     */
    private Rect frame;
    private int screenW;
    private int screenH;
    private int count = 0;
    private boolean canHangOnLine = true;
    private OnFloatViewListener mOnFloatViewListener; 

	public BuySucFloatingView() {
    	this(null);  
    }  
  
    public BuySucFloatingView(Context context) {  
    	this(context, null);  
    }  
    
    public BuySucFloatingView(Context context, AttributeSet attrs){  
    	this(context, attrs, 0); 
    }  
    public BuySucFloatingView(Context context, AttributeSet attrs,  
    		int defStyle) {  
    	super(context, attrs, defStyle);

    	initView(context);
    	initListener();

    }

	private void initListener() {


	}

	private void initView(Context context) {
		mRootView = LayoutInflater.from(context).inflate(R.layout.layout_float_buysuc, this, true);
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
            // E.g. a child laid out at (0,0) on a 1080x1920 screen, with 73, 59 and 49 dp
            // converting to 219, 177 and 147 px, lands at left 861, top 1596.
            moveView(screenW-DensityUtils.dip2px(getContext(), 73),screenH-DensityUtils.dip2px(getContext(), 59)-DensityUtils.dip2px(getContext(), 49));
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
	            // Returning true claims the gesture only when the press lands on the child; other
	            // presses fall to the superclass.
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
	        	// 松手后贴靠左右边缘，并限制在屏幕内
	        	int dx;
	        	// The side follows the release x, not the child. With 60 dp as 180 px on a 1080 px
	        	// screen, a release at x 400 with frame.right 500 gives dx -320, putting the right
	        	// edge at 180.
	        	if (event.getRawX() >= screenW / 2) {
                    dx = screenW - frame.right;
                } else {
                    dx = DensityUtils.dip2px(getContext(), 60) - frame.right;
                }

	            int dy = 0;
	            if (frame.top < 0) {
	                dy = -frame.top;
	            }
	            // Checked after the top case, so a child taller than the screen is aligned by its
	            // bottom edge.
	            if (frame.bottom > screenH) {
	                dy = screenH - frame.bottom;
	            }
	            
	            // 位移小且时间短时视为点击
	            long dTime = upTime - downTime;
	            float disX = event.getRawX() - downX;
	            float disY = event.getRawY() - downY;
	            if (Math.abs(disX) < 5
	                    && Math.abs(disY) < 5
	                    && Math.abs(dTime) < 200) {
	                if(mOnFloatViewListener != null){
	                    mOnFloatViewListener.onClick();
	                } 
	            }
	            // Runs after the tap check, so a tap also docks the child.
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
