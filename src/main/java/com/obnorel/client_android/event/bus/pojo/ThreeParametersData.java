/*
 * Serializable holder for a type code, open_id, nickname and unionId, all public and unset by
 * default.
 */
package com.obnorel.client_android.event.bus.pojo;

import java.io.Serializable;

public class ThreeParametersData implements Serializable {
    public int type;
    public String open_id;
    public String nickname;
    public String unionId;
}
