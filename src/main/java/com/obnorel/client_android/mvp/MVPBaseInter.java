/*
 * Declares no members; an empty interface that types may implement as a marker.
 */
package com.obnorel.client_android.mvp;

public interface MVPBaseInter {
}
