/*
 * Keeps one shared helper that configures an AMap view, manages three markers (marker_marchant,
 * marker_diver, marker_self) and frames the camera around the pair that matters for a given type.
 * Callers get the instance with getInstance, bind a map with setUpMap, create markers with the
 * init methods and then call drawMarker. The isshowMarker flag gates marker creation and drawing,
 * and every marker is added hidden until switchMarkerVisible or setIsshowMarker reveals it.
 * drawMarker computes a center and the east-west and north-south distances, and getMapScale turns
 * them into a zoom through getScale or calByarea. destoryUtil clears the instance, so the next
 * getInstance builds a fresh object that needs setUpMap again.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.obnorel.client_android.order.MyGDInfoWindowAdapter;

import studio.sytator.obnorel.R;

public class MapUtils {
    /**
     * Created once by getInstance and cleared by destoryUtil, so every caller shares the same
     * markers, map and zoom state.
     */
    private static MapUtils instance;
    Context context;

    private MapUtils(Context context) {
        this.context = context;
    }

    /**
     * True between the first getInstance call and the next destoryUtil.
     */
    public static boolean isinit() {
        return instance != null;
    }

    /**
     * The null check and creation run under the class lock, so concurrent first calls still
     * produce one object. Only the context from the creating call is kept, and contexts passed
     * later are ignored.
     */
    public static MapUtils getInstance(Context context) {
        synchronized (MapUtils.class) {
            if (instance == null) {
                instance = new MapUtils(context);
            }
        }
        return instance;
    }

    MyGDInfoWindowAdapter myGDInfoWindowAdapter;
    Marker marker_marchant;
    Marker marker_diver;
    Marker marker_self;
    /**
     * Written by drawMarker and read by getMapScale to move the camera; it keeps its last value
     * when drawMarker computes no new one.
     */
    LatLng centernlatLng;
    AMap aMap;
    /**
     * Starts at 13. getMapScale resets it to 13 for the default view, and getScale overwrites it
     * directly as well as returning it.
     */
    float zoomLevel = 13;
    MarkerOptions markerOption;
    MarkerOptions markerDiverOption;
    MarkerOptions markerSelfOptions;
    /**
     * When false, the shop and rider init methods do nothing and drawMarker skips all drawing.
     */
    boolean isshowMarker = false;

    /**
     * Applies the flag to every existing marker at once, so passing true shows all three together
     * until the next drawMarker picks a subset.
     */
    public void setIsshowMarker(boolean isshowMarker) {
        this.isshowMarker = isshowMarker;
        if (marker_marchant != null) {
            marker_marchant.setVisible(isshowMarker);
        }
        if (marker_self != null) {
            marker_self.setVisible(isshowMarker);
        }
        if (marker_diver != null) {
            marker_diver.setVisible(isshowMarker);
        }
    }

    /**
     * Changes only the flag and leaves the markers' current visibility alone, which affects only
     * later init and drawMarker calls.
     */
    public void setIsPauseMarker(boolean isshowMarker) {
        this.isshowMarker = isshowMarker;
    }


    /**
     * Must run before the init methods and drawMarker, because they read aMap. Each call replaces
     * the info window adapter.
     */
    public void setUpMap(AMap aMap, boolean isshowMarker) {
        this.aMap = aMap;
        myGDInfoWindowAdapter = new MyGDInfoWindowAdapter(context);
        this.aMap.showBuildings(true);
        this.aMap.showIndoorMap(true);
        this.aMap.showMapText(true);
        // A languageType() of 0 selects "zh_cn"; any other value selects "en".
        if (LanguageUtil.languageType() == 0) {
            this.aMap.setMapLanguage("zh_cn");
        } else {
            this.aMap.setMapLanguage("en");
        }
        this.aMap.setInfoWindowAdapter(myGDInfoWindowAdapter);
        this.aMap.setMapType(com.amap.api.maps.AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = this.aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-50);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        // The flag is stored last and overrides whatever was set before.
        this.isshowMarker = isshowMarker;
    }

    /**
     * 添加商家marker
     *
     * @param shopLat
     * @param shopLng
     * @param shopName
     */
    public void initMarchantMarker(String shopLat, String shopLng, String shopName) {
        // Creates the shop marker only once. While the flag is false or a marker exists, the call
        // is ignored, so a later change of shop position has no effect here.
        if (isshowMarker && marker_marchant == null) {
            // An unparsable or null coordinate throws inside this try, and the exception is
            // swallowed, so no marker is added.
            try {
                double lat = Double.parseDouble(shopLat);
                double lng = Double.parseDouble(shopLng);
                markerOption = new MarkerOptions();
                markerOption.title(shopName);
                LatLng latLng = new LatLng(lat, lng);
                markerOption.position(latLng);
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.shangdian)));
                markerOption.setFlat(false);
                // Starts hidden; drawMarker's type decides when it appears.
                markerOption.visible(false);
                marker_marchant = aMap.addMarker(markerOption);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 修改商家marker标题
     *
     * @param title
     */
    public void changeMarchantMarkTitle(String title) {
        // Does nothing until initMarchantMarker has created the marker.
        if (marker_marchant != null) {
            marker_marchant.setTitle(title);
        }
    }

    /**
     * 添加快递员marker
     *
     * @param shopLat
     * @param shopLng
     * @param shopName
     */
    public void initDirverMarker(String shopLat, String shopLng,
                                 String shopName) {
        // Same create-once rule as the shop marker. Later position changes come from drawMarker
        // through drawMarkerupdate.
        if (isshowMarker && marker_diver == null) {
            try {
                double lat = Double.parseDouble(shopLat);
                double lng = Double.parseDouble(shopLng);
                markerDiverOption = new MarkerOptions();
                markerDiverOption.title(shopName);
                LatLng latLng = new LatLng(lat, lng);
                markerDiverOption.position(latLng);
                markerDiverOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.diver)));
                markerDiverOption.setFlat(false);
                markerDiverOption.visible(false);
                marker_diver = aMap.addMarker(markerDiverOption);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 修改快递员marker标题
     *
     * @param title
     */
    public void changeDriverMarkTitle(String title) {
        // Does nothing until initDirverMarker has created the marker.
        if (marker_diver != null) {
            marker_diver.setTitle(title);
        }
    }

    /**
     * 修改快递员标题tel
     *
     * @param title
     */
    public void changeDriverMarkSnip(String title) {
        if (marker_diver != null) {
            // Stores the text as the rider marker's snippet; does nothing before the marker
            // exists.
            marker_diver.setSnippet(title);
        }
    }

    /**
     * 添加自己marker
     *
     * @param shopLat
     * @param shopLng
     * @param shopName
     */
    public void initSelfMarker(String shopLat, String shopLng,
                               String shopName) {

        // Returns only when markers are hidden and a self marker already exists. In every other
        // case a new marker replaces the old one, and marker_self points to it.
        if (!isshowMarker && marker_self != null) {
            return;
        }
        // Without a bound map there is nothing to add the marker to.
        if (aMap == null) {
            return;
        }
        // Unlike the other init methods, a parse failure does not skip the marker. If shopLat
        // fails, both stay 0 and the marker goes to (0, 0). If only shopLng fails, lat keeps its
        // parsed value.
        double lat = 0;
        double lng = 0;
        try {
            lat = Double.parseDouble(shopLat);
            lng = Double.parseDouble(shopLng);
        } catch (Exception e) {
        }
        markerSelfOptions = new MarkerOptions();
        markerSelfOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.mark_self)));
        markerSelfOptions.title(shopName);
        LatLng latLng = new LatLng(lat, lng);
        markerSelfOptions.position(latLng);
        markerSelfOptions.setFlat(false);
        markerSelfOptions.visible(false);
        // The old marker is removed before the new one is added, so the map never holds two self
        // markers.
        if (marker_self != null) {
            marker_self.remove();
        }
        marker_self = aMap.addMarker(markerSelfOptions);
    }

    /**
     * 修改用户标题
     *
     * @param title
     */
    public void changeUserMarkTitle(String title) {
        if (marker_self != null) {
            marker_self.setTitle(title);
        }
    }

    /**
     * 绘制marker
     *
     * @param type   1:只显示商家 2、3：显示骑手和商家 4：显示骑手和用户
     * @param disLat
     * @param disLng
     */
    public void drawMarker(int type, String disLat, String disLng) {
        // Parsing happens inside the try, so non-numeric coordinates end the call before any
        // marker or camera change. A parsed pair of exactly 0 and 0 means no rider position.
        double lat = 0;
        double lng = 0;
        try {
            lat = Double.parseDouble(disLat);
            lng = Double.parseDouble(disLng);
            if (isshowMarker && aMap != null) {
                LatLng marketlatLng = null;
                LatLng disLatLng = null;
                if (marker_marchant != null) {
                    marketlatLng = marker_marchant.getPosition();
                }
                if (marker_diver != null) {
                    disLatLng = marker_diver.getPosition();
                }
                LatLng userlatLng = null;
                if (marker_self != null) {
                    userlatLng = marker_self.getPosition();
                }
                long maxlatdis = 0;
                long maxlngdis = 0;
                // Types 2 and 3 are handled identically. An unknown type leaves both distances at
                // 0, so getMapScale reuses the previous center and zoom.
                switch (type) {
                    case 1:
                        switchMarkerVisible(type);
                        // Requires marker_marchant; without it the outer catch ends the call after
                        // visibility has already been switched.
                        centernlatLng = new LatLng(marketlatLng.latitude, marketlatLng.longitude);
                        drawMarkerupdate(type, null);
                        break;
                    case 2:
                    case 3:
                        switchMarkerVisible(type);
                        // With no rider position, the camera centers on the shop, and -1 tells
                        // getMapScale to use the default zoom 13.
                        if (lat == 0 && lng == 0) {
                            centernlatLng = new LatLng(marketlatLng.latitude, marketlatLng.longitude);
                            maxlatdis = -1;
                            maxlngdis = -1;
                        } else {
                            // Example: shop (30.00, 120.00) and rider (30.02, 120.04) give the
                            // center (30.01, 120.02). The east-west leg is about 3852 m and the
                            // north-south leg about 2224 m.
                            disLatLng = new LatLng(lat, lng);
                            centernlatLng = new LatLng(
                                    (marketlatLng.latitude + disLatLng.latitude) / 2,
                                    (marketlatLng.longitude + disLatLng.longitude) / 2);
                            // Both legs start at the anchor point. This one keeps the latitude
                            // fixed and changes only the longitude; the next keeps the longitude
                            // fixed and changes only the latitude.
                            maxlngdis = (long) AMapUtils
                                    .calculateLineDistance(
                                            new LatLng(marketlatLng.latitude, marketlatLng.longitude),
                                            new LatLng(marketlatLng.latitude, disLatLng.longitude));
                            maxlatdis = (long) AMapUtils
                                    .calculateLineDistance(
                                            new LatLng(marketlatLng.latitude,
                                                    marketlatLng.longitude),
                                            new LatLng(disLatLng.latitude,
                                                    marketlatLng.longitude));
                        }
                        // Moves the rider marker to the new point before getMapScale runs, so
                        // calByarea reads the updated position rather than the old one.
                        drawMarkerupdate(type, disLatLng);
                        break;
                    case 4:
                        switchMarkerVisible(type);
                        if (lat == 0 && lng == 0) {
                            // Type 4 anchors on marker_self instead of the shop and needs that
                            // marker to exist.
                            centernlatLng = new LatLng(userlatLng.latitude, userlatLng.longitude);
                            maxlatdis = -1;
                            maxlngdis = -1;

                        } else {
                            disLatLng = new LatLng(lat, lng);
                            centernlatLng = new LatLng(
                                    (userlatLng.latitude + disLatLng.latitude) / 2,
                                    (userlatLng.longitude + disLatLng.longitude) / 2);
                            maxlngdis = (long) AMapUtils
                                    .calculateLineDistance(
                                            new LatLng(userlatLng.latitude,
                                                    userlatLng.longitude),
                                            new LatLng(userlatLng.latitude,
                                                    disLatLng.longitude));
                            maxlatdis = (long) AMapUtils
                                    .calculateLineDistance(
                                            new LatLng(userlatLng.latitude,
                                                    userlatLng.longitude),
                                            new LatLng(disLatLng.latitude,
                                                    userlatLng.longitude));
                        }
                        drawMarkerupdate(type, disLatLng);
                        break;
                    default:
                        break;

                }
                // Runs after the switch so that centernlatLng and the distances are set before the
                // camera moves.
                getMapScale(type, maxlatdis, maxlngdis);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 取范围的公共代码
     *
     * @param type
     * @param maxlatdis
     * @param maxlngdis
     */
    private void getMapScale(int type, long maxlatdis, long maxlngdis) {
        // Type 1 and the -1 no-rider sentinel both fall back to a fixed zoom of 13.
        if (type == 1 || maxlatdis == -1 || maxlngdis == -1) {
            zoomLevel = 13;
        } else {
            // When one leg is more than 3.8 times the other, the box is long and thin, so zoom
            // uses that leg alone. Example: 4000 m east-west and 500 m north-south exceeds 1900,
            // so getScale(4000, 0) gives 12.5. Balanced legs use the area instead.
            if (maxlngdis > maxlatdis && maxlngdis > maxlatdis * 3.8) {
                zoomLevel = getScale(maxlngdis, 0);
            } else if (maxlatdis > maxlngdis && maxlatdis > maxlngdis * 3.8) {
                zoomLevel = getScale(maxlatdis, 1);
            } else {
                calByarea(type);
            }

        }
        // Centers first and then zooms, as two separate camera moves.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(centernlatLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
    }

    /**
     * 切换显示状态
     *
     * @param type
     */
    private void switchMarkerVisible(int type) {
        // Type 1 shows only the shop, types 2 and 3 show the shop and rider, and type 4 shows the
        // rider and self. Markers that do not exist are skipped.
        switch (type) {
            case 1:
                if (marker_diver != null) {
                    marker_diver.setVisible(false);
                }
                if (marker_marchant != null) {
                    marker_marchant.setVisible(true);
                }
                if (marker_self != null) {
                    marker_self.setVisible(false);
                }
                break;
            case 2:
            case 3:
                if (marker_marchant != null) {
                    marker_marchant.setVisible(true);
                }
                if (marker_diver != null) {
                    marker_diver.setVisible(true);
                }
                if (marker_self != null) {
                    marker_self.setVisible(false);
                }
                break;
            case 4:
                if (marker_self != null) {
                    marker_self.setVisible(true);
                }
                if (marker_diver != null) {
                    marker_diver.setVisible(true);
                }
                if (marker_marchant != null) {
                    marker_marchant.setVisible(false);
                }

                break;
            default:
                break;

        }
    }

    /**
     * 根据面积算比例
     *
     * @param type
     */
    private void calByarea(int type) {

        long areatemp = 0;
        switch (type) {
            case 1:
                break;
            case 2:
            case 3:
                if (marker_marchant != null) {
                    if (marker_diver != null) {
                        LatLng marketlatLng = marker_marchant.getPosition();
                        LatLng disLatLng = marker_diver.getPosition();
                        // The point with the smaller longitude is passed first.
                        if ((marketlatLng.longitude - disLatLng.longitude) < 0) {
                            // Dividing the area by 15 and taking the square root below gives a
                            // side of about the area's root divided by 3.87. Using the earlier
                            // example, about 8,566,848 m² becomes 571,123, then 755, which gives
                            // zoom 13.
                            areatemp = (long) ((long) AMapUtils.calculateArea(marketlatLng, disLatLng) / 15f);
                        } else {
                            areatemp = (long) ((long) AMapUtils.calculateArea(disLatLng, marketlatLng) / 15f);
                        }
                        // Math.abs keeps the square root defined whatever sign calculateArea
                        // returns.
                        areatemp = (long) Math.sqrt(Math.abs(areatemp));
                        zoomLevel = getScale(areatemp, 2);
                    }
                }
                break;
            case 4:
                if (marker_diver != null) {
                    if (marker_self != null) {
                        LatLng usersLatLng = marker_self.getPosition();
                        LatLng diverlatLng = marker_diver.getPosition();
                        if ((usersLatLng.longitude - diverlatLng.longitude) < 0) {
                            areatemp = (long) ((long) AMapUtils.calculateArea(usersLatLng,
                                    diverlatLng) / 15f);
                        } else {
                            areatemp = (long) ((long) AMapUtils.calculateArea(diverlatLng,
                                    usersLatLng) / 15f);
                        }
                        areatemp = (long) Math.sqrt(Math.abs(areatemp));
                        zoomLevel = getScale(areatemp, 2);
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * 绘制信息框
     *
     * @param type
     * @param distance 骑手的经纬度
     */
    private void drawMarkerupdate(int type, LatLng distance) {
        // Type 1 shows the shop's info window and relies on marker_marchant being present.
        switch (type) {
            case 1:
                marker_marchant.showInfoWindow();
                break;
            case 2:
            case 3:
            case 4:
                // For types 2 to 4 the rider marker moves only when drawMarker passes a real
                // point, not in the 0,0 case. When it does, marker_diver must exist.
                if (distance != null) {
                    marker_diver.setPosition(distance);
                    marker_diver.showInfoWindow();
                }

                break;
            default:
                break;

        }

    }

    /**
     * 根据距离取地图缩放级别
     *
     * @param lat  最大的绝对距离
     * @param type 0：横宽，1：纵高，2：面积换算成的边长，其它值按0处理
     * @return
     */
    private float getScale(long lat, int type) {
        // A single leg is divided by 3, so it lands on roughly the same scale as the side length
        // calByarea derives from the area. Any other type sets the distance to 0, which yields 17.
        switch (type) {
            case 0:
            case 1:
                lat /= 3;
                break;
            case 2:
                break;
            default:
                lat = 0;
                break;
        }
        // Larger distances map to smaller zoom levels, from 17 at 50 m or less down to 7.0 at
        // 48500 m. Above 48500 no branch matches, and zoomLevel keeps its previous value.
        if (lat <= 50) {
            zoomLevel = 17f;
        } else if (lat > 50 && lat <= 100) {
            zoomLevel = 16f;
        } else if (lat > 100 && lat <= 200) {
            zoomLevel = 15f;
        } else if (lat > 200 && lat <= 500) {
            zoomLevel = 14.5f;
        } else if (lat > 500 && lat <= 700) {
            zoomLevel = 14.0f;
        } else if (lat > 700 && lat <= 1100) {
            zoomLevel = 13.0f;
        } else if (lat > 1100 && lat <= 1500) {
            zoomLevel = 12.5f;
        } else if (lat > 1500 && lat <= 2000) {
            zoomLevel = 12f;
        } else if (lat > 2000 && lat <= 2700) {
            zoomLevel = 11.7f;
        } else if (lat > 2700 && lat <= 3500) {
            zoomLevel = 11.4f;
        } else if (lat > 3500 && lat <= 4500) {
            zoomLevel = 11f;
        } else if (lat > 4500 && lat <= 5600) {
            zoomLevel = 10.8f;
        } else if (lat > 5600 && lat <= 7000) {
            zoomLevel = 10.5f;
        } else if (lat > 7000 && lat <= 8800) {
            zoomLevel = 10.3f;
        } else if (lat > 8800 && lat <= 10000) {
            zoomLevel = 10.0f;
        } else if (lat > 10000 && lat <= 11500) {
            zoomLevel = 9.8f;
        } else if (lat > 11500 && lat <= 13500) {
            zoomLevel = 9.6f;
        } else if (lat > 13500 && lat <= 16000) {
            zoomLevel = 9.4f;
        } else if (lat > 16000 && lat <= 18000) {
            zoomLevel = 9.2f;
        } else if (lat > 18000 && lat <= 20000) {
            zoomLevel = 9.0f;
        } else if (lat > 20000 && lat <= 23000) {
            zoomLevel = 8.8f;
        } else if (lat > 23000 && lat <= 25500) {
            zoomLevel = 8.5f;
        } else if (lat > 25500 && lat <= 29000) {
            zoomLevel = 8.2f;
        } else if (lat > 29000 && lat <= 33000) {
            zoomLevel = 8.0f;
        } else if (lat > 33000 && lat <= 38500) {
            zoomLevel = 7.7f;
        } else if (lat > 38500 && lat <= 42500) {
            zoomLevel = 7.3f;
        } else if (lat > 42500 && lat <= 48500) {
            zoomLevel = 7.0f;
        }
        return zoomLevel;
    }

    /**
     * Markers are hidden first, while aMap is still set. Clearing instance means the next
     * getInstance creates a new object with no markers.
     */
    public void destoryUtil() {
        setIsshowMarker(false);
        instance = null;
        aMap = null;
    }

}
