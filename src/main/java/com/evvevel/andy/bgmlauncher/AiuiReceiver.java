/*
 * Handles incoming text and song broadcasts and sends player and reply broadcasts. An
 * "android.intent.msg.AIUITEXT" broadcast has the "text" field of its "hktext" JSON posted over
 * the event bus to FragMain. A "com.hklt.play_song" broadcast becomes ArgsOrder requests started
 * on this receiver's own ViewModelMusic. startPlay and sendPlayerCmd send "com.dson.play_song"
 * with type 1 or 2, and reply sends "android.intent.msg.OTHER". The static state field is written
 * from each play request and read by AiuiService to choose between player commands 0 and 1.
 */
package com.evvevel.andy.bgmlauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.soldavex.seani.comm.EventListener;
import com.soldavex.seani.comm.IEventListener;
import com.soldavex.seani.comm.factory.EventBusFactory;
import com.soldavex.seani.utility.HelperMachine;
import com.nordemex.music.sjcl.args.ArgsOrder;
import com.nordemex.music.vModel.ViewModelMusic;
import com.nordemex.office.App;
import com.nordemex.office.ui.main.FragMain;

import org.json.JSONObject;

import timber.log.Timber;

public class AiuiReceiver extends BroadcastReceiver implements IEventListener {
    /**
     * Shared by every instance and by AiuiService: starts as "-1", becomes "1" on a song request
     * and otherwise takes the "state" value of the last request, whether or not its task succeeds.
     */
    public static String state = "-1";
    ViewModelMusic mViewModelMusic = new ViewModelMusic();

