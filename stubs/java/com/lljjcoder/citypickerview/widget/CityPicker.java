// Stand-in for CityPicker (com.lljjcoder.citypickerview): a dialog of three wheels over a small built-in area list.
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.LinkedHashSet;

public class CityPicker {
    /** province|city|district|postcode */
    private static final String[] AREAS = {
            "北京市|北京市|东城区|100010", "北京市|北京市|朝阳区|100020",
            "上海市|上海市|黄浦区|200001", "上海市|上海市|浦东新区|200120",
            "浙江省|杭州市|上城区|310002", "浙江省|杭州市|西湖区|310013", "浙江省|杭州市|萧山区|311200",
            "浙江省|宁波市|海曙区|315000", "浙江省|宁波市|鄞州区|315100",
            "江苏省|南京市|玄武区|210018", "江苏省|南京市|鼓楼区|210008",
            "江苏省|苏州市|姑苏区|215000", "江苏省|苏州市|吴中区|215100",
            "广东省|广州市|天河区|510630", "广东省|广州市|越秀区|510030",
            "广东省|深圳市|福田区|518000", "广东省|深圳市|南山区|518052",
    };

    private final Builder mBuilder;
    private OnCityItemClickListener mListener;

    private CityPicker(Builder builder) {
        mBuilder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows a system AlertDialog of NumberPickers, whereas CityPicker shows its own styled pop-up
     * of wheel views from the bottom of the screen.
     */
    public void show() {
        Context context = mBuilder.context;
        final NumberPicker province = new NumberPicker(context);
        final NumberPicker city = new NumberPicker(context);
        final NumberPicker district = new NumberPicker(context);
        LinearLayout row = new LinearLayout(context);
        for (NumberPicker picker : new NumberPicker[]{province, city, district}) {
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        district.setVisibility(mBuilder.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);

        fill(province, column(0, null, null), mBuilder.province, mBuilder.provinceCyclic);
        fill(city, column(1, value(province), null), mBuilder.city, mBuilder.cityCyclic);
        fill(district, column(2, value(province), value(city)), mBuilder.district, mBuilder.districtCyclic);
        province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(city, column(1, value(province), null), null, mBuilder.cityCyclic);
                fill(district, column(2, value(province), value(city)), null, mBuilder.districtCyclic);
            }
        });
        city.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(district, column(2, value(province), value(city)), null, mBuilder.districtCyclic);
            }
        });

        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(mBuilder.title) ? "选择地区" : mBuilder.title)
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            String code = column(3, value(province), value(city))[district.getValue()];
                            mListener.onSelected(value(province), value(city), value(district), code);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mListener != null) {
                            mListener.onCancel();
                        }
                    }
                })
                .show();
    }

    /** Column col of the areas in the given province (and city), without repeats. */
    private static String[] column(int col, String province, String city) {
        LinkedHashSet<String> values = new LinkedHashSet<>();
        for (String area : AREAS) {
            String[] f = area.split("\\|");
            if ((province == null || f[0].equals(province)) && (city == null || f[1].equals(city))) {
                values.add(f[col]);
            }
        }
        return values.toArray(new String[0]);
    }

    private static void fill(NumberPicker picker, String[] values, String selected, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Arrays.asList(values).indexOf(selected)));
        picker.setWrapSelectorWheel(cyclic);
    }

    private static String value(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        // The plain dialog keeps the system look, so the styling options are accepted and not used.
        public Builder textSize(int size) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
