/*
 * Opens the app's screens, a QQ chat with the configured service number, and a post-order dialog.
 * Most helpers start an activity from the given context, passing cheat_id, title and, for orders,
 * type as extras. Only startQQ adds FLAG_ACTIVITY_NEW_TASK, so the others need an Activity
 * context.
 */
package com.zenroro.beautify.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zenroro.beautify.ui.activity.love.BindLoveQQActivity;
import com.zenroro.beautify.ui.activity.love.BuyRecordActivity;
import com.zenroro.beautify.ui.activity.love.BuyVipActivity;
import com.zenroro.beautify.ui.activity.love.ChooseLogActivity;
import com.zenroro.beautify.ui.activity.love.ChooseTalkActivity;
import com.zenroro.beautify.ui.activity.love.HelpActivity;
import com.zenroro.beautify.ui.activity.love.OrderActivity;
import com.zenroro.beautify.widget.dialog.ChooseDialog;
import com.orhanobut.logger.Logger;

public class IntentUtils {


    /**
     * 打开qq聊天窗口
     * @param context
     * @throws Exception
     */
    public static void startQQ(Context context) throws Exception {
        // Without QQ installed, a toast is shown and nothing starts. Otherwise the service number
        // comes from preferences, defaulting to "", and is placed in an mqqwpa chat URL. If no app
        // handles that URL, startActivity throws ActivityNotFoundException to the caller.
        if (!LogicUtils.isQQInstalled(context)) {
            Logger.i("未安装QQ");
            Toast.makeText(context,"未安装QQ",Toast.LENGTH_LONG).show();
        } else {

            String qq= (String) SPUtils.get(context,"_Config","service_qq_number","");
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void toOrder(Context context, String cheat_id, String title, Integer type) {

        context.startActivity(new Intent(context,OrderActivity.class).putExtra("cheat_id",cheat_id).putExtra("title",title).putExtra("type",type));

    }

    public static void toBuyVip(Context context) {
        context.startActivity(new Intent(context, BuyVipActivity.class));
    }

    public static void toBindQQ(Context context) {
        context.startActivity(new Intent(context, BindLoveQQActivity.class));

    }

    public static void toChooseTalk(Context context, String cheat_id, String title) {
        context.startActivity(new Intent(context,ChooseTalkActivity.class).putExtra("cheat_id",cheat_id).putExtra("title",title));
    }

    public static void toChooseLog(Context context, String cheat_id, String title) {
        context.startActivity(new Intent(context, ChooseLogActivity.class).putExtra("cheat_id",cheat_id).putExtra("title",title));

    }

    public static void toHelp(Context context) {
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    public static void showOrderSuccessDialog(Context context) {
        // Declared final so the listener below can dismiss it.
        final ChooseDialog chooseDialog=new ChooseDialog(context);
        chooseDialog.setMessage("下单成功，为保证QQ账户安全任务将在24小时内完成，请耐心等待！");
        chooseDialog.setConfirm("查看订单记录");
        chooseDialog.setTitle("下单成功");
        chooseDialog.setCancel("下次再看");
        chooseDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onCancel() {

                chooseDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Confirm opens the purchase record screen before dismissing; cancel only
                // dismisses.
                context.startActivity(new Intent(context, BuyRecordActivity.class));
                chooseDialog.dismiss();

            }
        });
        chooseDialog.show();
    }
}
