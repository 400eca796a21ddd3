/*
 * Package-private callback that reports a rotation's start angle, current angle and pivot X.
 */
package com.obnorel.client_android.ui;

interface OnRotateListener {

    void onRotate(float fromDegrees, float currentDegress, float pivotX);
}
