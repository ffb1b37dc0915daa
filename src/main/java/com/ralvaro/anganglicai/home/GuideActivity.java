/*
 * Shows a three-page swipeable intro built from one item layout with a different background image
 * per page. Tapping the last page records in the "Guide" preferences that the intro has been seen,
 * then opens either the fingerprint-password login or the main screen. onCreate inflates the pages
 * into the list, and the inner adapter adds and removes those same views in the ViewPager by
 * position.
 */
package com.ralvaro.anganglicai.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.mine.LoginFingerPwdActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide_Viewpager)
    ViewPager guideViewpager;
    //将xml布局装载进View中
    private LayoutInflater layoutInflater;
    /**
     * The pages are inflated once and reused; the adapter holds this same list, so the order here
     * is the order on screen.
     */
    private List<View> list=new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
          //隐藏掉手机的状态栏
        DisplayUtils.hindStatusBar(this);
        layoutInflater=getLayoutInflater();
        //将引导页1装载进一个view
        View view01=layoutInflater.inflate(R.layout.layout_guide_item,null);//引导页1图片
        ImageView guideImg1=(ImageView) view01.findViewById(R.id.guide_img);//引导页1
        guideImg1.setBackgroundResource(R.drawable.guide_1);
        //将引导页2装载进一个view
        View view02=layoutInflater.inflate(R.layout.layout_guide_item,null);//引导页2图片
        ImageView guideImg2=(ImageView) view02.findViewById(R.id.guide_img);//引导页2
        guideImg2.setBackgroundResource(R.drawable.guide_2);
        //将引导页3装载进一个view
        View view03=layoutInflater.inflate(R.layout.layout_guide_item,null);//引导页3图片
        ImageView guideImg3=(ImageView) view03.findViewById(R.id.guide_img);//引导页3
        guideImg3.setBackgroundResource(R.drawable.guide_3);

        //把以上三个引导页的view对象夹入到我造的这个list对象中
        list.add(view01);
        list.add(view02);
        list.add(view03);
        //把集合传递个adapter
        MyPagerAdatper myPagerAdatper=new MyPagerAdatper(list,GuideActivity.this);
        //把这个adapter给引导页的ViewPager
        guideViewpager.setAdapter(myPagerAdatper);
    }

    class MyPagerAdatper extends PagerAdapter {
        private List<View> list;
        private Context context;

        private MyPagerAdatper(List<View> list, Context context) {
            this.list = list;
            this.context = context;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container,
                                int position, Object object) {
            // The view stays in the list after removal, so the same object is re-added when the
            // page comes back into range.
            container.removeView(list.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container,
                                      int position) {
            container.addView(list.get(position));
            // Position 2 is the last of the three pages; only it gets the tap handler, and the
            // listener is set again each time that page is instantiated, replacing the previous
            // one.
            if (position==2){
                list.get(position).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences spUserInfo=getApplication().getSharedPreferences("Guide", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = spUserInfo.edit();//获取编辑器
                        editor.putBoolean("isFirst", false);
                        editor.apply();

                        // A non-empty stored fingerprint password leads to LoginFingerPwdActivity
                        // with "login" set to true; an empty or missing one goes straight to
                        // MainActivity.
                        String fingerPwd = getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("fingerPwd", "");
                        if (!TextUtils.isEmpty(fingerPwd)){
                            startActivity(new Intent(GuideActivity.this, LoginFingerPwdActivity.class).putExtra("login", true));
                        }else {
                            startActivity(new Intent(GuideActivity.this, MainActivity.class));
                        }
                        // Finishing takes the guide off the back stack, so Back does not return to
                        // it.
                        finish();
                    }
                });
            }
            return list.get(position);
        }
    }
}
