/*
 * Polls for pending orders of this device and turns each recognised order message into a player
 * command through AiuiReceiver.sendPlayerCmd. onStart runs an interval that, once a device ID
 * exists, starts doGetOrderData each second. The observer set in onInit then checks every returned
 * order's HEX_MESSAGE against five fixed strings and sends commands 0 to 5.
 */
package com.evvevel.andy.bgmlauncher;

import android.content.Intent;

import com.soldavex.seani.comm.factory.ObservableFactory;
import com.soldavex.seani.comm.service.BaseService;
import com.nordemex.music.sjcl.ly.sj.EntityOrder;
import com.nordemex.music.vModel.ViewModelMusic;
import com.nordemex.office.App;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AiuiService extends BaseService {


    /**
     * The running interval's disposable, kept so the next onStart can pass it to del before
     * starting another.
     */
    private Disposable mDisposable;
    ViewModelMusic mViewModelMusic = new ViewModelMusic();


    @Override
    protected void onInit() {

        mViewModelMusic.doGetOrderData.observe(this, doGetOrderData -> {
            if (doGetOrderData!=null && doGetOrderData.getResult() != null) {

                for (EntityOrder item : doGetOrderData.getResult()) {
                    // Messages are lower-cased and trimmed before comparison; every item is tested
                    // against all five strings, so a list with several matches sends several
                    // commands in list order.
                    if("7e 7e 00 50 c1 30 01 0d 0a".equals(item.HEX_MESSAGE.toLowerCase().trim())){
                        // The first string toggles: command 0 when the receiver's last state is
                        // "1", command 1 for "-1", null or any other value.
                        if(AiuiReceiver.state!=null && "1".equals(AiuiReceiver.state)){
                            AiuiReceiver.sendPlayerCmd(AiuiService.this,0);
                        }else {
                            AiuiReceiver.sendPlayerCmd(AiuiService.this,1);
                        }
                    }
                    if("7e 7e 00 50 c2 30 01 0d 0a".equals(item.HEX_MESSAGE.toLowerCase().trim())){
                        AiuiReceiver.sendPlayerCmd(AiuiService.this,2);
                    }
                    if("7e 7e 00 50 c3 30 01 0d 0a".equals(item.HEX_MESSAGE.toLowerCase().trim())){
                        AiuiReceiver.sendPlayerCmd(AiuiService.this,3);
                    }
                    if("7e 7e 00 50 c5 30 01 0d 0a".equals(item.HEX_MESSAGE.toLowerCase().trim())){
                        AiuiReceiver.sendPlayerCmd(AiuiService.this,4);
                    }
                    if("7e 7e 00 50 c5 31 01 0d 0a".equals(item.HEX_MESSAGE.toLowerCase().trim())){
                        AiuiReceiver.sendPlayerCmd(AiuiService.this,5);
                    }
                }

            }
        });
    }


    @Override
    protected void onInitListener() {

    }

    @Override
    protected void onStart(Intent intent) {


        ObservableFactory.with(this).del(mDisposable);

        // First tick after 3 s, then one per second; ticks are observed on the io scheduler.
        Observable.interval(3, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.single())//单工
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        ObservableFactory.with(AiuiService.this).add(d);
                    }

                    @Override
                    public synchronized void onNext(Long aLong) {
                        // Ticks are skipped until the device ID is known.
                        if(App.getDefault().getDevID()==null) return;
                        mViewModelMusic.doGetOrderData.startTask(App.getDefault().getDevID());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
