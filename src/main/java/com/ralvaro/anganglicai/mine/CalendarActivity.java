/*
 * Shows a repayment calendar with daily and monthly payback totals. On creation it fetches the
 * creditor plan list (page 1, size 999, state 2), turns each plan date into a day string and marks
 * those days on the KCalendar. Clicking a day either flips to the neighbouring month or highlights
 * the day, and in every case it requests the totals and the list for the clicked date. The first
 * stats response builds the RecyclerView and its adapter, and later responses only replace the
 * adapter's data. Tapping a row fetches the purchase record for that row's debt id and buy record
 * id and opens NewInvestRecordItemActivity with it.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.BidAdapter;
import com.ralvaro.anganglicai.adapter.CalendarAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.Bid;
import com.ralvaro.anganglicai.bean.CalendarDateListBean;
import com.ralvaro.anganglicai.bean.CalendarListBean;
import com.ralvaro.anganglicai.bean.NewInvestRecordBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.CalendarDialog;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.utils.CommonUtils;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.Net2Utils;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.ralvaro.anganglicai.view.KCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

//回款日历界面
public class CalendarActivity extends BaseActivity {


    /**
     * ButterKnife fills these fields in ButterKnife.bind, so none of them can be used before that
     * call in onCreate.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;

    //返回
    @BindView(R.id.back_rl)
    RelativeLayout backRl;

    //每天要还款的钱数
    @BindView(R.id.text_day)
    TextView textDay;
    //每月要还款的钱数
    @BindView(R.id.text_month)
    TextView textMonth;

    /**
     * 日历
     */
    @BindView(R.id.popupwindow_calendar)
    KCalendar calendar;
    //年月显示
    @BindView(R.id.popupwindow_calendar_month)
    TextView popupwindow_calendar_month;
    //上个月
    @BindView(R.id.popupwindow_calendar_last_month)
    RelativeLayout popupwindowCalendarLastMonth;
    //下个月
    @BindView(R.id.popupwindow_calendar_next_month)
    RelativeLayout popupwindowCalendarNextMonth;

    /**
     * The adapter stays null until the first successful stats response reaches initRecycle, and
     * initCalendarList uses that null to decide between building the list and refreshing it.
     */
    private CalendarAdapter calendarAdapter;
    /**
     * The whole parsed response from the most recent stats request; its data holds the today and
     * month totals.
     */
    private CalendarListBean calendarListBean;
    /**
     * The data.list part of the most recent stats response, parsed separately from
     * calendarListBean.
     */
    private List<CalendarListBean.DataBean.ListBean> list;
    /**
     * The purchase records from the most recent initBuyRecord response; only the first one is
     * passed on.
     */
    private ArrayList<NewInvestRecordBean.ListBean> listBean;

    //被点击的日期
    String date = null;
    /**
     * Holds the marked day strings, one per plan entry. Entries are appended and never removed, so
     * a second initDate call would mark the earlier days again along with the new ones.
     */
    private List<String> dateString = new ArrayList<>();

    /**
     * initReturnData is started before the listeners are set, but its marks only arrive in a later
     * network callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        initReturnData();
        // The header is built from int values, so there is no zero padding: March 2017 shows as
        // "2017-3".
        popupwindow_calendar_month.setText(calendar.getCalendarYear() + "-" + calendar.getCalendarMonth() + "");
        // The click listener receives the clicked day as a year-month-day string, which is used
        // both for highlighting and as the request date.
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                //获取点击到的日期和当前所显示日期的月份偏移量
                int month = Integer.parseInt(dateFormat.substring(
                        dateFormat.indexOf("-") + 1,
                        dateFormat.lastIndexOf("-")));

                // The difference is compared with 1 and -11 so that year wraps count as
                // neighbours. For example, while January is shown, a click on "2016-12-30" gives 1
                // - 12 = -11, so the calendar goes back a month. While December is shown, a click
                // on "2017-01-02" gives 1 - 12 = -11 in the second test, so it moves forward.
                if (calendar.getCalendarMonth() - month == 1 || calendar.getCalendarMonth() - month == -11) {
                    //月偏移量为-1时,为上一月
                    calendar.lastMonth();

                } else if (month - calendar.getCalendarMonth() == 1 || month - calendar.getCalendarMonth() == -11) {
                    //月偏移量为1时,为下一月
                    calendar.nextMonth();

                } else {
                    // Earlier highlights are cleared first, so only one day carries a background
                    // at a time.
                    calendar.removeAllBgColor();
                    // This equality holds only when the calendar's string has the same zero-padded
                    // yyyy-MM-dd form that getTodayString produces; today then gets the red frame
                    // drawable.
                    if (dateFormat.equals(getTodayString())) {
                        calendar.setCalendarDayBgColor(dateFormat, R.drawable.fangkuanghong);
                    } else {
                        calendar.setCalendarDayBgColor(dateFormat, R.drawable.fangkuang);
                    }
                    // The selected date is stored only for clicks inside the shown month. The
                    // request below uses the method's own parameter, not this field.
                    date = dateFormat;
                }
                // This runs in all three branches, so a click on a grey day from an adjacent month
                // also loads that day's data.
                initCalendarList(dateFormat);
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // This keeps the header in step with month changes, whether they come from the
                // arrow buttons or from clicks on adjacent-month days.
                popupwindow_calendar_month.setText(year + "-" + month);
            }
        });
    }

    private void initBuyRecord(final int debtid, final int buyrecid) {
        // The dialog cannot be cancelled by the user, so it is closed only in the success and
        // error callbacks below.
        final CalendarDialog calendarDialog = new CalendarDialog(CalendarActivity.this, R.style.transparentdialog);
        calendarDialog.setCancelable(false);
        calendarDialog.show();
        // Here the endpoint name is also used as the request tag, and the request goes through
        // Net2Utils rather than NetUtils.
        final String url = "c1_get_buys_withDebtMessage";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                // The same isInvestSuccess value, 4, is passed on as an int extra so the detail
                // screen sees the same record state.
                map.put("isInvestSuccess", "4");
                map.put("debtids", debtid + "");
                map.put("buyrecid", buyrecid + "");
            }
        });
        // The flow depends on the callback order: the dialog closes first, then the "list" field
        // is parsed, then the detail screen opens.
        Net2Utils.connect(url, 1, this,
                map, url, new Net2Utils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        calendarDialog.dismiss();
                        String result = response.toString();
                        LogUtil.e("==============", result);
                        if (result != null) {
                            String listString = JsonUtil.getFieldValue(result, "list");
                            listBean = (ArrayList) JsonUtil.parseJsonToList(listString, new TypeToken<List<NewInvestRecordBean.ListBean>>() {
                            }.getType());
                            Intent intent = new Intent(CalendarActivity.this, NewInvestRecordItemActivity.class);
                            // Only the first record is handed over, so the response list needs at
                            // least one element.
                            intent.putExtra("NewInvestRecordBean", listBean.get(0));
                            intent.putExtra("isInvestSuccess", 4);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void error() {
                        calendarDialog.dismiss();
                    }
                });
    }


    /**
     * 1.获取债权投资计划列表接口返回数据
     */
    private void initReturnData() {
        // Size 999 on page 1 asks for every plan entry at once, so all payback days can be marked
        // without paging.
        final String url = "c1_get_creditor_plan";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("pn", "1");
                map.put("size", "999");
                map.put("state", "2");
            }
        });
        // On error nothing happens, so the calendar just stays without marks.
        NetUtils.connect(url, 1, this,
                map, url, new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        String strJO = response.toString();
                        String list = JsonUtil.getFieldValue(strJO, "list");
                        List<CalendarDateListBean.ListBean> listBeen = JsonUtil.parseJsonToList(list, new TypeToken<List<CalendarDateListBean.ListBean>>() {
                        }.getType());
                        // The marks are applied from inside the response callback, after the
                        // layout has been bound.
                        initDate(listBeen);
                    }

                    @Override
                    public void error() {
                    }
                });
    }

    /**
     * Each plan date is in milliseconds and is converted to a day string before marking.
     */
    private void initDate(List<CalendarDateListBean.ListBean> listBeen) {
        // A null list adds nothing, but addMarks still runs with whatever dateString already
        // holds.
        if (listBeen != null) {
            for (int i = 0; i < listBeen.size(); i++) {
                //将毫秒数类型的日期转化为按照指定格式显示的日期
                String strDateMill = CommonUtils.msToDateAccurateToDay(listBeen.get(i).getPlandate());
                dateString.add(strDateMill);
            }
        }
        // Every collected day is passed to KCalendar in one call.
        calendar.addMarks(dateString, 0);
    }

    /**
     * 2.获取用户回本回息信息统计接口返回数据
     */
    private void initCalendarList(final String date) {
        // The date parameter hides the field of the same name, so the clicked string from the
        // listener is what gets sent.
        final String url = "getMyPlanTodayAndMonthStat";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("date", date);
                map.put("state", "2");
            }
        });
        NetUtils.connect(url, 1, this,
                map, url, new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        String strJO = response.toString();
                        // The full response is parsed into a bean for the totals, while the rows
                        // are read again below from data.list.
                        calendarListBean = JsonUtil.parseJsonToBean(strJO, CalendarListBean.class);

                        String list = JsonUtil.getFieldValue(strJO, "data");
                        String listString = JsonUtil.getFieldValue(list, "list");
                        CalendarActivity.this.list = JsonUtil.parseJsonToList(listString, new TypeToken<List<CalendarListBean.DataBean.ListBean>>() {
                        }.getType());

                        //适配器已存在则刷新,否则初始化列表
                        if (calendarAdapter != null) {
                            calendarAdapter.setNewData(CalendarActivity.this.list);
                            if (calendarListBean != null) {
                                // A missing today or month block is shown as "0.00"; otherwise its
                                // amount goes through NumUtils.addNum, the same as in initRecycle.
                                if (calendarListBean.getData().getToday() != null) {
                                    textDay.setText(NumUtils.addNum(calendarListBean.getData().getToday().getAmount() + ""));
                                } else {
                                    textDay.setText("0.00");
                                }
                                if (calendarListBean.getData().getMonth() != null) {
                                    textMonth.setText(NumUtils.addNum(calendarListBean.getData().getMonth().getAmount() + ""));
                                } else {
                                    textMonth.setText("0.00");
                                }
                            } else {
                                textDay.setText("0.00");
                                textMonth.setText("0.00");
                            }
                        } else {
                            initRecycle(CalendarActivity.this.list, calendarListBean);
                        }
                    }

                    @Override
                    public void error() {
                    }
                });
    }

    /**
     * This is called once, when no adapter exists yet. It fills the two totals with the same null
     * fallbacks as the refresh path, then builds the list.
     */
    private void initRecycle(List<CalendarListBean.DataBean.ListBean> list, final CalendarListBean calendarListBean) {
        if (calendarListBean != null) {
            if (calendarListBean.getData().getToday() != null) {
                textDay.setText(NumUtils.addNum(calendarListBean.getData().getToday().getAmount() + ""));
            } else {
                textDay.setText("0.00");
            }
            if (calendarListBean.getData().getMonth() != null) {
                textMonth.setText(NumUtils.addNum(calendarListBean.getData().getMonth().getAmount() + ""));
            } else {
                textMonth.setText("0.00");
            }
        } else {
            textDay.setText("0.00");
            textMonth.setText("0.00");
        }

        //设置item之间的间隔
        recycle.addItemDecoration(new SpaceItemDecoration(2));
        //设置适配器
        calendarAdapter = new CalendarAdapter(R.layout.item_calendar, list);
        //设置布局管理器
        MyLinearLayoutManager manager = new MyLinearLayoutManager(CalendarActivity.this, MyLinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(calendarAdapter);
        // The row is read from the adapter's current data, so after a setNewData refresh the click
        // maps to the refreshed row.
        calendarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CalendarListBean.DataBean.ListBean listBean = (CalendarListBean.DataBean.ListBean) adapter.getData().get(position);
                // The two row ids become the debtids and buyrecid request parameters in
                // initBuyRecord.
                initBuyRecord(listBean.getDebtid(), listBean.getBuyrecid());
            }
        });
    }

    /**
     * This fills recycle with five blank Bid rows in the item_calendar layout through BidAdapter.
     * Each call adds one more spacing decoration and replaces any adapter already set.
     */
    private void init() {
        //item的所有数据
        List<Bid> list = new ArrayList<>();
        Bid bid1 = new Bid();
        Bid bid2 = new Bid();
        Bid bid3 = new Bid();
        Bid bid4 = new Bid();
        Bid bid5 = new Bid();
        list.add(bid1);
        list.add(bid2);
        list.add(bid3);
        list.add(bid4);
        list.add(bid5);
        //设置item之间的间隔
        recycle.addItemDecoration(new SpaceItemDecoration(2));
        BidAdapter bidAdapter = new BidAdapter(R.layout.item_calendar, list);
        //设置布局管理器
        MyLinearLayoutManager manager = new MyLinearLayoutManager(CalendarActivity.this, MyLinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(bidAdapter);
    }

    /**
     * 获取当前日期
     */
    private String getTodayString() {
        // The format uses the device's default time zone and locale, so "today" is the local
        // calendar day, zero padded, for example 2017-03-05.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.back_rl)
    public void onClick() {
        finish();
    }


    /**
     * Both arrows only move the KCalendar; the header text is updated by the date-changed listener
     * set in onCreate.
     */
    @OnClick({R.id.popupwindow_calendar_last_month,
            R.id.popupwindow_calendar_next_month})
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 以下是日历事件
             */
            case R.id.popupwindow_calendar_last_month://上一月
                calendar.lastMonth();

                break;
            case R.id.popupwindow_calendar_next_month://下一月
                calendar.nextMonth();

                break;

        }
    }
}
