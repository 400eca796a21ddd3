/*
 * Holds a wildcard list whose element type callers must cast themselves.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class EditorUserData {
    public List<?> data;
}
