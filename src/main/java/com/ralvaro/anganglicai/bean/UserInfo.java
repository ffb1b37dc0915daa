/*
 * Keeps the signed-in user's profile, balances, binding flags and delivery address in static
 * fields shared by the whole process, and mirrors them in the SharedPreferences file named by
 * CCApp.share_user_xml. initUserInfoWithSharedPreferences fills the fields from that file, save
 * writes them all back in one edit, and doAlfterLogin writes only the name, session id and head.
 * Login state comes from sessionId being non-empty, and the flag helpers treat only the text "1"
 * as set. Both logout methods reset memory, but only doAfterLogout also empties the file, so after
 * newAfterLogout a later init brings the old values back.
 */
package com.ralvaro.anganglicai.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralvaro.anganglicai.base.CCApp;

/**
 * 用户的数据类
 * 
 */
public class UserInfo {
	/**
	 * Server values kept as text. They are null until an init or a logout reset runs; after init a
	 * missing key reads as "".
	 */
	public static String userName, sessionId, balance, balance2,total_principle,total_interest,bonus,bonus2,debtamount,email,head,realname,idcard,mobile,total_recharge,total_withdraw;
	public static String nick,degree,defaultCardno,tradepwd,binding,modify,integral,total_invite_buy,total_invite,invite_link,invite_code;
	/**
	 * isReapalBind reads bindIdStatus_reapal.
	 */
	public static String bindFlag, bindId_reapal, bindIdStatus_reapal, smsMobile; // 绑定相关
	public static String angCash, freeze_withdraw, freeze_buy;
	
	public static String debt_principle,debt_interest,rebateCount,ratecouponsCount;
	public static String recname,recphone,recprovince,recity,reczone,recaddress;
	
	/**
	 * The only numeric field. save stores it as text under "investcounts", but
	 * initUserInfoWithSharedPreferences does not read that key, so it keeps its in-memory value.
	 */
	public static int investcounts;//购买的债权次数

	/**
	 * null and "" both count as logged out, so this is false before any init and after either
	 * logout method.
	 */
	public static boolean isLogined(){
		return !TextUtils.isEmpty(sessionId);
	}
	
	/**
	 * Any non-empty tradepwd counts as added; the content is not checked.
	 */
	public static boolean isTradePwdAdded(){
		return !TextUtils.isEmpty(tradepwd);
	}
	
	/**
	 * "1".equals(...) gives false for null, "0" or any other text, with no null check needed. A
	 * value copied from Userinfo2Bean's int binding must become the text "1" for this to be true.
	 */
	public static boolean isBindCard(){
		return "1".equals(binding);
	}
	
	public static boolean isModify(){
		return "1".equals(modify);
	}
	
	public static boolean isDegree(){
		return "1".equals(degree);
	}