    public AiuiReceiver() {
        // Registered without a lifecycle owner, so this class never removes it; it only logs each
        // order result.
        mViewModelMusic.doSetOrderData.observeForever(doSetOrderData -> {
            if (doSetOrderData != null) {

                Timber.e("doSetOrderData"+String.valueOf(doSetOrderData.getResult()));


            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only the AIUITEXT and com.hklt.play_song actions have handling; the other two are
        // accepted and ignored.
        String action = intent.getAction();

        //讯飞语音连接
        if ("android.intent.msg.AIUITEXT".equals(action)) {

            String result = intent.getExtras().getString("hktext");
            Timber.e("这个是语义结果=" + result);

            EventBusFactory.getDefault().regReceive(this);



            // A missing "text" key or malformed JSON throws and is only logged, so nothing is
            // posted; for {"text":"abc"} FragMain receives "abc" with code AIUIGET.
            try {
                JSONObject jo = new JSONObject(result);
                String text = jo.getString("text");
                EventBusFactory.getDefault().post(new EventListener<>(this, FragMain.class, text, FragMain.AIUIGET));
            } catch (Exception e) {
                Timber.e("jsonError");
            }


        }
        else if ("com.szhklt.FloatWindow.FloatSmallView".equals(action)) {

        }
        else if ("com.dson.play_song".equals(action)) {

        }
        else if ("com.hklt.play_song".equals(action)) {

            Timber.e("接收到");

            // Without a device ID the broadcast is dropped before its payload is read.
            if(App.getDefault().getDevID()==null) return;


            String songinfo = intent.getExtras().getString("data");

            try {
                JSONObject jo = new JSONObject(songinfo);

                // Both tests are substring checks on the raw string, so a payload with both keys
                // starts two tasks: {"song":"A","state":"0"} sends Name "A" with State "1", then
                // Name "-1" with State "0", leaving state at "0".
                if (songinfo.contains("\"song\":")) {

                    ArgsOrder argsOrder = new ArgsOrder();
                    argsOrder.Name = jo.getString("song");
                    argsOrder.Loop = "-1";
                    argsOrder.DevID = App.getDefault().getDevID();
                    argsOrder.State="1";
                    state = "1";
                    mViewModelMusic.doSetOrderData.startTask(argsOrder);

                    Timber.e("song" + argsOrder.Name);
                }
                if (songinfo.contains("\"state\":")) {

                    ArgsOrder argsOrder = new ArgsOrder();
                    // Name and Loop are "-1" because a state-only request names no song; only
                    // State comes from the payload.
                    argsOrder.Name = "-1";
                    argsOrder.Loop = "-1";
                    argsOrder.DevID = App.getDefault().getDevID();
                    argsOrder.State = jo.getString("state");

                    state = argsOrder.State;
                    mViewModelMusic.doSetOrderData.startTask(argsOrder);

                    Timber.e("state" + argsOrder.State);
                }

            } catch (Exception e) {

                Timber.e("com.hklt.play_songjsonError");
            }
        }
    }


    /**
     * Sends type 1 with {"player":"kw"} as data; a JSON failure is swallowed and then nothing is
     * sent.
     */
    public static void startPlay(Context context) {


        Intent intent = new Intent("com.dson.play_song");
        intent.putExtra("type", 1);
        try {
            JSONObject object = new JSONObject();
            object.put("player", "kw");
            intent.putExtra("data", object.toString());
            context.sendBroadcast(intent);
            Timber.e("打开酷我");
        } catch (Exception e) {

        }
    }

    public static void sendPlayerCmd(Context context, int cmd) {

        Timber.e("state:"+state+";cmd:"+cmd);

        long delay = 0;
        // If the player package is not running it is opened, the command becomes 3 and the send
        // waits 5000 ms; cmd 0 with the player closed goes out as cmd 3 after five seconds.
        if (!HelperMachine.appIsStart(context, "cn.kuwo.kwmusiccar")) {
            HelperMachine.OpenApp(context, "cn.kuwo.kwmusiccar");
            cmd=3;
            // 等播放器打开后再发送，不阻塞主线程
            delay = 5000;
        }

        if(state!=null && "-1".equals(state)){
        }

        Intent intent = new Intent("com.dson.play_song");
        intent.putExtra("type", 2);
        intent.putExtra("cmd", cmd);
        // Even with a delay of 0 the broadcast goes out on a later pass of the main looper, not
        // inside this call.
        new Handler(Looper.getMainLooper()).postDelayed(() -> context.sendBroadcast(intent), delay);
    }


    /**
     * Puts {"result":"<res>","text":"<speak>"} under "othertext", so reply(ctx, 0, "无法识别") sends
     * result "0"; a JSON failure means no broadcast.
     */
    public static void reply(Context context, int res, String speak) {

        Intent intent = new Intent("android.intent.msg.OTHER");
        try {
            JSONObject object = new JSONObject();

            object.put("result", String.valueOf(res));

            object.put("text", speak);

            intent.putExtra("othertext", object.toString());
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }


    //非常规OST解析
    private void parseInvalidStr(Context context, String response) {

        String device = response;
        // Each prefix is two characters and unlike "模式", so the last "模式" lies at index 2 or
        // later; "打开客厅模式" yields "客厅", "打开模式" yields "" and the "无法识别" reply.
        if ((response.startsWith("执行") || response.startsWith("启动") || response.startsWith("打开")) && response.contains("模式")) {
            device = response.substring(2, response.lastIndexOf("模式"));
            if (TextUtils.isEmpty(device)) {
                reply(context, 0, "无法识别");
                return;
            }
        } else {
            reply(context, 0, "暂不支持该服务");
        }
    }


    /************************** more **EventListener***********************************************/
    @Override
    public void onEventListen(EventListener eventListener) {

    }

    public void stop() {

    }

    /**********************************************************************************************/

    //解析完整词义
    private void parseSmartHome(Context context, String response) {

        try {
            String attrValue_str = null;
            String location_room = null;

            Log.e("andy", "aiui=" + response);

            JSONObject jo = new JSONObject(response);
            String text = jo.getString("text");
            int rc = jo.getInt("rc");

            if (rc == 0) {
                JSONObject jsonObject = jo.getJSONObject("semantic");
                JSONObject slots = jsonObject.getJSONObject("slots");
                String attrType = slots.getString("attrType");

                String attr = slots.getString("attr");
                String operation = jo.getString("operation");
                String service = jo.getString("service");
                JSONObject location = null;
                String modifier = null;

                // modifier, location.room and attrValue are optional: each sits in its own try, so
                // a missing one stays null without aborting the parse.
                try {
                    modifier = slots.getString("modifier");
                    if (modifier == null || "所有".equals(modifier) || "全部".equals(modifier)) {
                    }
                } catch (Exception e) {
                }


                try {
                    location = slots.getJSONObject("location");
                    location_room = null;
                    if (location != null) {
                        location_room = location.getString("room");
                    }
                } catch (Exception e) {

                }


                try {
                    attrValue_str = slots.getString("attrValue");
                } catch (Exception e) {

                }



                Log.e("andy", "service=" + service);
                // On rc 0 the method only logs service and returns, sending no reply.
                return;
            } else {
                parseInvalidStr(context, text);
            }

        } catch (Exception ex) {
            reply(context, 0, "解析出错");
        }

    }
}
