// Stand-in for the Baidu map SDK (needs its native libraries and the Baidu servers): the label language of the map.
package com.baidu.mapapi.map;

public enum MapLanguage {
    CHINESE, ENGLISH
}
