/*
 * Answers a broadcast by posting a MsgEvent1 with text "cast" on the default EventBus, then moving
 * a cached count up or down by one. The Intent's "msg" extra picks the direction: "add" or
 * "minus"; any other value changes nothing. The cache entry is group "collect_num", key
 * "collectNum". If that entry is empty, no work is scheduled. Each change runs on its own new
 * thread after a 10 second delay. The thread reads the cache again and writes back the new number
 * as a string. A lock on the class makes the read-modify-write steps of overlapping receptions run
 * one at a time, so two quick "add" broadcasts on "5" end at "7".
 */
package com.lorbetro.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorbetro.AppContext;
import com.lorbetro.msg.MsgEvent1;

import de.greenrobot.event.EventBus;

public class CollectNumberChangeBroadCast extends BroadcastReceiver{
    /**
     * Set only on an "add" thread, to the value it writes back, and not read elsewhere in this
     * class.
     */
    private int numAdd;
    private int numMinus;
    public CollectNumberChangeBroadCast(){

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new MsgEvent1("cast"));
        String msg = intent.getStringExtra("msg");
        // This read only decides whether to schedule work; each thread reads the cache again after
        // its delay, so it sees changes made in the meantime.
        String num = AppContext.getCacheList("collect_num","collectNum");
        if(!num.equals("")){
            if(msg.equals("add")){
                // The new value is computed from the cache and written to it only after a 10 second
                // sleep on a new thread. For example, a cached "5" becomes "6".
                new Thread(){
                    public void run(){
                        try {
                            Thread.sleep(10000);
                            System.out.println("得到了执行++++++1");
                            synchronized (CollectNumberChangeBroadCast.class) {
                                String cur = AppContext.getCacheList("collect_num","collectNum");
                                if(!cur.equals("")){
                                    numAdd = Integer.parseInt(cur) + 1;
                                    AppContext.putCacheKeyList("collect_num","collectNum",numAdd+"");
                                }
                            }
                        } catch (InterruptedException e) {
                            // 被中断时不更新缓存
                        }

                    }
                }.start();
            }else if(msg.equals("minus")){
                // Same as the "add" branch but subtracts one, so a cached "5" becomes "4"; only
                // InterruptedException is caught, so a non-numeric cached value throws out of run.
                new Thread(){
                    public void run(){
                        try {
                            Thread.sleep(10000);
                            System.out.println("得到了执行------1");
                            synchronized (CollectNumberChangeBroadCast.class) {
                                String cur = AppContext.getCacheList("collect_num","collectNum");
                                if(!cur.equals("")){
                                    numMinus = Integer.parseInt(cur) - 1;
                                    AppContext.putCacheKeyList("collect_num","collectNum",numMinus+"");
                                }
                            }
                        } catch (InterruptedException e) {
                            // 被中断时不更新缓存
                        }

                    }
                }.start();
            }
        }else{
            System.out.println("num是“”");
        }
    }
}
