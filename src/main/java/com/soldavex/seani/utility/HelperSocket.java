/*
 * Wraps an AsyncServer socket as a serial request and reply queue. Each order is a byte buffer
 * paired with a handler, and only one order is in flight at a time. sendOrder queues the pair and
 * starts the pump when it is idle and a socket exists. sendOrderTask takes the oldest entry,
 * writes it, and keeps its handler in mPost until the data callback delivers a reply, then moves
 * on to the next entry. Orders queued before the connection completes wait until
 * onConnectCompleted starts the pump, and the static list lets closeAll reach every instance.
 */
package com.soldavex.seani.utility;

import android.support.annotation.NonNull;
import android.support.v4.util.Consumer;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.Util;
import com.soldavex.seani.comm.worker.IWorkerPost;
import com.soldavex.seani.comm.worker.WorkerState;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class HelperSocket {
    private AsyncSocket socket;
    private Consumer<Exception> mConnected;
    private Consumer<Exception> mConnectClosed;
    /**
     * Keys are the buffer arrays themselves, which compare by identity. Equal contents sent in two
     * arrays are both queued, while reusing one array replaces its pending handler, and insertion
     * order keeps the queue first in, first out.
     */
    private  LinkedHashMap<byte[],IWorkerPost<byte[]>> orders=Maps.newLinkedHashMap();
    private Boolean isRunning=false;
    private Boolean isConnected=false;
    private Runnable connectCompleted;
    private Runnable sendCompleted;
    public static final int SOCKET_ENDED = 99;
    public static final int SOCKET_CLOSED = 98;
    public static final int SOCKET_UNOPEN = 97;
    /**
     * Instances are added to this list and never removed, so closeAll reaches every HelperSocket
     * ever constructed.
     */
    private static List<HelperSocket> sSockets = Lists.newArrayList();
    /**
     * The handler awaiting a reply on this socket.
     */
    private IWorkerPost<byte[]> mPost ;
    public HelperSocket() {
        sSockets.add(this);
        connectCompleted=()->sendOrderTask();
        sendCompleted=()->sendOrderTask();
    }
    public void setOnConnected( Consumer<Exception> mConnected) {
        this.mConnected=mConnected;
    }
    public void setOnConnectClosed( Consumer<Exception> mConnectClosed) {
        this.mConnectClosed=mConnectClosed;
    }
    public  HelperSocket Open(String host, int port) {
        if(!isConnected){
            AsyncServer.getDefault().connectSocket(host, port, (e,socket)->onConnectCompleted(e,socket));
        }
        return this;
    }
    private void sendOrderTask(){
        Iterator<Map.Entry<byte[], IWorkerPost<byte[]>>> it = orders.entrySet().iterator();
            // An empty queue clears isRunning, so the next sendOrder starts the pump again.
            if(!it.hasNext()){
                isRunning=false;
                return;
            }
            isRunning=true;
            Map.Entry<byte[], IWorkerPost<byte[]>> item = it.next();
            byte[] send=item.getKey();
            mPost=item.getValue();
            // When there is no socket, the entry stays queued and its handler receives an error
            // state with SOCKET_UNOPEN.
            if(null==socket){
                if(null!= mPost){
                    mPost.onPost(WorkerState.error(0, "发送消息错误服务未连接",SOCKET_UNOPEN));
                }
                mPost=null;
                return;
            }
            it.remove();
            // When the link is down, the order is removed, its handler gets a SOCKET_CLOSED error,
            // and the pump goes straight to the next entry. Each queued order then fails in turn.
            if(!isConnected) {
                Timber.e("notConnected" + mPost);
                if (null != mPost) {
                    mPost.onPost(WorkerState.error(0, "背景音乐连接已关闭", SOCKET_CLOSED));
                }
                mPost = null;
                sendCompleted.run();
                return;
            }
           if(null!=socket){
            // A completed write does not advance the queue; the data callback or a failed write does.
            Util.writeAll(socket, send, (ex) -> {
                if (null != ex) {
                    // A failed write reports the error to the waiting handler and advances the
                    // queue, since no reply will come for that order.
                    mPost.onPost(WorkerState.error(0,ex, "发送消息错误" + ex.getMessage()));
                    mPost = null;
                    sendCompleted.run();
                }
            });}
    }
    public HelperSocket sendOrder(byte[] buffer, @NonNull IWorkerPost<byte[]> worker) {
        orders.put(buffer,worker);
        // Starting the pump only when it is idle keeps a single order in flight. A busy pump picks
        // up the new entry after the current reply arrives.
        if(!isRunning&&null!=socket) {
            sendOrderTask();
        }
        return this;
    }
    public static void closeAll(){
        for(HelperSocket socket:sSockets){
            socket.close();
        }
    }
    public void close() {
        try {
            if(null!=socket) {
                // The server reached through the socket is the shared AsyncServer.getDefault()
                // that Open connected with.
                socket.getServer().stop();
                socket.getServer().dump();
            }
        }catch(Exception e){}
       // The state is reset even if stopping the server threw, so a later Open can connect again.
       socket=null;
       isRunning=false;
       isConnected=false;
    }
    private void onConnectCompleted(Exception ex, AsyncSocket socket) {
        // A callback that arrives after a connection has already succeeded is ignored. A second
        // Open issued while the first was still connecting therefore cannot replace the live
        // socket.
        if(isConnected){
            return;
        }
        if(null!=ex){
            isConnected=false;
            if(null!=mConnected){
                mConnected.accept(ex);
            }
            return;
        }
        isConnected=true;
        if(null!=mConnected){
            mConnected.accept(ex);
        }
        socket.setDataCallback((emitter, data) -> {
            // Any incoming chunk counts as the reply to the order in flight. Its bytes go to the
            // handler through WorkerState.create with 1, and the pump then advances.
            isConnected=true;
            if( null != mPost) {
                mPost.onPost(WorkerState.create(1,data.getAllByteArray()));
            }
            mPost=null;
            sendCompleted.run();
        });
        socket.setClosedCallback((closedEx) ->{
            isConnected=false;
            if(null!=mConnectClosed){
                mConnectClosed.accept(closedEx);
            }

        });
        // The end callback clears isConnected without notifying mConnectClosed; only the closed
        // callback notifies it.
        socket.setEndCallback((endEx) -> isConnected=false);
        socket.setWriteableCallback(() -> Timber.e("onWriteable"));
        this.socket=socket;
       // This runs the pump, which drains the orders queued before the connection opened.
       if( null!=this.connectCompleted)
            this.connectCompleted.run();
    }
}
