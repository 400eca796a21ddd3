package com.obnorel.client_android.bean

import com.baidu.location.BDLocation

/**
 * 百度返回坐标
 */
class PostBdLocationBean {
    /**
     * 从哪个页面返回
     */
    lateinit var fromClass:String
    /**
     * 百度坐标位置
     */
    lateinit var bd:BDLocation
}
