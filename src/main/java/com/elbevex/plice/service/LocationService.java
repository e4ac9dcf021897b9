/*
 * Started service that static helpers start and stop. The user id and access token are passed as
 * intent extras, and a callback is kept in a static field. onStartCommand only logs and returns
 * the default Service result, without reading the extras or calling the callback.
 */
package com.elbevex.plice.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class LocationService extends Service {

    /**
     * Being static, one callback is held for the whole process. Each sendLocation call replaces
     * it, and stop clears it.
     */
    public static OnSendSuccess onSendSuccess;

    public static void sendLocation(Context context, OnSendSuccess sendSuccess, String loginUserId, String accessToken){
        onSendSuccess = sendSuccess;
        Intent sendIntent = new Intent(context, LocationService.class);
        sendIntent.putExtra("loginUserId", loginUserId);
        sendIntent.putExtra("access_token", accessToken);
        context.startService(sendIntent);
    }

    public static void stop(Context context){
        // Cleared before stopping so the old callback is no longer reachable.
        onSendSuccess = null;
        context.stopService(new Intent(context, LocationService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("location", "onStartCommand: ");
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and can only be started.
        return null;
    }

    public interface OnSendSuccess{
        void onSend();
        void onError();
    }
}
