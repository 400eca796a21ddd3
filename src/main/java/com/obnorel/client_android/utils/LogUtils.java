/*
 * Writes a long debug message to Logcat in chunks of at most segmentSize characters, only while
 * MyApplication.debug_log is set.
 */
package com.obnorel.client_android.utils;

import android.util.Log;

import com.obnorel.client_android.MyApplication;

public class LogUtils {

    public static void  showLogCompletion(String tag, String msg, int segmentSize){
        try{
            if(!MyApplication.debug_log){
                return;
            }
            // Messages of 600000 characters or more are dropped entirely.
            if(msg.length()>=600000){
                return;
            }
            // Example with 2500 characters and segmentSize 1000: the first 1000 characters are
            // logged, then the call recurses on the remaining 1500. That call logs another 1000
            // and writes the last 500 directly.
            if (msg.length() > segmentSize) {
                Log.d(tag,  msg.substring(0, segmentSize)+"");
                if(msg.length()-segmentSize>segmentSize){
                    showLogCompletion(tag,msg.substring(segmentSize, msg.length()),segmentSize);
                }else{
                    Log.d(tag,  msg.substring(segmentSize, msg.length())+"");
                }
            } else {
                Log.d(tag,  msg+"");
            }
        }catch (Exception e){
            // 日志输出失败时忽略
        }


    }

}
