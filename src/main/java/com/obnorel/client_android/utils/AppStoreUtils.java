/*
 * Reads an app's version from an app store detail page by fetching it for a package name and
 * scanning the response line by line for a version marker.
 */
package com.obnorel.client_android.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppStoreUtils {
    public static String getQQAppVersion(String pagename) {
        String targetUrl = "https://android.myapp.com/myapp/detail.htm?apkName=" + pagename; //应用路径

        HttpURLConnection urlConnection = null;
        BufferedReader in = null;
        // Stays empty when the request fails, the stream throws, or no line holds the marker with
        // text after it.
        String ver = "";
        try {
            URL url = new URL(targetUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                //以“版本号：”作为分割线取出版本号
                if (line.contains("版本号：")) {
                    // Takes the trimmed text after the first marker and stops at the first such
                    // line; a line ending in the marker splits into one piece and is skipped.
                    String[] strs = line.split("版本号：");
                    if (strs.length > 1) {
                        ver = strs[1].trim();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return ver;
    }
}
