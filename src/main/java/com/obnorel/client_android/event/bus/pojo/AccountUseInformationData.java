/*
 * Empty marker event with no fields, so subscribers can match only on its type.
 */
package com.obnorel.client_android.event.bus.pojo;

public class AccountUseInformationData {
}