	//----使用SharedPreferences 初始化数据
	public static void initUserInfoWithSharedPreferences(Context context){
		userName = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("userName", "");
		sessionId = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("sessionid", "");
		balance = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("balance", "");
		balance2 = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("balance2", "");
		total_principle = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("total_principle", "");
		total_interest = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("total_interest","");
		total_recharge = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("total_recharge","");
		total_withdraw = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("total_withdraw","");
		debtamount = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("debtamount", "");
		nick = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("nick", "");
		bonus = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("bonus", "");
		bonus2 = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("bonus2", "");
		head = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("head","");
		email = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("email", "");
		realname = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("realname","");
		idcard = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("idcard","");
		mobile = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("mobile","");
		degree = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("degree","");
		defaultCardno = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("defaultCardno","");
		tradepwd = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("tradepwd","");
		total_invite_buy = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("total_invite_buy","");
		total_invite = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("total_invite","");
		invite_link = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("invite_link","");
		invite_code = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("invite_code","");
		binding = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("binding","");
		modify = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("modify","");
		integral = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("integral","");
		bindFlag = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("bindFlag","");
		bindId_reapal = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("bindId_reapal","");
		bindIdStatus_reapal = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("bindIdStatus_reapal","");
		smsMobile = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("smsMobile","");
		angCash = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("angCash","");
		freeze_withdraw = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("freeze_withdraw","");
		freeze_buy = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("freeze_buy","");
		debt_principle = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("debt_principle","");
		debt_interest = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("debt_interest","");
		rebateCount = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("rebateCount", "");
		ratecouponsCount = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("ratecouponsCount", "");
		recname = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("recname", "");
		recphone = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("recphone", "");
		recprovince = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("recprovince", "");
		recity = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("recity", "");
		reczone = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("reczone", "");
		recaddress = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).getString("recaddress", "");
	}
	
	//----登录后需要把用户名 sessionId存入share_user_xml中。
	public static void doAlfterLogin(Context context,String username){
		UserInfo.userName = username;
		SharedPreferences sp = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE); 
		sp.edit().putString("userName", userName).commit();
		sp.edit().putString("sessionid", sessionId).commit();
		sp.edit().putString("head", head).commit();
	}
	
	//----每次退出：直接清空对应SharedPreferences中所有数据
	public static void doAfterLogout(Context context){
		UPDATE=false;
		userName = "";
		balance = "";
		balance2 = "";
		bonus = "";
		bonus2 = "";
		debtamount = "";
		email = "";
		head = "";
		idcard = "";
		mobile = "";
		realname = "";
		nick = "";
		sessionId = "";
		total_interest = "";
		total_principle = "";
		total_recharge = "";
		total_withdraw = "";
		degree = "";
		defaultCardno = "";
		tradepwd = "";
		total_invite_buy = "";
		total_invite = "";
		binding = "";
		modify = "";
		integral = "";
		invite_link = "";
		invite_code = "";
		bindFlag = "";
		bindId_reapal = "";
		bindIdStatus_reapal = "";
		smsMobile = "";
		angCash = "";
		freeze_withdraw = "";
		freeze_buy = "";
		debt_principle = "";
		debt_interest = "";
		rebateCount = "";
		ratecouponsCount = "";
		recname = "";
		recphone = "";
		recprovince = "";
		recity = "";
		reczone = "";
		recaddress = "";
		investcounts = 0;
		// clear() removes every key in the file, including keys that none of these fields use.
		context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE).edit().clear().commit();
	}
	
	/**
	 * 清空内存中的用户信息（不清除SharedPreferences）
	 */
	public static void newAfterLogout(Context context) {
		UPDATE = false;// 资产更新重置
		userName = "";
		balance = "";
		balance2 = "";
		bonus = "";
		bonus2 = "";
		debtamount = "";
		email = "";
		head = "";
		idcard = "";
		mobile = "";
		realname = "***";
		nick = "";
		sessionId = "";
		total_interest = "";
		total_principle = "";
		total_recharge = "";
		total_withdraw = "";
		degree = "";
		defaultCardno = "";
		tradepwd = "";
		total_invite_buy = "";
		total_invite = "";
		binding = "";
		modify = "";
		integral = "";
		invite_link = "";
		invite_code = "";
		bindFlag = "";
		bindId_reapal = "";
		bindIdStatus_reapal = "";
		smsMobile = "";
		angCash = "";
		freeze_withdraw = "";
		freeze_buy = "";
		debt_principle = "";
		debt_interest = "";
		rebateCount = "";
		ratecouponsCount = "";
		recname = "";
		recphone = "";
		recprovince = "";
		recity = "";
		reczone = "";
		recaddress = "";
		
		// Not written to the file here, so the value already stored under "investcounts" is kept.
		investcounts = 0;//购买的债权次数
	}

	/**
	 * 是否已完成 reapal 绑定 (true:已绑定，false:未绑定)
	 */
	public static boolean isReapalBind() {
		// Same "1" test as isBindCard. null, "" or "0" all give false.
		if ("1".equals(bindIdStatus_reapal))
			return true;
		else
			return false;
	}

	//static 只在load初始化一次
	public static Boolean UPDATE = false;
	
	/**
	 * All keys go into one editor, so they are written together. A null field passed to putString
	 * removes its key; the fields with +"" are stored as text instead.
	 */
	public static void save(Context context) {
		SharedPreferences sp = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE); 
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("userName", userName);
		edit.putString("sessionid", sessionId);
		edit.putString("balance", balance);
		edit.putString("balance2", balance2);
		edit.putString("total_principle", total_principle);
		edit.putString("total_interest", total_interest);
		edit.putString("total_recharge", total_recharge);
		edit.putString("total_withdraw", total_withdraw);
		edit.putString("debtamount", debtamount);
		edit.putString("nick", nick);
		edit.putString("bonus", bonus);
		edit.putString("bonus2", bonus2);
		edit.putString("head", head);
		edit.putString("email", email);
		edit.putString("realname", realname);
		edit.putString("idcard", idcard);
		edit.putString("mobile", mobile);
		edit.putString("degree", degree);
		edit.putString("defaultCardno", defaultCardno);
		edit.putString("tradepwd", tradepwd);
		edit.putString("total_invite_buy", total_invite_buy);
		edit.putString("total_invite", total_invite);
		edit.putString("invite_link",invite_link);
		edit.putString("invite_code",invite_code);
		edit.putString("binding",binding);
		edit.putString("modify",modify);
		edit.putString("integral",integral);
		edit.putString("bindFlag", bindFlag);
		edit.putString("bindId_reapal", bindId_reapal);
		edit.putString("bindIdStatus_reapal", bindIdStatus_reapal);
		edit.putString("smsMobile", smsMobile);
		edit.putString("angCash", angCash);
		edit.putString("freeze_withdraw", freeze_withdraw);
		edit.putString("freeze_buy", freeze_buy);
		edit.putString("debt_principle", debt_principle);
		edit.putString("debt_interest", debt_interest);
		// Appending "" turns a null field into the text "null". That text is stored, read back by
		// init as "null" rather than "", and so counts as non-empty.
		edit.putString("rebateCount", rebateCount+"");
		edit.putString("ratecouponsCount", ratecouponsCount+"");
		edit.putString("recname", recname+"");
		edit.putString("recphone", recphone+"");
		edit.putString("recprovince", recprovince+"");
		edit.putString("recity", recity+"");
		edit.putString("reczone", reczone+"");
		edit.putString("recaddress", recaddress+"");
		// Stored as decimal text, for example 3 becomes "3".
		edit.putString(	"investcounts", investcounts+"");
		// apply updates the in-memory preferences at once and writes to disk in the background.
		// This differs from the synchronous commit used by the login and logout methods.
		edit.apply();
	}
}
